package com.zentavex.wk.search.activity;

import android.content.DialogInterface;
import android.view.View;

import com.tools.widget.DialogBuilder;

/**
 * FAQ button: shows the FAQ in a dialog whose only button closes it.
 */
class FaqClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
	final SettingActivity activity;
	FaqClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		new DialogBuilder(activity).setTitle(R.string.faq).setMessage(R.string.faq_content)
				.setPositiveButton(R.string.confirm, this).create().show();
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
