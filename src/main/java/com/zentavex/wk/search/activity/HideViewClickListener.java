/*
 * Click handler that hides a given RelativeLayout on any click by setting it to GONE, so it also
 * gives up its layout space.
 */
package com.zentavex.wk.search.activity;

import android.view.View;
import android.widget.RelativeLayout;

class HideViewClickListener implements View.OnClickListener {

	final MainActivity mainActivity;
	final RelativeLayout layout;

	HideViewClickListener(MainActivity mainActivity, RelativeLayout layout) {
		this.mainActivity = mainActivity;
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		layout.setVisibility(View.GONE);
	}

}
