package com.tools.log;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * View lookups and screen measures shared by the activities, adapters and widgets.
 */
public class ViewUtils {

	public static View find(Activity activity, int id) {
		return activity.findViewById(id);
	}

	public static View find(View view, int id) {
		return view.findViewById(id);
	}

	/**
	 * Rounds to the nearest pixel, e.g. 10 dp at density 2 gives 20 px.
	 */
	public static int dip2px(Context context, float dp) {
		return (int) (dp * getScale(context) + 0.5f);
	}

	/**
	 * {width, height} of the screen in pixels.
	 */
	public static int[] getDisplaySize(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}

	public static float getScale(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}
}
