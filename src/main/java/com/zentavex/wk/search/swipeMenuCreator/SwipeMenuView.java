/*
 * Builds a horizontal row of tappable buttons from a SwipeMenu's items and reports taps on them.
 * The constructor walks the menu items in list order and gives each button a view id equal to its
 * position, and onClick hands that id to the listener as the index. A tap is reported only when a
 * listener is set and the SwipeLayout given through setLayout says it is open. The position field
 * is only stored and returned for callers; nothing here reads it.
 */
package com.zentavex.wk.search.swipeMenuCreator;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

	private SwipeMenuListView listView;
	private SwipeLayout swipeLayout;
	private int position;
	private OnSwipeItemClickListener onSwipeItemClickListener;
	private SwipeMenu menu;

	public SwipeMenuView(SwipeMenu menu, SwipeMenuListView parent) {
		super(menu.getContext());

		listView = parent;
		this.menu = menu;
		// Ids start at 0 and follow getMenuItems order, so the third item's button has id 2 and
		// reports index 2.
		int id = 0;
		for (MenuItem item : menu.getMenuItems()) {
			addItem(item, id++);
		}
	}

    //添加Item
    private void addItem(MenuItem item, int id) {
        // Each button has a fixed width taken from its item and fills the row's height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT);
        LinearLayout parent = new LinearLayout(getContext());
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setLayoutParams(params);
        parent.setBackgroundDrawable(item.getBackground());
        // All buttons share this view's onClick; the button's id tells them apart.
        parent.setOnClickListener(this);
        addView(parent);
        // The icon is added before the title, so in the vertical container the icon sits above the
        // text. An item with neither yields an empty button that still shows its background and
        // takes taps.
        if (item.getIcon() != null) {
            parent.addView(createIcon(item));
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            parent.addView(createTitle(item));
        }

    }

    //创建Icon
    private ImageView createIcon(MenuItem item) {
        ImageView iv = new ImageView(getContext());
        iv.setImageDrawable(item.getIcon());
        return iv;
    }

    //创建Title (文字)
    private TextView createTitle(MenuItem item) {
        TextView tv = new TextView(getContext());
        tv.setText(item.getTitle());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(item.getTitleSize());
        tv.setTextColor(item.getTitleColor());
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Whenever a listener is set, setLayout must have been called before a click arrives,
        // because swipeLayout is dereferenced here. Taps on a closed menu are dropped.
        if (onSwipeItemClickListener != null && swipeLayout.isOpen()) {
            onSwipeItemClickListener.onItemClick(this, menu, v.getId());
        }
    }

    // 设置layout
    public void setLayout(SwipeLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    // 用来监听事件
    public OnSwipeItemClickListener getOnSwipeItemClickListener() {
        return onSwipeItemClickListener;
    }

    // 设置Listener
    public void setOnSwipeItemClickListener(
            OnSwipeItemClickListener onSwipeItemClickListener) {
        this.onSwipeItemClickListener = onSwipeItemClickListener;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
