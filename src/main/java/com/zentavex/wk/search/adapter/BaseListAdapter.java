/*
 * Gives list adapters a list, an optional context and a selected current item, plus ways to
 * replace or append to the list and redraw.
 */
package com.zentavex.wk.search.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	public List<T> list;
	public Context context;

	public BaseListAdapter(Context context) {
		super();
		this.context = context;
	}

	public BaseListAdapter(List<T> list) {
		super();
		this.list = list;
	}

	public BaseListAdapter() {
		super();
	}

	public BaseListAdapter(Context context, List<T> list, T current) {
		super();
		this.list = list;
		this.context = context;
		this.current = current;
	}

	public BaseListAdapter(Context context, List<T> list) {
		super();
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		if (list != null) {
			return list.size();
		} else {
			return 0;
		}
	}

	@Override
	public T getItem(int position) {
		// Negative positions are clamped to 0, and a null or empty list gives null. A position at
		// or past the size still throws from List.get.
		if (position < 0) {
			position = 0;
		}
		T t = null;
		if (list != null && list.size() > 0) {
			t = list.get(position);
		}
		return t;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public List<T> getList() {
		return list;
	}

	public T current;

	public T getCurrent() {
		return current;
	}

	public void setCurrent(T current) {
		this.current = current;
		notifyDataSetChanged();
	}

	/**
	 * Paged load. For page 2 or later with a list present, an empty page appends nothing and
	 * returns the page number minus one (3 becomes 2), while a non-empty page is appended. For
	 * page 1 or below, or when there is no list yet, the list is replaced. A null page counts as
	 * empty.
	 */
	public int refresh(List<T> tempList, int cPage) {
		if (tempList == null) {
			tempList = new ArrayList<T>();
		}
		if (cPage > 1 && list != null) {
			if (tempList.size() == 0) {
				cPage--;
			} else {
				list.addAll(tempList);
				notifyDataSetChanged();
			}
		} else {
			list = tempList;
			notifyDataSetChanged();
		}
		return cPage;
	}

	/**
	 * Needs list already set, since addAll is called on it; null adds nothing.
	 */
	public void refreshAdd(List<T> tempList) {
		if (tempList != null) {
			list.addAll(tempList);
			notifyDataSetChanged();
		}
	}

	public void refresh(List<T> tempList) {
		list = tempList;
		notifyDataSetChanged();
	}

	/**
	 * An id of 0, or no list yet, replaces the list; any other id appends, with null treated as
	 * empty.
	 */
	public void refresh(List<T> tempList, long id) {
		if (tempList == null) {
			tempList = new ArrayList<T>();
		}
		if (id == 0 || list == null) {
			list = tempList;
		} else {
			list.addAll(tempList);
		}
		notifyDataSetChanged();
	}
}
