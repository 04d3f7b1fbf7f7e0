/*
 * Click handler that starts ReOpenCameraActivity, using the main activity both as the Intent's
 * context and as the launcher.
 */
package com.zentavex.wk.search.activity;

import android.content.Intent;
import android.view.View;

import com.zentavex.wk.search.nycamear.crop.ReOpenCameraActivity;

class OpenCameraClickListener implements View.OnClickListener {

	final MainActivity activity;

	OpenCameraClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity,ReOpenCameraActivity.class));
	}

}
