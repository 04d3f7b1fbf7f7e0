/*
 * Alternate welcome screen that shows the welcome layout and passes every touch to a
 * GestureDetector built with the default SimpleOnGestureListener, returning whatever the detector
 * reports.
 */
package com.zentavex.wk.search.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.zentavex.wk.search.common.BaseActivity;

public class WelcomeActivity1 extends BaseActivity {

	private GestureDetector gestureDetector;
	private int pageStart = 1;
	private int pageEnd = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}
}
