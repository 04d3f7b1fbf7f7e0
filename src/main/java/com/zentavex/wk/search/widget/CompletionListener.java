/*
 * When playback ends, hides the view's media controller if one is set, then passes the completion
 * on to the view's own completion listener with the view's player.
 */
package com.zentavex.wk.search.widget;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoView videoView;
	
	CompletionListener(VideoView videoView){
		this.videoView = videoView;
	}
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		if (videoView.mediaController != null) {
			videoView.mediaController.hide();
        }
		if ( videoView.onCompletionListener != null) {
			videoView.onCompletionListener.onCompletion(videoView.mediaPlayer);
        }
	}

}
