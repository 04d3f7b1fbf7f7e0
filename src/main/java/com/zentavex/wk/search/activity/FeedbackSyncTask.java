package com.zentavex.wk.search.activity;

/**
 * Pushes the user's info to the feedback service off the UI thread.
 */
class FeedbackSyncTask implements Runnable {
	final SettingActivity activity;
	FeedbackSyncTask(SettingActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.feedbackAgent.updateUserInfo();
	}
}
