/*
 * Splash screen that shows the start layout and, 2500 milliseconds after creation, runs
 * StartNavigator on the main thread to move on.
 */
package com.zentavex.wk.search.activity;

import android.os.Bundle;
import android.os.Handler;

import com.zentavex.wk.search.common.BaseActivity;

public class StartActivity extends BaseActivity {

	/**
	 * Kept in a field so that onDestroy can remove this same instance from the handler.
	 */
	private Runnable navigateRunnable = new StartNavigator(this);
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_layout);
		handler.postDelayed(navigateRunnable, 2500);
	}

	@Override
	protected void onDestroy() {
		// Leaving the start screen early drops the pending navigation.
		handler.removeCallbacks(navigateRunnable);
		super.onDestroy();
	}

}
