package com.zentavex.wk.search.swipeMenuCreator;

/**
 * position is the list row, index the tapped item in menu.getMenuItems().
 */
public interface OnMenuItemClickListener {
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
