/*
 * Lazily created singleton wrapping Universal Image Loader. The first getInstance call sets up the
 * library's global ImageLoader with the cache, thread and download settings from
 * buildLoaderConfig, and builds one shared DisplayImageOptions. Callers then take the loader and
 * the options from the instance and display images with a placeholder icon.
 */
package com.zentavex.wk.search.net;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.zentavex.wk.search.activity.R;

public class ImageLoaderManager {
	/** 上下文 */
	private Context context;
	/** imageLoader对象 */
	private ImageLoader imageLoader;
	/** 显示配置信息 */
	private DisplayImageOptions imageOptions;
	/** 静态变量 */
	private static ImageLoaderManager instance = null;

	/**
	 * Runs once per process; ImageLoader.init configures the library-wide loader, so it must
	 * happen before any display call.
	 */
	private ImageLoaderManager(Context context) {
		this.context = context;

		// 初始化IMageLoader
		imageLoader = ImageLoader.getInstance();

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
		// Double-checked: the check outside the lock skips locking once the instance exists, and
		// the check inside stops two threads from both constructing it.
		if (instance == null) {
			synchronized (ImageLoaderManager.class) {
				if (instance == null) {
					// The application context is stored, so the singleton never holds on to an
					// activity.
					instance = new ImageLoaderManager(
							context.getApplicationContext());
				}
			}
		}
		return instance;
	}

	private DisplayImageOptions createDisplayOptions() {
		// Caches images in memory and on disk, and shows person_icon while loading, on failure and
		// for empty URIs. It honours EXIF orientation and decodes as ARGB_4444, which takes 2
		// bytes per pixel instead of 4, so a 480x800 bitmap takes 768000 bytes instead of 1536000.
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true) 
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
	private ImageLoaderConfiguration buildLoaderConfig(Context context) {
		// Images decoded for the memory cache are capped at 480x800. Three download threads run at
		// NORM_PRIORITY - 2, which is 3, and only one size of each image stays in memory. The
		// memory cache is frequency-limited to 2097152 bytes (2 MB), the disk cache is 50 MB, and
		// LIFO serves the most recent requests first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).memoryCacheExtraOptions(480, 800)
				.threadPoolSize(3)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new UsingFreqLimitedMemoryCache(2097152))
				.memoryCacheSize(5 * 1024 * 1024)
				.diskCacheSize(50 * 1024 * 1024).tasksProcessingOrder(QueueProcessingType.LIFO)
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).imageDownloader(
						new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout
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
	public ImageLoader getImageLoader() {
		// Every caller gets the same library-wide loader configured in the constructor.
		return imageLoader;
	}

	/**
	 * 获取显示的配置信息对象
	 * 
	 * @return
	 */
	public DisplayImageOptions getImageOptions() {
		return imageOptions;
	}
}
