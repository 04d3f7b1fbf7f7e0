package com.zentavex.wk.search.activity;

import android.os.Handler;

class ProgressUpdateRunnable implements Runnable {
	final PicSearchActivity activity;
	ProgressUpdateRunnable(PicSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.clickedIndex++;
		// A count at or below zero after the increment ends the loop.
		if (activity.clickedIndex > 0) {
			// Past 100 it wraps to 0, e.g. 101 becomes 0, and keeps reposting every 50 ms.
			if (activity.clickedIndex > 100) {
				activity.clickedIndex = 0;
			}
			activity.progressBar.setProgress(activity.clickedIndex);
			new Handler().postDelayed(activity.searchRunnable, 50);
		}
	}
}
