/*
 * Pager adapter over a fixed list of pre-inflated views. Each page object is the view itself,
 * added to the container when instantiated and removed when destroyed, so isViewFromObject only
 * has to compare references.
 */
package com.zentavex.wk.search.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class WelcomePagerAdapter extends PagerAdapter {

	final WelcomeActivity activity;
	private List<View> pages;

	public WelcomePagerAdapter(WelcomeActivity activity,List<View> pages) {
		this.activity = activity;
		this.pages = pages;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position));
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position), 0);
		return pages.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
