/*
 * Click handler that opens PictureRecordActivity from the main activity with an explicit Intent
 * that carries no extras, so nothing about the clicked view is passed on.
 */
package com.zentavex.wk.search.activity;

import android.content.Intent;
import android.view.View;

/**
 * <p>Title: OpenPictureRecordListener.java</p>
 * <p>Description: 记录</p>
 */
class OpenPictureRecordListener implements View.OnClickListener {

	final MainActivity activity;

	OpenPictureRecordListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,PictureRecordActivity.class));
	}

}
