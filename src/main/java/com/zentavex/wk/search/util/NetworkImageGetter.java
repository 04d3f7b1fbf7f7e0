/*
 * An Html.ImageGetter that turns each <img> source into a Drawable and sizes it for the screen. It
 * handles three source forms. "drawable:<id>" loads a local resource. A source not starting with
 * http is joined to a base image URL through the grade and subject stored in BaseApplication. An
 * http source is either streamed as an animated GifDrawable or decoded through ImageLoader.
 * loadImageSync and the GIF stream both block, so Html.fromHtml with this getter blocks the
 * calling thread while images load.
 */
package com.zentavex.wk.search.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;

import com.zentavex.wk.search.common.AppConstants;
import com.zentavex.wk.search.common.BaseApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tools.log.MyLog;
import com.tools.log.ViewUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 获取图片
 * 
 */
public class NetworkImageGetter implements Html.ImageGetter {
	private DisplayImageOptions displayOptions;
	private Context context;
	private ImageLoader imageLoader;

	public NetworkImageGetter(Context context, ImageLoader imageLoader) {
		this.context = context;
		this.imageLoader = imageLoader;

		// Caches in memory and on disk, applies EXIF orientation, and decodes at ARGB_4444, which
		// uses two bytes per pixel instead of the four of ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.ARGB_4444).build();
	}

	private int computeHeight(int intrinsicWidth, int intrinsicHeight,
			int screenWidth) {
		// Keeps the aspect ratio at a width of 80% of screenWidth: a 500x250 image on a width of
		// 1000 gives 250*1000*0.8/500 = 400.
		int result = (int) (intrinsicHeight * screenWidth * 0.8f / intrinsicWidth);
		return result;
	}

	private void setImageBounds(Drawable drawable) {
		if (drawable != null) {
			int ww, hh;
			// An image whose width times getScale is under the first getDisplaySize value keeps
			// its size times that scale; a wider one is capped at 80% of that value. Example:
			// intrinsic 500x250 with scale 3 and size 1000 gives 1500, which is not under 1000, so
			// the bounds become 800x400.
			if (drawable.getIntrinsicWidth() * ViewUtils.getScale(context) < ViewUtils
					.getDisplaySize(context)[0]) {
				ww = (int) (drawable.getIntrinsicWidth() * ViewUtils
						.getScale(context));
				hh = (int) (drawable.getIntrinsicHeight() * ViewUtils
						.getScale(context));
			} else {
				ww = (int) (ViewUtils
						.getDisplaySize(context)[0] * 0.8f);
				hh = computeHeight(drawable.getIntrinsicWidth(),
						drawable.getIntrinsicHeight(),
						ViewUtils.getDisplaySize(context)[0]);
			}

			MyLog.debug(ww + "," + hh);
			drawable.setBounds(0, 0, ww, hh);
		}

	}

	@Override
	public Drawable getDrawable(String source) {
		MyLog.debug("NetworkImageGetter source=" + source);
		Drawable drawable = null;
		if (source.startsWith("drawable")) {
			// For "drawable:42" the part after the colon is parsed as the resource id; a
			// non-numeric part throws NumberFormatException.
			int resId = Integer.parseInt(source.split(":")[1]);
			drawable = context.getResources().getDrawable(resId);
		} else if (!source.startsWith("http")) {
			BaseApplication baseApplication = BaseApplication
					.getApplication();
			int grade = baseApplication.getShareIntValues
					(AppConstants.gradeKey);
			int subject = baseApplication.getShareIntValues
					(AppConstants.subjectKey);
			String imgUrl = "http://images.example/img/" + grade + "/" + subject + "/" + source;

			Bitmap bitmap = imageLoader.loadImageSync(imgUrl, displayOptions);
			drawable = new BitmapDrawable(context.getResources(), bitmap);
		} else {
			// Only sources ending in gif (in any case) on API levels above 18 take the GIF path.
			// All others, including GIFs on older systems, are decoded as a static bitmap.
			if (source.toLowerCase(Locale.ENGLISH).endsWith("gif") && Build.VERSION.SDK_INT > 18) {
				URL aURL;
				try {
					aURL = new URL(source);
					MyLog.debug("NetworkImageGetter url=" + aURL);
					BufferedInputStream is = new BufferedInputStream(aURL.openStream());
					drawable = new GifDrawable(is);
				} catch (IOException e1) {
					// After an IOException, drawable stays null; setImageBounds skips null, and
					// null is returned.
					e1.printStackTrace();
				}
			} else {
				Bitmap bitmap = imageLoader.loadImageSync(source, displayOptions);
				drawable = new BitmapDrawable(context.getResources(), bitmap);
			}
		}

		setImageBounds(drawable);
		return drawable;
	}

}
