/*
 * Forwards negative button clicks to the builder's negative listener, passing the dialog and
 * BUTTON_NEGATIVE.
 */
package com.tools.widget;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonListener implements View.OnClickListener {
	final DialogBuilder builder;
	final CustomDialog dialog;

	NegativeButtonListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Reads the field at click time, so a later setNegativeButton call on the builder changes
		// what runs.
		builder.negativeListener.onClick(dialog,
				DialogInterface.BUTTON_NEGATIVE);
	}
}
