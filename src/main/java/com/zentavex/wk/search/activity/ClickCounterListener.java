/*
 * Counts clicks on the QuestionDetailActivity by adding one to its shared resumeState field on
 * every click.
 */
package com.zentavex.wk.search.activity;

import android.view.View;

class ClickCounterListener implements View.OnClickListener {
	final QuestionDetailActivity activity;
	ClickCounterListener(QuestionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View s) {
		activity.resumeState++;
	}
}
