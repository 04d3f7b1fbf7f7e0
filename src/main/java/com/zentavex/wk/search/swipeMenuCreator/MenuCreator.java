package com.zentavex.wk.search.swipeMenuCreator;

/**
 * Fills the menu that a row of SwipeMenuListView shows when it is swiped open.
 */
public interface MenuCreator {
    void create(SwipeMenu menu);
}
