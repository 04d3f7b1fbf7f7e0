/*
 * Handles the video screen's controls by view id. Back returns the same result extras as
 * ReturnResultClickListener and finishes. The play image hides the controller and waiting layout,
 * then starts playback.
 */
package com.zentavex.wk.search.activity;

import android.app.Activity;
import android.view.View;

class VideoControlClickListener implements View.OnClickListener {
	final QuestionDetailActivity activity;
	VideoControlClickListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		// A view id other than these two falls through with no action.
		int id = view.getId();
		if (id == R.id.videoview_back) {
			activity.resultIntent.putExtra("backQuestion", activity.currentQuestion);
			activity.resultIntent.putExtra("position", activity.currentPosition);
			activity.resultIntent.putExtra("isRefresh", activity.refreshed);
			activity.setResult(Activity.RESULT_OK, activity.resultIntent);
			activity.finish();
		} else if (id == R.id.videoview_control_img) {
			activity.mediaController.hide();
			activity.waitingLayout.setVisibility(View.GONE);

			activity.videoView.start();
		}
	}
}
