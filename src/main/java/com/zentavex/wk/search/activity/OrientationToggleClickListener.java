/*
 * On click, unregisters the activity's orientation sensor first, then calls changeOrientation to
 * switch the screen orientation directly.
 */
package com.zentavex.wk.search.activity;

import android.view.View;

class OrientationToggleClickListener implements View.OnClickListener {
	final QuestionDetailActivity activity;
	OrientationToggleClickListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View source) {
		activity.orientationSensor.unregisterSensor();
		activity.changeOrientation();
	}
}
