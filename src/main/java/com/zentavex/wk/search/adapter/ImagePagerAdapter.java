/*
 * Pages through a fixed list of views, using each view itself as the key for its page.
 */
package com.zentavex.wk.search.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.tools.log.MyLog;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
	private List<View> views;
	
	public ImagePagerAdapter(List<View> views){
		this.views = views;
	}

	@Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView(views.get(position));
        MyLog.debugObject("pager" ," destroyItem = "+ position );
    }
	
	@Override
	public int getCount() {
		return this.views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Each page's key is its own view, which is why isViewFromObject compares by identity. The
		// view is inserted at index 0 of the container.
		container.addView(views.get(position), 0);
        return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
