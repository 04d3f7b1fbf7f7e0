/*
 * Sends the picture whose Uri arrives as the Intent data, together with its file, to
 * SearchUrls.searchUrl, and lists the returned questions under a preview of the picture. onCreate
 * and onNewIntent both set picUri, show the picture and send the request. onSearchResult either
 * fills the results list that the adapter shares and saves a local record of the search, or shows
 * the failure notice. A returned Intent holding a QuestionDetail under "backQuestion" replaces the
 * row at selectedIndex.
 */
package com.zentavex.wk.search.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zentavex.wk.search.adapter.QuestionListAdapter;
import com.zentavex.wk.search.net.RequestParams;
import com.zentavex.wk.search.net.RequestSender;
import com.zentavex.wk.search.net.SearchUrls;
import com.zentavex.wk.search.common.BaseActivity;
import com.zentavex.wk.search.model.ApiResult;
import com.zentavex.wk.search.model.PicSearch;
import com.zentavex.wk.search.model.QuestionDetail;
import com.zentavex.wk.search.util.ContentUtils;
import com.zentavex.wk.search.widget.ListViewForScrollView;
import com.zentavex.wk.search.widget.TitleBarView;
import com.tools.log.LocalDataStore;
import com.tools.log.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicSearchActivity extends BaseActivity {
	public static PicSearchActivity instance = null;
	private ImageView picPreview;
	private ScrollView scrollView;
	private ListViewForScrollView resultList;
	private View noticeGroup;
	private TextView noticeText;
	private ImageView noticePanda;
	private QuestionListAdapter resultAdapter;
	/**
	 * The adapter shares this list object, so rows change by editing this list and then calling
	 * notifyDataSetChanged.
	 */
	ArrayList<QuestionDetail> results;

	ProgressBar progressBar;
	/**
	 * Row that onActivityResult replaces; only values above -1 allow a replacement.
	 */
	int selectedIndex = 0;
	private Uri picUri;
	private int pendingIndex = 0;
	/**
	 * Set to -1 whenever searching ends: by hideNotice on success and by showSearchFail on
	 * failure.
	 */
	int progress = 0;

	/**
	 * Needs the layout set first, since every view is found in it. It also creates results and
	 * resultAdapter, which later search answers and replacements rely on.
	 */
	private void initViews() {
		this.picPreview = (ImageView)ViewUtils.find(this, R.id.search_pic);
		this.titleBar = (TitleBarView)ViewUtils.find(this, R.id.titlebar);
		titleBar.setCenterText(R.string.search_result);
		titleBar.link(this);

		scrollView = (ScrollView)ViewUtils.find(this, R.id.search_pic_scrollview);
		resultList = (ListViewForScrollView)ViewUtils.find(this, R.id.search_result_list);
		results = new ArrayList<QuestionDetail>();
		resultAdapter = new QuestionListAdapter(this, results);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new PicSearchItemClickListener(this));

		noticeGroup = ViewUtils.find(this, R.id.search_notice_group);
		progressBar = (ProgressBar)ViewUtils.find(this,R.id.search_notice_progress);
		noticeText = (TextView)ViewUtils.find(this,R.id.search_notice_txt);
		noticePanda = (ImageView)ViewUtils.find(this,R.id.search_notice_panda);
	}

	/**
	 * Shows the picture in a cancelable, full-screen dialog; a tap on its dialog_layout goes to
	 * DismissDialogClickListener along with the dialog.
	 */
	private void showPreview(Uri picUri) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.picture_preview_layout,
				null);

		RelativeLayout layout = (RelativeLayout) dialogView
				.findViewById(R.id.dialog_layout);// 提示框
		ImageView preview = (ImageView) dialogView
				.findViewById(R.id.preview_pic);
		preview.setImageURI(picUri);

		Dialog dialog = new Dialog(this, R.style.pic_preview_dialog);

		Window window = dialog.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setContentView(dialogView);

		WindowManager.LayoutParams params = window.getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(params);

		dialog.setCancelable(true);
		dialog.show();

		// 设置dialog中的图片and文字的监听动作
		layout.setOnClickListener(new DismissDialogClickListener(this, dialog));
	}

	/**
	 * The group is made visible again because hideNotice may have set it to GONE.
	 */
	void showSearchFail(String msg) {
		progressBar.setVisibility(View.INVISIBLE);
		progress = -1;
		if (msg != null && !"".equals(msg)) {
			noticeText.setText(this.getString(R.string.search_result_search_fail));
		} else {
			noticeText.setText(this.getString(R.string.search_result_search_fail));
		}
		noticePanda.setImageResource(R.mipmap.panda_fail);
		noticeGroup.setVisibility(View.VISIBLE);

	}

	

	/**
	 * Stored under "picrecord" plus the millisecond time. PictureRecordActivity lists records by
	 * that prefix and rebuilds the same name from getPicTime to delete one. picContent is the
	 * first result's HTML content string.
	 */
	private void saveRecord(String picContent, List<QuestionDetail> searchResult) {
		PicSearch record = new PicSearch();
		record.setPicPath(picUri.getPath());
		record.setPicContent(picContent);
		record.setPicTime(System.currentTimeMillis());
		record.setSearchResult(searchResult);
		LocalDataStore.saveData("picrecord"+ record.getPicTime(), record, this);
	}

	private void refreshPicture() {
		picPreview.setImageURI(picUri);
	}

	/**
	 * new Handler() binds to the calling thread's Looper, so this must be called on the main
	 * thread; progressRunnable is posted after 5 ms.
	 */
	final void showSearching() {
		progressBar.setVisibility(View.VISIBLE);
		noticeText.setText(this.getString(R.string.search_result_searching));
		noticePanda.setImageResource(R.mipmap.panda_happy);
		noticeGroup.setVisibility(View.VISIBLE);
		new Handler().postDelayed(progressRunnable, 5);
	}

	Runnable progressRunnable = new ProgressUpdateRunnable(this);

	private void hideNotice() {
		noticeGroup.setVisibility(View.GONE);
		progress = -1;
	}

	/**
	 * Precondition: picUri is non-null, since getPath is called on it.
	 */
	private void sendSearchRequest() {
		Map<String, String> values = new HashMap<String, String>();
		// The same path string is sent as a form value and as the uploaded file, under the same key.
		values.put(RequestParams.picKey, picUri.getPath());

		Map<String, File> contents = new HashMap<String, File>();
		contents.put(RequestParams.picKey, new File(picUri.getPath()));

		values.put(RequestParams.numKey, "10");
		values.put(RequestParams.fieldsKey, RequestParams.defaultFields);

		RequestSender.sendRequest(this, SearchUrls.searchUrl,
				new PicSearchResponseCallback(this),
				new QuestionListTypeReference(this).getType(), values, contents);
	}

	/**
	 * Scrolls to the top before showing either outcome. Success needs isSuccess and at least one
	 * item, so an empty successful answer also shows the failure notice.
	 */
	protected void onSearchResult(ApiResult<ArrayList<QuestionDetail>> apiResult) {

		scrollView.smoothScrollTo(0, 0);
	
		if (apiResult.isSuccess() && apiResult.getData().size() > 0) {
			hideNotice();
			// onNewIntent clears the results, so these are the current picture's alone.
			results.addAll(apiResult.getData());
			resultAdapter.notifyDataSetChanged();
			// Runs after the list is filled, because the record's content comes from
			// results.get(0).
			this.saveRecord(ContentUtils.makeContentNoIndex(results.get(0),
					false), results);
		} else {
			showSearchFail(apiResult.msg);
		}
	}

	public void zoomOnClick(View view) {
		showPreview(picUri);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		  // Any requestCode is accepted. With selectedIndex 2 the third result is replaced in
		  // place; the index must also be below results.size() for results.set.
		  if(resultCode== Activity.RESULT_OK&&data!=null){
			  QuestionDetail qDetail=(QuestionDetail) data.getSerializableExtra("backQuestion");
			 
			  if(qDetail!=null&&selectedIndex>-1){
			      results.set(selectedIndex, qDetail);
			      resultAdapter.notifyDataSetChanged();
			  }
		  }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: views can only be found after setContentView, and initViews must create
		// the list and adapter before the search answer fills them.
		setContentView(R.layout.pic_search_activity);
		picUri = getIntent().getData();
		initViews();
		refreshPicture();
		sendSearchRequest();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new picture reuses this activity: the old results go, the preview is refreshed and a
		// new search is sent.
		picUri = intent.getData();
		results.clear();
		resultAdapter.notifyDataSetChanged();
		refreshPicture();
		sendSearchRequest();
	}
}
