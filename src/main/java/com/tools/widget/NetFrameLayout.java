/*
 * Frame layout that switches network content between a loading dialog, a no-data view and a
 * load-failure notice. Each show method first calls reset(), so at most one state is visible at a
 * time. The failure and no-data views exist only after initLoadView() inflates them into this
 * layout. Before that, showing or hiding them does nothing.
 */
package com.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

public class NetFrameLayout extends FrameLayout {

    private View mLoadFailView;
    private View mNoDataView;
    private ILoadingDialog mDialog;

    public NetFrameLayout(Context context) {
	super(context);
    }

    public NetFrameLayout(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    public NetFrameLayout(Context context, AttributeSet attrs, int defStyle) {

	super(context, attrs, defStyle);

    }

    public void dismissLoadFail() {
	if (mLoadFailView != null && mLoadFailView.getVisibility() == View.VISIBLE) {
	    mLoadFailView.setVisibility(View.GONE);
	}
    }

    public void dismissLoading() {
	if (mDialog != null) {
	    mDialog.dismiss();
	}
    }

    public void dismissNoDataView() {
	if (mNoDataView != null && mNoDataView.getVisibility() == View.VISIBLE) {
	    mNoDataView.setVisibility(View.GONE);
	}
    }

    public void initLoadView() {
	inflate(getContext(), R.layout.common_net_layout, this);
	mLoadFailView = findViewById(R.id.netload_fail);
	mNoDataView = findViewById(R.id.netload_no_data);
    }

    public void reset() {
	dismissLoadFail();
	dismissLoading();
	dismissNoDataView();
    }

    public void showLoadFail(int errorCode) {
	reset();
	// A failure is reported as a short toast; the failure view is only ever hidden here, never
	// shown.
	Toast.makeText(getContext(),
		getContext().getString(R.string.netload_loadfail),
		Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
	reset();
	// The dialog is built once, on first use, and reused by every later call.
	if (mDialog == null) {
	    mDialog = new ILoadingDialog.Builder(getContext())
		    .create();
	}
	mDialog.show();
    }

    public void showNoDataView() {
	reset();
	if (mNoDataView != null) {
	    mNoDataView.setVisibility(View.VISIBLE);
	}

    }
}
