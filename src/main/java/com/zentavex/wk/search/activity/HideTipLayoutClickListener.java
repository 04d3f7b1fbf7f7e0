/*
 * On click, sets the tip RelativeLayout passed in to GONE. The layout then stops drawing and takes
 * no space on the MainActivity screen.
 */
package com.zentavex.wk.search.activity;

import android.view.View;
import android.widget.RelativeLayout;

class HideTipLayoutClickListener implements View.OnClickListener {
	final MainActivity activity;
	final RelativeLayout layout;
	HideTipLayoutClickListener(MainActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}
	@Override
	public void onClick(View v) {
		layout.setVisibility(View.GONE);
	}
}
