/*
 * Renders a question's body, analysis and answer as HTML into three TextViews, with the parsing
 * done off the main thread. doInBackground expects four parameters in a fixed order: the
 * QuestionDetail, then the content, analysis and answer views. parseContent keeps the views in
 * fields and builds three Spanned values in that same order, using the activity's imageGetter.
 * onPostExecute hands the list to showContent, which fills the views.
 */
package com.zentavex.wk.search.activity;

import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.zentavex.wk.search.model.QuestionDetail;
import com.zentavex.wk.search.util.ContentUtils;

import java.util.ArrayList;

/**
 * Raw AsyncTask, so the parameters and the result travel as Object and are cast in doInBackground
 * and onPostExecute.
 */
class ContentLoadTask extends AsyncTask {
	final QuestionDetailActivity activity;
	private TextView analyzeView;
	private TextView answerView;
	private TextView contentView;
	ContentLoadTask(QuestionDetailActivity activity) {
		this.activity = activity;
	}


	protected ArrayList<Spanned> parseContent(Object... params) {
		QuestionDetail questionDetail = (QuestionDetail) params[0];
		this.contentView = (TextView) params[1];
		this.analyzeView = (TextView) params[2];
		this.answerView = (TextView) params[3];

		Spanned contentSpanned = Html.fromHtml(ContentUtils.makeContentNoIndex(
						questionDetail, false),
				activity.imageGetter, null);
		// An empty analysis string is replaced by the activity's emptyText before it is wrapped
		// and parsed.
		Spanned analyzeSpanned = Html.fromHtml(
				ContentUtils.makeContent("".equals(questionDetail.getAnalyze()) ? activity.emptyText
						: questionDetail.getAnalyze()), activity.imageGetter,
				null);
		// makeAnswerContent is called twice, once for the empty check and once for the text. If it
		// gives an empty string, emptyText is shown instead.
		Spanned answerSpanned = Html
				.fromHtml("".equals(ContentUtils.makeAnswerContent(questionDetail, 0)) ? activity.emptyText
						: ContentUtils.makeAnswerContent(questionDetail, 0), activity.imageGetter,
						null);
		ArrayList<Spanned> spanneds = new ArrayList<Spanned>();
		spanneds.add(contentSpanned);
		spanneds.add(analyzeSpanned);
		spanneds.add(answerSpanned);
		return spanneds;
	}

	protected void showContent(ArrayList<Spanned> spanneds) {
		try {
			try {
				this.contentView.setText(spanneds.get(0));
				this.analyzeView.setText(spanneds.get(1));
				this.answerView.setText(spanneds.get(2));
			} catch (IndexOutOfBoundsException e) {
			// A list with fewer than three entries clears all three views rather than leaving some
			// of them filled.
			this.contentView.setText("");
			this.analyzeView.setText("");
			this.answerView.setText("");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPostExecute(spanneds);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return parseContent(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showContent((ArrayList<Spanned>) result);
	}

}
