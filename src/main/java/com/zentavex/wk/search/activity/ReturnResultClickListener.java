/*
 * Closes the detail screen with RESULT_OK. It returns the current question, its position and the
 * refreshed flag in resultIntent under backQuestion, position and isRefresh.
 */
package com.zentavex.wk.search.activity;

import android.app.Activity;
import android.view.View;

class ReturnResultClickListener implements View.OnClickListener {
	final QuestionDetailActivity activity;
	ReturnResultClickListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {

		activity.resultIntent.putExtra("backQuestion", activity.currentQuestion);
		activity.resultIntent.putExtra("position", activity.currentPosition);
		activity.resultIntent.putExtra("isRefresh", activity.refreshed);
		// setResult comes before finish so that the caller receives these extras.
		activity.setResult(Activity.RESULT_OK, activity.resultIntent);
		activity.finish();
	}
}
