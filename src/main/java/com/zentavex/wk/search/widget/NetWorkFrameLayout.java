/*
 * Frame layout that lays three status panels over its content: loading, load failure and no data.
 * They are inflated from one shared layout. initLoadView must run first; until then the show and
 * dismiss calls do nothing because each one checks for null. Every show call first hides all three
 * panels through reset, so afterwards only the requested panel is visible.
 */
package com.zentavex.wk.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zentavex.wk.search.activity.R;

public class NetWorkFrameLayout extends FrameLayout {
	
	private View loadingView;
	private View failView;
	private View noDataView;

	
	public NetWorkFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public NetWorkFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public NetWorkFrameLayout(Context context) {
		super(context);
	}
	
	public void initLoadView(){
		// Inflating with this view as root adds the panels as children after any existing ones, so
		// the frame draws them above earlier content.
		inflate(getContext(), R.layout.common_net_layout, this);
		loadingView = findViewById(R.id.netload_loading);
		failView = findViewById(R.id.netload_fail);
		noDataView = findViewById(R.id.netload_no_data);
	}
	
	public void showLoading() {
		reset();
		if (loadingView != null)
			loadingView.setVisibility(View.VISIBLE);
	}
	
	//display no-data view.
	public void showNoDataView(){
		reset();
		if(noDataView != null){
			noDataView.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * 
	 * @param failCode not used.
	 */
	public void showLoadFail(int failCode){
		reset();
		if(failView != null){
			failView.setVisibility(View.VISIBLE);
		}
	}
	
	public void dismissLoading(){
		// Only a panel that is VISIBLE is set to GONE; an INVISIBLE panel is left as it is.
		if (loadingView != null && loadingView.getVisibility() == View.VISIBLE)
			loadingView.setVisibility(View.GONE);
	}
	
	public void dismissLoadFail(){
		if(failView != null && failView.getVisibility() == View.VISIBLE){
			failView.setVisibility(View.GONE);
		}
	}
	
	public void dismissNoDataView(){
		if(noDataView != null
				&& noDataView.getVisibility() == View.VISIBLE){
			noDataView.setVisibility(View.GONE);
		}
	}
	
	public void reset(){
		dismissLoadFail();
		dismissLoading();
		dismissNoDataView();
	}
	
	/**
	 * set loading, fail and no-data view background color. 
	 * @param colorRes color resource id
	 */
	public void setViewBg(int colorRes){
		// Unlike the other methods, this one does not check the panels for null, so initLoadView
		// must have run first. It resolves the same color resource for all three panels.
		loadingView.setBackgroundColor(getResources().getColor(colorRes));
		failView.setBackgroundColor(getResources().getColor(colorRes));
		noDataView.setBackgroundColor(getResources().getColor(colorRes));
	}
	
}
