package com.zentavex.wk.search.activity;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.view.View;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final QuestionDetailActivity activity;
	VideoCompletionListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		activity.setWaitingVisibility(View.VISIBLE);
		// After playback ends, rewinds to the start, resets the controller and leaves landscape.
		activity.videoView.seekTo(0);
		activity.mediaController.reset();

		activity.changeOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}
}
