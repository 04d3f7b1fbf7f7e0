/*
 * Dismisses the Dialog given at construction whenever the view it is attached to is clicked. The
 * activity reference is held alongside it.
 */
package com.zentavex.wk.search.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
	final PicSearchActivity activity;
	final Dialog dialog;
	DismissDialogClickListener(PicSearchActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
