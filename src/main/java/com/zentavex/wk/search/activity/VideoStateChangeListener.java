/*
 * Maps state codes from the custom video widget to the waiting layout and play control on
 * QuestionDetailActivity. States other than 2, 3 and 4 are only logged.
 */
package com.zentavex.wk.search.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.zentavex.wk.search.widget.OnStateChangedListener;
import com.tools.log.MyLog;

class VideoStateChangeListener implements OnStateChangedListener {
	final QuestionDetailActivity activity;
	VideoStateChangeListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onStateChanged(MediaPlayer mp, int state) {
		MyLog.debugObject("tester", "state = " + state);
		if (state == 4) {
			activity.setWaitingVisibility(View.VISIBLE);
			activity.controlImage.setVisibility(View.VISIBLE);
		} else if (state == 3) {
			if (activity.hasVideo) {
				// hasVideo is cleared the first time state 3 arrives, and later state 3 events
				// only hide the waiting layout.
				activity.hasVideo = false;
			}
			activity.waitingLayout.setVisibility(View.GONE);
		} else if (state == 2) {
			// When resumed is set, showWaitingLayout is used instead of plain visibility. resumed
			// is reset afterwards, so only one state 2 gets that path.
			if (activity.resumed) {
				activity.showWaitingLayout();
			} else {
				activity.waitingLayout.setVisibility(View.VISIBLE);
			}
			activity.resumed = false;

			activity.controlImage.setVisibility(View.VISIBLE);
		}
	}
}
