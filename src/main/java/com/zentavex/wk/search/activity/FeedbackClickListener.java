package com.zentavex.wk.search.activity;

import android.view.View;

/**
 * Feedback button: opens the feedback service's own screen.
 */
class FeedbackClickListener implements View.OnClickListener {
	final SettingActivity activity;
	FeedbackClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.feedbackAgent.startFeedbackActivity();
	}
}
