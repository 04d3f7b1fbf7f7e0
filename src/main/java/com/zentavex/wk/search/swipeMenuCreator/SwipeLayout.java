package com.zentavex.wk.search.swipeMenuCreator;

import android.view.View;
import android.widget.FrameLayout;

/**
 * One list row: the content view, with its menu view just past its right edge. Swiping left moves
 * both by offset, up to the menu's width, which shows the menu.
 */
public class SwipeLayout extends FrameLayout {
    private View contentView;
    private SwipeMenuView menuView;
    private int offset;
    private boolean open;

    public SwipeLayout(View contentView, SwipeMenuView menuView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        menuView.setLayout(this);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return contentView;
    }

    public SwipeMenuView getMenuView() {
        return menuView;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Moves the row to startOffset less dx, kept between closed (0) and fully open.
     */
    void swipe(int startOffset, int dx) {
        offset = Math.max(0, Math.min(menuView.getMeasuredWidth(), startOffset - dx));
        requestLayout();
    }

    int getOffset() {
        return offset;
    }

    /**
     * Ends a swipe: open when more than half the menu shows, else closed.
     */
    void settle() {
        if (offset * 2 > menuView.getMeasuredWidth()) {
            open();
        } else {
            close();
        }
    }

    public void open() {
        open = true;
        offset = menuView.getMeasuredWidth();
        requestLayout();
    }

    public void close() {
        open = false;
        offset = 0;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        contentView.layout(-offset, 0, width - offset, height);
        menuView.layout(width - offset, 0, width - offset + menuView.getMeasuredWidth(), height);
    }
}
