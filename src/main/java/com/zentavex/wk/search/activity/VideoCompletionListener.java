package com.zentavex.wk.search.activity;

import android.media.MediaPlayer;
import android.view.Surface;
import android.view.View;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final QuestionDetailActivity activity;
	VideoCompletionListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.setWaitingVisibility(View.VISIBLE);
		// After playback ends, rewinds to the start, resets the controller and returns to rotation
		// 0.
		activity.videoView.seekTo(0);
		activity.mediaController.reset();

		activity.changeOrientation(Surface.ROTATION_0);
	}
}
