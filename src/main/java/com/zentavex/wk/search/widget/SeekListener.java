/*
 * Connects the control bar's seek bar to the video. Drags by the user seek the video, and touch
 * start and stop pause and restart the periodic refresh.
 */
package com.zentavex.wk.search.widget;

import android.widget.SeekBar;

class SeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoControlBar controlBar;
	
	SeekListener(VideoControlBar controlBar){
		this.controlBar = controlBar;
	}
	
	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
		if (!fromuser || controlBar.videoView == null) {
            return;
        }
        long duration = controlBar.videoView.getDuration();
        // Treats progress as a percent of the duration: with a duration of 300,000 ms and progress
        // 40, this gives 120,000 ms.
        long newposition = (duration * progress) / 100L;
        controlBar.videoView.seekTo( (int) newposition);
        if (controlBar.currentTimeText != null){
        	controlBar.currentTimeText.setText(controlBar.formatTime( (int) newposition));
        	
        }
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		// An hour-long timeout keeps the bar up for as long as the finger is down.
		controlBar.dragging = true;
        // keep the controller visible while dragging
        controlBar.show(3600000);
        // Message 2 is removed after show() because show() queues a refresh itself, and that
        // refresh would move the thumb under the finger.
        controlBar.dragging = true;
        // remove controller update message
        controlBar.handler.removeMessages(2);
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		// Cleared first, or updateProgress would return 0 without reading the position.
		controlBar.dragging = false;
        controlBar.updateProgress();
        controlBar.updatePlayButton();
        controlBar.show(5000);
        // restart controller update message at once
        controlBar.handler.sendEmptyMessage(2);
	}
}
