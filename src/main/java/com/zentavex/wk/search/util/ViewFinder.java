/*
 * Caches child-view lookups on each item view, so repeated binds of a recycled row call
 * findViewById once per id.
 */
package com.zentavex.wk.search.util;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
	// 以 SparseArray 作为 View 的 tag 缓存已查找到的子 View
	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View convertView, int id) {
		// The tag must be unused or already hold this cache; any other tag object makes this cast
		// throw ClassCastException.
		SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			convertView.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		// A null lookup result is stored too, but get then returns null again, so the search
		// simply runs again next time.
		if (childView == null) {
			childView = convertView.findViewById(id);
			viewHolder.put(id, childView);
		}
		// Unchecked cast: asking for the wrong view type fails with ClassCastException at the
		// caller's assignment.
		return (T) childView;
	}

}
