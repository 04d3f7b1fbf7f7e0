/*
 * Runs once the video is prepared. It hides the waiting layout and progress bar, shows the play
 * control, sets videoPrepared and enables the media controller.
 */
package com.zentavex.wk.search.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.tools.log.MyLog;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final QuestionDetailActivity activity;
	VideoPreparedListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPrepared(MediaPlayer mp) {
		MyLog.debug("video prepared");
		activity.waitingLayout.setVisibility(View.GONE);
		activity.controlImage.setVisibility(View.VISIBLE);
		activity.videoPrepared = true;
		activity.progressBar.setVisibility(View.GONE);

		// The controller is enabled only here, after preparation completes.
		activity.mediaController.setEnabled(true);
	}
}
