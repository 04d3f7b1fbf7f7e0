/*
 * ViewPager whose user paging can be turned off with setScrollble, and is on by default. While it
 * is off, touches reach the pager but never move it, and drags are not taken away from child
 * views.
 */
package com.zentavex.wk.search.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AutoScrollViewPager extends ViewPager {
	private boolean scrollable = true;

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isScrollble() {
		return scrollable;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Returning true while paging is off consumes the event, so nothing else handles it and no
		// page change starts.
		if (scrollable)
			return super.onTouchEvent(ev);
		else
			return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With scrolling off the pager starts no drag of its own.
		return scrollable && super.onInterceptTouchEvent(ev);
	}

	public void setScrollble(boolean scrollable) {
		this.scrollable = scrollable;
	}
}
