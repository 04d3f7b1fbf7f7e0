package com.zentavex.wk.search.adapter;

import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Renders a record's HTML in the background and caches it under the row position it was created
 * with; the row gets it only while it still shows that position.
 */
class PictureHtmlTask extends AsyncTask {
	final PictureRecordAdapter outer;
	private TextView textView;
	private int position;

	public PictureHtmlTask(PictureRecordAdapter adapter, TextView textView, int position) {
		outer = adapter;
		this.textView = textView;
		this.position = position;
	}

	/**
	 * Only the first string is rendered.
	 */
	protected Spanned buildSpanned(String... str) {
		Spanned spanned = Html.fromHtml(str[0], outer.imageGetter, null);
		outer.htmlCache.put(String.valueOf(position), spanned);
		return spanned;
	}

	/**
	 * Runs on the UI thread; exceptions from setText are printed and ignored.
	 */
	protected void setSpanned(Spanned result) {
		if (!String.valueOf(position).equals(textView.getTag())) {
			return;
		}
		try {
			textView.setText(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return buildSpanned((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		setSpanned((Spanned)result);
	}
}
