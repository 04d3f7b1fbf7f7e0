/*
 * Wraps the caller's adapter so that each row becomes a SwipeLayout, which pairs the row's content
 * with a SwipeMenuView filled by the MenuCreator. onTouchEvent tracks the touched row in
 * touchLayout and the row left open in openLayout. A down event anywhere else first closes the
 * open row, so at most one row stays open. Horizontal drags past the touch slop move the row and
 * are held back from ListView, while taps fall through to ordinary item clicks. Menu-item taps
 * come back through MenuAdapter, which closes the open row and reports the row's position and the
 * item's index.
 */
package com.zentavex.wk.search.swipeMenuCreator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows swipe left to show a menu built by the MenuCreator. A tap on a menu item
 * reports it and closes the row; a tap on a closed row is an ordinary item click.
 */
public class SwipeMenuListView extends ListView {
    private MenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * The row under this gesture's down point, or null when that row is not a SwipeLayout; it is
     * reset on every ACTION_DOWN.
     */
    private SwipeLayout touchLayout;
    /**
     * The one row left open after the last swipe, or null; it is cleared whenever that row is
     * closed or rebound.
     */
    private SwipeLayout openLayout;
    private float downX;
    private float downY;
    /**
     * The touched row's offset at ACTION_DOWN, so a drag on a row that is already open continues
     * from where the row stands.
     */
    private int startOffset;
    private boolean swiping;
    private int touchSlop;

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(MenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Rows get menus only through this wrapper; a null adapter is passed on without wrapping.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                // pointToPosition gives an adapter position, so subtracting the first visible
                // position gives the child index; for example, position 12 with first visible 10
                // is child 2.
                int position = pointToPosition((int) downX, (int) downY);
                View row = position == INVALID_POSITION ? null
                        : getChildAt(position - getFirstVisiblePosition());
                touchLayout = row instanceof SwipeLayout ? (SwipeLayout) row : null;
                // A touch anywhere else first closes the row that is open.
                if (openLayout != null && openLayout != touchLayout) {
                    openLayout.close();
                    openLayout = null;
                    touchLayout = null;
                    // The down event is consumed and touchLayout is null, so this gesture can
                    // neither start a swipe nor click an item.
                    return true;
                }
                startOffset = touchLayout == null ? 0 : touchLayout.getOffset();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A swipe starts only when the drag passes the slop and is more horizontal than
                // vertical; for example, dx 30 and dy 10 with a slop of 16 starts one. Vertical
                // drags stay list scrolls.
                if (!swiping && touchLayout != null && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                    // Cancels the press, so the swipe is no item click.
                    cancelPress(ev);
                }
                if (swiping) {
                    // dx grows to the right and swipe subtracts it, so dragging 120 px left from
                    // offset 0 asks for offset 120, which is then clamped to the menu width.
                    touchLayout.swipe(startOffset, (int) dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    touchLayout.settle();
                    // settle decides between open and closed; only an open row is remembered.
                    openLayout = touchLayout.isOpen() ? touchLayout : null;
                    return true;
                }
                // A tap on the open row's content closes it instead of clicking it.
                if (touchLayout != null && touchLayout == openLayout) {
                    openLayout.close();
                    openLayout = null;
                    cancelPress(ev);
                    return true;
                }
                break;
        }
        // Every event not consumed above, including down events, reaches ListView for scrolling
        // and item clicks.
        return super.onTouchEvent(ev);
    }

    private void cancelPress(MotionEvent ev) {
        // The copy keeps the original event's coordinates and times; it is recycled because obtain
        // created it here.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * Wraps each row of the given adapter in a SwipeLayout with its own menu.
     */
    private class MenuAdapter implements WrapperListAdapter, OnSwipeItemClickListener {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a rebound SwipeLayout's content view is offered back to the wrapped adapter, so
            // that adapter sees only its own views.
            View convertContent = convertView instanceof SwipeLayout
                    ? ((SwipeLayout) convertView).getContentView() : null;
            View content = adapter.getView(position, convertContent, parent);
            SwipeLayout layout;
            // Getting the same view back means the adapter reused it, so the existing layout and
            // menu are kept. The row is reset to closed because it now shows another position.
            if (content == convertContent) {
                layout = (SwipeLayout) convertView;
                layout.close();
                if (layout == openLayout) {
                    openLayout = null;
                }
            } else {
                // A fresh menu is built for each new content view, so MenuCreator.create runs once
                // per created row, not once per bind.
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                SwipeMenuView menuView = new SwipeMenuView(menu, SwipeMenuListView.this);
                menuView.setPadding(menu.paddingLeft, menu.paddingTop, menu.paddingRight, menu.paddingBottom);
                menuView.setOnSwipeItemClickListener(this);
                layout = new SwipeLayout(content, menuView);
            }
            // Set on every bind so that a menu-item click reports the position the row shows now.
            layout.getMenuView().setPosition(position);
            return layout;
        }

        @Override
        public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
            // The open row is closed before the listener is told.
            if (openLayout != null) {
                openLayout.close();
                openLayout = null;
            }
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onMenuItemClick(view.getPosition(), menu, index);
            }
        }

        /**
         * This and the methods below delegate unchanged, so counts, ids and view types are the
         * wrapped adapter's.
         */
        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
