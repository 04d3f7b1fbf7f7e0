/*
 * Handles the player's prepared event. It marks the view prepared, notifies the caller, enables
 * the controls and fixes the surface holder to the video size. A pending seek and a requested
 * start are applied here only when the size is unknown or the surface already matches it.
 * Otherwise SurfaceCallback.surfaceChanged applies them once the surface reaches the video size.
 */
package com.zentavex.wk.search.widget;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final VideoView videoView;
	
	PreparedListener(VideoView videoView){
		this.videoView = videoView;
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
		// SurfaceCallback reads this flag before it seeks or starts playback from surfaceChanged.
		videoView.isPrepared = true;
		if(videoView.onPreparedListener != null){
    		videoView.onPreparedListener.onPrepared(videoView.mediaPlayer);
    		// The state moves to 2 only when both a prepared listener and a state listener are
    		// set.
    		if(videoView.stateChangedListener != null){
    			videoView.setState(2);
    		}
    	}

		if (videoView.mediaController != null) {
			videoView.mediaController.setEnabled(true);
		}
		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();
		
		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight); 
			if(!(videoView.surfaceWidth == videoView.videoWidth && videoView.surfaceHeight == videoView.videoHeight)){
				// The surface does not have the video size yet;
				// playback is started in the "surface changed" callback.
				return;
			}
			
			if (videoView.seekWhenPrepared != 0) {
				videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
				// Cleared so that surfaceChanged does not repeat the seek.
				videoView.seekWhenPrepared = 0;
			}
			
			if (videoView.startWhenPrepared) {
				videoView.startPlay();
				videoView.startWhenPrepared = false;
				if (videoView.mediaController != null) {
					videoView.mediaController.show();
				}
			}else if (!videoView.isPlaying() && (videoView.seekWhenPrepared != 0 || videoView.getCurrentPosition() > 0)) {
					if (videoView.mediaController != null) {
							videoView.mediaController.show(0);
					}
			}
		} else {
			// A width or height of 0 leaves no surface size to wait for, so the seek and start
			// happen at once, without showing the controls.
			if (videoView.seekWhenPrepared != 0) {
				videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
				videoView.seekWhenPrepared = 0;
			}
			
			if (videoView.startWhenPrepared) {
				videoView.startPlay();
				videoView.startWhenPrepared = false;
			}
		}
	}

}
