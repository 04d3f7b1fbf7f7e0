/*
 * Chooses the screen that follows the splash. When the first-login flag reads true, it opens
 * MainActivity. Otherwise it stores the flag as true and opens WelcomeActivity, so the welcome
 * pages are shown while the flag is unset. Either path finishes the splash, so Back does not
 * return to it.
 */
package com.zentavex.wk.search.activity;

import android.content.Intent;

import com.zentavex.wk.search.common.AppConstants;

/**
 * <p>Title: StartNavigator.java</p>
 * <p>Description: 启动动画导航</p>
 */
class StartNavigator implements Runnable {

	final StartActivity activity;

	StartNavigator(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.application.getShareBooleanValues(AppConstants.firstLoginKey)) {
			Intent mainIntent = new Intent(activity, MainActivity.class);
			activity.startActivity(mainIntent);
			activity.finish();
		} else {
			activity.application.setShareValues(AppConstants.firstLoginKey, true);
			Intent welcomeIntent = new Intent();
			welcomeIntent.setClass(activity, WelcomeActivity.class);
			activity.startActivity(welcomeIntent);
			activity.finish();
		}
	}

}
