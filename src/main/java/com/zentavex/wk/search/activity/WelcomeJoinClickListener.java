/*
 * Click handler for the welcome screen's join button that delegates to goToMain, which opens the
 * main screen and finishes the welcome activity.
 */
package com.zentavex.wk.search.activity;

import android.view.View;

/**
 * <p>Title: WelcomeJoinClickListener.java</p>
 * <p>Description: 欢迎页面</p>
 */
class WelcomeJoinClickListener implements View.OnClickListener {

	final WelcomeActivity activity;

	WelcomeJoinClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.goToMain();
	}

}
