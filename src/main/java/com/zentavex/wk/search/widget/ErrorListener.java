package com.zentavex.wk.search.widget;

import android.media.MediaPlayer;
import android.util.Log;

class ErrorListener implements MediaPlayer.OnErrorListener {
	final VideoView videoView;
	
	ErrorListener(VideoView videoView){
		this.videoView = videoView;
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
		Log.d(videoView.TAG, "Error: " + framework_err + "," + impl_err);
		// The controls hide on any error, before the client listener is asked.
		if (videoView.mediaController != null) {
			videoView.mediaController.hide();
        }

		  /* If an error handler has been supplied, use it and finish. */
		if (videoView.onErrorListener != null) {
			if (videoView.onErrorListener.onError(videoView.mediaPlayer, framework_err, impl_err)) {
				return true;
			}
		}

		  /* Otherwise, if still attached to a window, only the
		   * resources are fetched; no error is shown.
		   */
		if (videoView.getWindowToken() != null) {
			videoView.context.getResources();
		}
		// Returning true marks the error as handled, so MediaPlayer does not go on to call the
		// completion listener.
		return true;
	}

}
