/*
 * Opens QuestionDetailActivity for a tapped picture record result and records the tapped index on
 * the activity. The QuestionDetail goes both into the curQuestion extra and, as a one-item list,
 * onto the application.
 */
package com.zentavex.wk.search.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavex.wk.search.model.QuestionDetail;

import java.util.ArrayList;

class PictureRecordDetailItemClickListener implements
		AdapterView.OnItemClickListener {
	final PictureRecordDetailActivity activity;
	PictureRecordDetailItemClickListener(PictureRecordDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedIndex = position;
		final Intent intent = new Intent(activity, QuestionDetailActivity.class);
		// Unlike the search screen's listener, no position extra is put here.
		intent.putExtra("curQuestion", activity.searchResults.get(position));
		ArrayList<QuestionDetail> list = new ArrayList<>();
		list.add(activity.searchResults.get(position));
		activity.application.setQuestionDetailArrayList(list);
		// Request code 1 marks the return from the detail screen for the activity's result
		// handling.
		activity.startActivityForResult(intent, 1);
	}
}
