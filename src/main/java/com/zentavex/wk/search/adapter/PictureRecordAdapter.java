/*
 * Shows one row per saved picture search: the picture, loaded through Universal Image Loader from
 * its file path, plus its time and its HTML content. The content is rendered at once with an
 * HtmlImageGetter and then rendered again off the UI thread by a PictureHtmlTask using a
 * NetworkImageGetter. That second result is cached by row position and reused until
 * notifyDataSetChanged.
 */
package com.zentavex.wk.search.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentavex.wk.search.activity.R;
import com.zentavex.wk.search.net.ImageLoaderManager;
import com.zentavex.wk.search.model.PicSearch;
import com.zentavex.wk.search.util.HtmlImageGetter;
import com.zentavex.wk.search.util.NetworkImageGetter;
import com.zentavex.wk.search.util.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PictureRecordAdapter extends BaseAdapter {
	private List<PicSearch> records;
	private LayoutInflater inflater;

	private Context context;
	private ImageLoader imageLoader;
	/**
	 * A ConcurrentHashMap, because PictureHtmlTask writes to it from a background thread while the
	 * UI thread reads it in getView and clears it in notifyDataSetChanged.
	 */
	Map<String, Spanned> htmlCache;
	Html.ImageGetter imageGetter;

	public PictureRecordAdapter(Context context, List<PicSearch> records) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.records = records;
		this.htmlCache = new ConcurrentHashMap<String, Spanned>();
		
		this.imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
		this.imageGetter = new NetworkImageGetter(context, this.imageLoader);
	}

	/**
	 * Formats the time as year年month月day日 hours:minutes, with the month unpadded, the day as two
	 * digits and a 24-hour clock. SimpleDateFormat holds state, so a new one is made for each
	 * call.
	 */
	@SuppressLint("SimpleDateFormat")
	private String formatTime(long time) {
		Date date = new Date(time);
		SimpleDateFormat format = new SimpleDateFormat("yyyy年M月dd日 HH:mm");
		return format.format(date);
	}

	@Override
	public int getCount() {
		return records.size();
	}

	/**
	 * The cache is keyed by position, so it is dropped when the records change.
	 */
	@Override
	public void notifyDataSetChanged() {
		htmlCache.clear();
		super.notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.person_picture_record_item, null);
		}
		ImageView recordImg = ViewFinder.get(convertView, R.id.record_image);
		TextView contentTxt = ViewFinder.get(convertView, R.id.record_content);
		TextView timeTxt = ViewFinder.get(convertView, R.id.record_time);
		PicSearch record = records.get(position);
		// Rows are reused, so a PictureHtmlTask only fills contentTxt while it still shows this position.
		contentTxt.setTag(String.valueOf(position));
		Spanned spanned = htmlCache.get(String.valueOf(position));
		// On a cache miss the row still gets text right away. If parsing fails, the row stays
		// blank while the background task renders the same content again.
		if (spanned == null) {
			try {
				spanned = Html.fromHtml(record.getPicContent().trim(), new HtmlImageGetter(context), null);
				contentTxt.setText(spanned);
			} catch (Exception e) {
				contentTxt.setText("");
			}
			new PictureHtmlTask(this, contentTxt, position).execute(new String[]{record.getPicContent()});
		}else{
			contentTxt.setText(spanned);
		}
		timeTxt.setText(formatTime(record.getPicTime()));
		String imageUrl = ImageDownloader.Scheme.FILE.wrap(record.getPicPath());
		this.imageLoader.displayImage(imageUrl, recordImg);
		return convertView;
	}
}
