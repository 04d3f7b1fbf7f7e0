/*
 * Toggles between play and pause on a click, then shows the control bar again for five seconds.
 */
package com.zentavex.wk.search.widget;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
	final VideoControlBar controlBar;
	
	PauseClickListener(VideoControlBar controlBar){
		this.controlBar = controlBar;
	}
	
	@Override
	public void onClick(View v) {
		controlBar.doPauseResume();
        controlBar.show(5000);
	}

}
