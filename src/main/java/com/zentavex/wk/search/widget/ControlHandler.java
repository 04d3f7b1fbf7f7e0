/*
 * Runs the control bar's timed work. Message 1 hides the bar. Message 2 refreshes the progress and
 * posts itself again, but only while the user is not dragging, the bar is showing and the video is
 * playing.
 */
package com.zentavex.wk.search.widget;

import android.os.Handler;
import android.os.Message;

class ControlHandler extends Handler {
	final VideoControlBar controlBar;
	
	ControlHandler(VideoControlBar controlBar){
		this.controlBar = controlBar;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int pos;
		switch ( msg.what ) {
			case 1:
				controlBar.hide();
				break;
			case 2:
				pos = controlBar.updateProgress();
				if ( !controlBar.dragging && controlBar.showing 
						&& controlBar.videoView != null && controlBar.videoView.isPlaying() ) {
					msg = obtainMessage(2);
					// Aims the next refresh at the next whole second of playback: at position
					// 12,300 ms it waits 1000 - 300 = 700 ms.
					sendMessageDelayed(msg, 1000 - ( pos % 1000 ));
				}
				break;
			default:
				break;
		}
	}
}
