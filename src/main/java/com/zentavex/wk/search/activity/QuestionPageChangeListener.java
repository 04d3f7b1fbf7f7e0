/*
 * Moves the detail screen to a newly selected page. It stops any playing video, updates the
 * current position and question, repoints the shared view fields at that page and binds its data.
 * Scroll callbacks are ignored.
 */
package com.zentavex.wk.search.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * <p>Title: QuestionPageChangeListener.java</p>
 * <p>Description: view-page改变</p>
 */
public class QuestionPageChangeListener implements ViewPager.OnPageChangeListener {

	final QuestionDetailActivity detailActivity;

	public QuestionPageChangeListener(QuestionDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// videoView still refers to the previous page here, so a playing video there is paused,
		// rewound to 0 and covered before leaving.
		if (detailActivity.videoView.isPlaying()) {
			detailActivity.waitingLayout.setVisibility(View.VISIBLE);
			detailActivity.controlImage.setVisibility(View.VISIBLE);
			detailActivity.videoView.pause();
			detailActivity.videoView.seekTo(0);
		}
		detailActivity.currentPosition = position;
		detailActivity.currentQuestion = detailActivity.questions.get(position);
		// Must come before bindQuestion, because bindQuestion writes to the fields that this call
		// sets.
		detailActivity.initVideoPage(detailActivity.pageViews.get(position), detailActivity.questions.get(position));
		detailActivity.bindQuestion(detailActivity.currentQuestion);
		detailActivity.mediaController.show();
		detailActivity.progressBar.setProgress(0);
	}

}
