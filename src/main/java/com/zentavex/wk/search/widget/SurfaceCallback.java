/*
 * Follows the video view's drawing surface. Creation stores the holder and opens the video. A size
 * change records the surface size and may start playback. Destruction hides the controls and
 * releases the player.
 */
package com.zentavex.wk.search.widget;

import android.view.SurfaceHolder;

class SurfaceCallback implements SurfaceHolder.Callback {
	final VideoView videoView;
	
	SurfaceCallback(VideoView videoView){
		this.videoView = videoView;
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// PreparedListener compares the surface size with the video size.
		videoView.surfaceWidth = w;
		videoView.surfaceHeight = h;
		boolean hasValidSize = ( videoView.videoWidth == w && videoView.videoHeight == h);

		// The deferred half of PreparedListener: it acts only once the player is prepared and the
		// surface equals the video size.
		if (videoView.mediaPlayer != null && videoView.isPrepared && hasValidSize) {
			if (videoView.seekWhenPrepared != 0) {
				videoView.mediaPlayer.seekTo(videoView.seekWhenPrepared);
				videoView.seekWhenPrepared = 0;
			}

			if (videoView.startWhenPrepared) {
				videoView.startPlay();
				videoView.startWhenPrepared = false;
			}
			if (videoView.mediaController != null){
				videoView.mediaController.show();
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		videoView.surfaceHolder = holder;
		videoView.openVideo();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		videoView.surfaceHolder = null;

		if (videoView.mediaController != null){
			videoView.mediaController.hide();
		}
		if (videoView.mediaPlayer != null) {
			// The player is released and set to null, so a later surfaceCreated must open the
			// video again through openVideo.
			videoView.mediaPlayer.reset();
			videoView.mediaPlayer.release();
			videoView.mediaPlayer = null;
		}
	}

}
