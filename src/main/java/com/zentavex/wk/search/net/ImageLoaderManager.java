package com.zentavex.wk.search.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.b.a.b.a.h;
import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.b.a.b.j;
import com.b.a.b.l;
import com.zentavex.wk.search.activity.R;

public class ImageLoaderManager {
	/** 上下文 */
	private Context context;
	/** imageLoader对象 */
	private g_2 imageLoader;
	/** 显示配置信息 */
	private d_2 imageOptions;
	/** 静态变量 */
	private static ImageLoaderManager instance = null;

	private ImageLoaderManager(Context context) {
		this.context = context;

		// 初始化IMageLoader
		imageLoader = g_2.getInstance();

		// 初始化imageLoader配置信息
		imageLoader.init(this.buildLoaderConfig(context));

		// 创建显示图像选项的配置DisplayImageOption对象
		imageOptions = createDisplayOptions();
	}

	/**
	 * 获得ImageLoaderManager单实例的方法
	 * 
	 * @param context
	 * @return
	 */
	public static ImageLoaderManager getInstance(Context context) {
		// Only the first caller's context is used. It is swapped for the application context, so
		// the singleton never holds an Activity.
		if (instance == null) {
			synchronized (ImageLoaderManager.class) {
				if (instance == null) {
					instance = new ImageLoaderManager(
							context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	private d_2 createDisplayOptions() {
		// One icon is shown while loading, on failure and for an empty URI. ARGB_4444 takes 2
		// bytes per pixel where ARGB_8888 takes 4.
		return new f_2().cacheInMemory(true).cacheOnDisk(true) 
				.showImageOnLoading(R.mipmap.person_icon)
				.showImageOnFail(R.mipmap.person_icon) 
				.showImageForEmptyUri(R.mipmap.person_icon) 
				.considerExifParams(true) 
				.bitmapConfig(Bitmap.Config.ARGB_4444)
				.build();
	}

	/**
	 * createImageLoadConfig
	 * 
	 * @param context
	 * @return
	 */
	private j buildLoaderConfig(Context context) {
		// Sizes are in bytes: 2097152 is 2 * 1024 * 1024, 5 * 1024 * 1024 is 5 MiB and 50 * 1024 *
		// 1024 is 50 MiB. LIFO starts the most recently requested image first. The thread priority
		// is NORM_PRIORITY - 2, which is 3.
		j config = new l(context).memoryCacheExtraOptions(480, 800)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new com.b.a.a.b.a.c(2097152))
				.memoryCacheSize(5 * 1024 * 1024)
				.diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(h.LIFO)
				.defaultDisplayImageOptions(d_2.createSimple()).imageDownloader(
						new com.b.a.b.d.a_2(context, 5 * 1000, 30 * 1000)) // connectTimeout
																// (5 s),
																// readTimeout
																// (30 s)超时时间
				.build();
		return config;
	}

	/**
	 * 获取ImageLoader对象
	 * 
	 * @return
	 */
	public g_2 getImageLoader() {
		return imageLoader;
	}

	/**
	 * 获取显示的配置信息对象
	 * 
	 * @return
	 */
	public d_2 getImageOptions() {
		return imageOptions;
	}
}
