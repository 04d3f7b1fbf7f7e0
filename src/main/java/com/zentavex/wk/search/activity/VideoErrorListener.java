/*
 * Reports media errors through the activity's showError. It returns false, which makes MediaPlayer
 * also call its completion listener.
 */
package com.zentavex.wk.search.activity;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final QuestionDetailActivity activity;
	VideoErrorListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		activity.showError(what, extra);
		return false;
	}
}
