/*
 * Renders one question's content HTML in the background with the adapter's network image getter
 * and stores it in the adapter's cache under the question's id. It sets the result on the row only
 * if the row's tag still holds that id.
 */
package com.zentavex.wk.search.adapter;

import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.zentavex.wk.search.model.QuestionDetail;
import com.zentavex.wk.search.util.ContentUtils;

class QuestionHtmlTask extends AsyncTask {
	final QuestionListAdapter outer;
	private TextView textView;
	private int position;
	private String questionKey;

	public QuestionHtmlTask(QuestionListAdapter adapter, TextView textView, int position) {
		outer = adapter;
		this.textView = textView;
		this.position = position;
	}

	protected Spanned buildSpanned(QuestionDetail... qsts) {
		Spanned spanned = Html.fromHtml(ContentUtils.makeContentNoIndex(qsts[0], false), outer.imageGetter, null);
		// questionKey is written in doInBackground and read in onPostExecute; AsyncTask makes work
		// done in the background visible to onPostExecute.
		questionKey = "" + qsts[0].getId();
		outer.htmlCache.put(questionKey, spanned);
		return spanned;
	}

	protected void setSpanned(Spanned result) {
		if (!questionKey.equals(textView.getTag())) {
			return;
		}
		try {
			try {
				textView.setText(result);
			} catch (IndexOutOfBoundsException e) {
				textView.setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return buildSpanned((QuestionDetail[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		setSpanned((Spanned)result);
	}
}
