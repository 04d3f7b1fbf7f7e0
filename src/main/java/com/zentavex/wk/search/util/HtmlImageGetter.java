/*
 * Gives Html.fromHtml a new BitmapDrawable with no bitmap for every image source, so image tags
 * render without any fetched content.
 */
package com.zentavex.wk.search.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

public class HtmlImageGetter implements Html.ImageGetter {
	private Context context; 
	public HtmlImageGetter(Context context) { 
		this.context = context; 
	} 
	
	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = new BitmapDrawable();
		return drawable;
	}

}
