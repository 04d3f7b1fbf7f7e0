/*
 * TextView that always reports itself as focused, so its marquee keeps scrolling even when the
 * view has no real focus.
 */
package com.zentavex.wk.search.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeScrollView extends TextView {

	public AlwaysMarqueeScrollView(Context context) {
		super(context);

	}

	public AlwaysMarqueeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlwaysMarqueeScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
