/*
 * Forwards positive button clicks to the builder's positive listener, passing the dialog and
 * BUTTON_POSITIVE.
 */
package com.tools.widget;

import android.content.DialogInterface;
import android.view.View;

class PositiveButtonListener implements View.OnClickListener {
	final DialogBuilder builder;
	final CustomDialog dialog;

	PositiveButtonListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Reads the field at click time, so a later setPositiveButton call on the builder changes
		// what runs.
		builder.positiveListener.onClick(dialog,
				DialogInterface.BUTTON_POSITIVE);
	}
}
