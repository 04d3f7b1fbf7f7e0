/*
 * Routes a swipe menu tap to the activity. Index 0, the delete item, removes the record at the
 * tapped row position, and any other index does nothing.
 */
package com.zentavex.wk.search.activity;

import com.zentavex.wk.search.swipeMenuCreator.OnMenuItemClickListener;
import com.zentavex.wk.search.swipeMenuCreator.SwipeMenu;

class PictureRecordMenuItemClickListener implements OnMenuItemClickListener {
	final PictureRecordActivity activity;
	PictureRecordMenuItemClickListener(PictureRecordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
			case 0:
				activity.deleteRecord(position);
				break;
		}
	}
}
