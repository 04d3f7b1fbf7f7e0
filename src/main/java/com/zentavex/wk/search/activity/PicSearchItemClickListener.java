/*
 * Opens QuestionDetailActivity for a tapped search result. The chosen QuestionDetail goes both
 * into the curQuestion extra and into a one-item list stored on the application.
 */
package com.zentavex.wk.search.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentavex.wk.search.model.QuestionDetail;

import java.util.ArrayList;

class PicSearchItemClickListener implements AdapterView.OnItemClickListener {
	final PicSearchActivity activity;
	PicSearchItemClickListener(PicSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.selectedIndex = position;
		final Intent intent = new Intent(activity, QuestionDetailActivity.class);
		// Position is 0 because the list handed to the application holds only the tapped item.
		intent.putExtra("position", 0);
		intent.putExtra("curQuestion", activity.results.get(position));
		ArrayList<QuestionDetail> list = new ArrayList<>();
		list.add(activity.results.get(position));
		activity.application.setQuestionDetailArrayList(list);
		// Request code 1 identifies the return from the detail screen in the activity's result
		// handling.
		activity.startActivityForResult(intent, 1);
	}
}
