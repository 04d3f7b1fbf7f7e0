/*
 * Advances the activity's progress bar by one on each run and reposts progressRunnable after 50
 * ms, which keeps the animation looping.
 */
package com.zentavex.wk.search.activity;

import android.os.Handler;

class ProgressUpdateRunnable implements Runnable {
	final PicSearchActivity activity;
	ProgressUpdateRunnable(PicSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.progress++;
		// If the value is still 0 or below after the increment, the loop stops. Past 100 it wraps
		// to 0 and keeps going.
		if (activity.progress > 0) {
			if (activity.progress > 100) {
				activity.progress = 0;
			}
			activity.progressBar.setProgress(activity.progress);
			new Handler().postDelayed(activity.progressRunnable, 50);
		}
	}
}
