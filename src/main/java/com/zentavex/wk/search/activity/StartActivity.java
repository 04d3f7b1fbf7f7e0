package com.zentavex.wk.search.activity;

import android.os.Bundle;
import android.os.Handler;

import com.zentavex.wk.search.common.BaseActivity;
import com.zentavex.wk.search.common.BaseApplication;

public class StartActivity extends BaseActivity {

	BaseApplication application2;

	private Runnable navigateRunnable = new StartNavigator(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_layout);
		application2 = (BaseApplication) getApplicationContext();
		// The start layout stays up for 2500 ms before StartNavigator picks the next screen.
		new Handler().postDelayed(navigateRunnable, 2500);
	}

}
