/*
 * Hides the RelativeLayout given at construction when its view is clicked. GONE removes it from
 * layout, so the MainActivity screen reflows without it.
 */
package com.zentavex.wk.search.activity;

import android.view.View;
import android.widget.RelativeLayout;

class HideLayoutClickListener implements View.OnClickListener {
	final MainActivity activity;
	final RelativeLayout layout;
	HideLayoutClickListener(MainActivity activity, RelativeLayout layout) {
		this.activity = activity;
		this.layout = layout;
	}
	@Override
	public void onClick(View v) {
		layout.setVisibility(View.GONE);
	}
}
