/*
 * Builds the swipe menu for a picture record row. It holds a single delete item, 90 dp wide, with
 * a red background, an icon and a title. The menu is padded from the activity's marginPx.
 */
package com.zentavex.wk.search.activity;

import com.zentavex.wk.search.swipeMenuCreator.MenuCreator;
import com.zentavex.wk.search.swipeMenuCreator.MenuItem;
import com.zentavex.wk.search.swipeMenuCreator.SwipeMenu;
import com.tools.log.ViewUtils;

class PictureRecordMenuCreator implements MenuCreator {
	final PictureRecordActivity activity;
	PictureRecordMenuCreator(PictureRecordActivity activity) {
		this.activity = activity;
	}
	@Override
	public void create(SwipeMenu menu) {
		// create "delete" item
		MenuItem deleteItem = new MenuItem(activity.getApplicationContext());
		// set item background
		deleteItem.setBackground(R.color.pic_delete_bg_red);
		// set item width
		deleteItem.setWidth(ViewUtils
				.dip2px(activity.getApplicationContext(), 90));
		// set a icon
		deleteItem.setIcon(R.mipmap.pic_record_delete);
		// As the only item added, delete gets index 0, the index
		// PictureRecordMenuItemClickListener maps to deleteRecord.
		deleteItem.setTitle(R.string.delete);
		// add to menu
		menu.addMenuItem(deleteItem);

		// The right padding is 0, while the top, left and bottom use marginPx.
		menu.setPadding(activity.marginPx, activity.marginPx, 0,
				activity.marginPx);
	}
}
