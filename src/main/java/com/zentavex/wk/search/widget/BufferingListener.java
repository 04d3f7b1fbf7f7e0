package com.zentavex.wk.search.widget;

import android.media.MediaPlayer;
import android.util.Log;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	final VideoView videoView;
	
	BufferingListener(VideoView videoView){
		this.videoView = videoView;
	}
	
	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// Stores the latest buffered percent, 0 to 100, and logs it before the caller's listener
		// hears of it.
		videoView.bufferPercentage = percent;
		Log.d("VideoBuffer", "------mCurrentBufferPercentage = "+videoView.bufferPercentage);
		if (videoView.onBufferingUpdateListener != null) {
			videoView.onBufferingUpdateListener.onBufferingUpdate(mp, percent);
		}
	}

}
