/*
 * When the player reports a new size, stores that size on the video view, calls the size hook, and
 * fixes the surface holder to the size if both sides are non-zero.
 */
package com.zentavex.wk.search.widget;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final VideoView videoView;
	
	VideoSizeListener(VideoView videoView){
		this.videoView = videoView;
	}
	
	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// The size is read from the player, not from the width and height arguments.
		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();
        // let the hook react to the new video size
		if(videoView.sizeChangeListener != null){
        	videoView.sizeChangeListener.doMyThings();
        }
		
		// A zero side leaves the holder's fixed size as it was.
		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
                videoView.getHolder().setFixedSize(videoView.videoWidth, videoView.videoHeight);
		}
	}

}
