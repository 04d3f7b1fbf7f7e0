package com.zentavex.wk.search.widget;

import android.view.View;

class BigPlayClickListener implements View.OnClickListener {
	final VideoControlBar controlBar;
	
	BigPlayClickListener(VideoControlBar controlBar){
		this.controlBar = controlBar;
	}
	
	@Override
	public void onClick(View v) {
		if(controlBar.bigPlayButton != null){
			controlBar.bigPlayButton.setVisibility(View.GONE);
		}
		// If the video is already playing, only the loading views are hidden. Otherwise playback
		// starts and they are shown; without a video view nothing starts. progressMsgView must be
		// set before any click.
		if(controlBar.videoView != null && controlBar.videoView.isPlaying()){
			if(controlBar.progressBar != null){
				controlBar.progressBar.setVisibility(View.GONE);	
			}
			controlBar.progressMsgView.setVisibility(View.GONE);
		}else if(controlBar.videoView != null){
			controlBar.videoView.start();
			// progressBar appears only when getState() returns 1 right after start().
			if(controlBar.progressBar != null 
					&& controlBar.videoView.getState() == 1){
				controlBar.progressBar.setVisibility(View.VISIBLE);	
			}
			controlBar.progressMsgView.setVisibility(View.VISIBLE);
		}
		controlBar.updatePlayButton();
	}

}
