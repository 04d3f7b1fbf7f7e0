/*
 * Click listener that passes each click on to the title bar's goBack.
 */
package com.zentavex.wk.search.widget;

import android.view.View;

class TitleBarBackListener implements View.OnClickListener {
	final TitleBarView titleBar;
	
	TitleBarBackListener(TitleBarView titleBar){
		this.titleBar = titleBar;
	}
	
	@Override
	public void onClick(View v) {
		titleBar.goBack();
	}

}
