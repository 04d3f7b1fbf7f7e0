/*
 * Handles taps on PictureRecordActivity's list. The tapped position indexes activity.records, and
 * that record goes as the "picRecord" extra to a newly started PictureRecordDetailActivity.
 */
package com.zentavex.wk.search.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped record in PictureRecordDetailActivity, which reads it from "picRecord".
 */
class PictureRecordItemClickListener implements AdapterView.OnItemClickListener {
	final PictureRecordActivity activity;
	PictureRecordItemClickListener(PictureRecordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, PictureRecordDetailActivity.class);
		// position comes straight from the list, so records must hold the rows in the order the
		// adapter shows them.
		intent.putExtra("picRecord", activity.records.get(position));
		activity.startActivity(intent);
	}
}
