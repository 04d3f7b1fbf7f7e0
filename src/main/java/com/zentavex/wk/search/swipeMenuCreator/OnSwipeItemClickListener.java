/*
 * Callback for taps on swipe-menu buttons; index is the tapped button's zero-based position.
 */
package com.zentavex.wk.search.swipeMenuCreator;

public interface OnSwipeItemClickListener {
    void onItemClick(SwipeMenuView view, SwipeMenu menu, int index);
}
