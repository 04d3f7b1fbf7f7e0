/*
 * Shows search result questions. Each row gets a number label, markers shown only when the
 * question has a video, an analysis or answers, and its HTML content. Content is first rendered on
 * the UI thread with an HtmlImageGetter, then again by a QuestionHtmlTask with the network image
 * getter. That result is cached by question id and used directly on later binds.
 */
package com.zentavex.wk.search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentavex.wk.search.activity.R;
import com.zentavex.wk.search.net.ImageLoaderManager;
import com.zentavex.wk.search.model.QuestionDetail;
import com.zentavex.wk.search.util.ContentUtils;
import com.zentavex.wk.search.util.HtmlImageGetter;
import com.zentavex.wk.search.util.NetworkImageGetter;
import com.zentavex.wk.search.util.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QuestionListAdapter extends BaseListAdapter<QuestionDetail> {
	private LayoutInflater inflater;
	/**
	 * Keyed by question id rather than position, so an entry stays with its question when rows
	 * shift. It is concurrent because QuestionHtmlTask fills it from a worker thread.
	 */
	Map<String, Spanned> htmlCache;
	private ImageLoader imageLoader;
	Html.ImageGetter imageGetter;

	/**
	 * Leaves the inflater and cache unset, so getView needs the (Context, List) constructor.
	 */
	public QuestionListAdapter() {
		super();
	}

	public QuestionListAdapter(Context context, List<QuestionDetail> list) {
		super(context, list);
		inflater = LayoutInflater.from(context);
		this.htmlCache = new ConcurrentHashMap<String, Spanned>();
		this.imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
		this.imageGetter = new NetworkImageGetter(context, this.imageLoader);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(R.layout.study_paper_questions_listitem, null);
		TextView qId = ViewFinder.get(convertView, R.id.question_id);
		TextView qVideo = ViewFinder.get(convertView, R.id.question_video);
		TextView qAnalyze = ViewFinder.get(convertView, R.id.question_analyze);
		TextView qAnswer = ViewFinder.get(convertView, R.id.question_answer);
		TextView qContent = ViewFinder.get(convertView, R.id.question_content);
		// Labels count from 1: position 0 shows 第1题.
		String idTitle = (position + 1) + "";
		qId.setText("第" + idTitle + "题");
		QuestionDetail question = getItem(position);
		// The video marker needs the whole chain present down to an mp4 URL; any null link in it
		// hides the marker.
		if (question.getVideoDetail() != null && question.getVideoDetail().getVideo() != null
				&& question.getVideoDetail().getVideo().getVideo_url_mp4() != null) {
			qVideo.setVisibility(View.VISIBLE);
		} else {
			qVideo.setVisibility(View.GONE);
		}
		if (question.getAnalyze() != null && !question.getAnalyze().equals("")) {
			qAnalyze.setVisibility(View.VISIBLE);
		} else {
			qAnalyze.setVisibility(View.GONE);
		}
		// Answers are an array, so an empty one hides the marker just as null does.
		if (question.getAnswer() != null && question.getAnswer().length != 0) {
			qAnswer.setVisibility(View.VISIBLE);
		} else {
			qAnswer.setVisibility(View.GONE);
		}
		String questionKey = "" + question.getId();
		// Rows are reused, so a QuestionHtmlTask only fills qContent while it still shows this question.
		qContent.setTag(questionKey);
		Spanned spanned = htmlCache.get(questionKey);
		if (spanned == null) {
			// An IndexOutOfBoundsException while rendering or setting the text blanks the row
			// until QuestionHtmlTask's result arrives.
			try {
				spanned = Html.fromHtml(ContentUtils.makeContentNoIndex(question, false), new HtmlImageGetter(context), null);
				qContent.setText(spanned);
			} catch (IndexOutOfBoundsException e) {
				qContent.setText("");
			}
			new QuestionHtmlTask(this, qContent, position + 1).execute(new QuestionDetail[]{question});
		} else {
			qContent.setText(spanned);
		}

		return convertView;
	}
}
