/*
 * Collects the MenuItems that a MenuCreator adds, in the order they are added. It also holds the
 * padding that SwipeMenuListView copies onto the SwipeMenuView it builds for the row.
 */
package com.zentavex.wk.search.swipeMenuCreator;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one row's swipe menu, and the padding around them.
 */
public class SwipeMenu {
    private Context context;
    private List<MenuItem> menuItems = new ArrayList<MenuItem>();
    /**
     * Package-private so SwipeMenuListView can read them directly; all four stay 0 unless
     * setPadding is called.
     */
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(MenuItem item) {
        menuItems.add(item);
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
    }
}
