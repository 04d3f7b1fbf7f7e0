/*
 * Shows one saved picture search. The record arrives as the serializable "picRecord" extra. Its
 * local image path is displayed through the shared image loader, and its list of question results
 * fills a list view nested in a scroll view. Tapping a result goes through
 * PictureRecordDetailItemClickListener, and a returned "backQuestion" replaces the entry at
 * selectedIndex. initData must run before initViews, because the views read picPath and the
 * adapter that initData prepares.
 */
package com.zentavex.wk.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.zentavex.wk.search.adapter.QuestionListAdapter;
import com.zentavex.wk.search.common.BaseActivity;
import com.zentavex.wk.search.net.ImageLoaderManager;
import com.zentavex.wk.search.model.PicSearch;
import com.zentavex.wk.search.model.QuestionDetail;
import com.zentavex.wk.search.widget.ListViewForScrollView;
import com.zentavex.wk.search.widget.NetWorkFrameLayout;
import com.zentavex.wk.search.widget.TitleBarView;
import com.tools.log.ViewUtils;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;

public class PictureRecordDetailActivity extends BaseActivity{

	private ScrollView scrollView;
	private PicSearch picRecord;
	private String picPath;
	private ImageView picImage;
	private ListViewForScrollView listView;
	private QuestionListAdapter adapter;
	ArrayList<QuestionDetail> searchResults;
	/**
	 * Index of the result that a returned question replaces; it starts at 0.
	 */
	int selectedIndex = 0;
	
	private NetWorkFrameLayout netFrameLayout;
	
	private void initData(){
		// The extra must be present: if it is missing, the cast yields null and getPicPath throws
		// a NullPointerException.
		picRecord = (PicSearch) getIntent().getSerializableExtra("picRecord");
		picPath = picRecord.getPicPath();
		searchResults = (ArrayList<QuestionDetail>) picRecord.getSearchResult();
		adapter = new QuestionListAdapter(this, searchResults);
	}
	
	private void initViews(){

		titleBar = (TitleBarView) findViewById(R.id.titlebar);
    	titleBar.setCenterText(getString(R.string.search_result));
    	titleBar.link(this);
    	
		netFrameLayout = (NetWorkFrameLayout) ViewUtils.find(this, R.id.net_framelayout);
    	netFrameLayout.initLoadView();
		
		scrollView = (ScrollView) ViewUtils.find(this, R.id.picture_record_scrollview);
		picImage = (ImageView) findViewById(R.id.picture_record_detail_iv);
		// The image loader takes a URI, so the plain file path is first wrapped with the file
		// scheme.
		String path = ImageDownloader.Scheme.FILE.wrap(picPath);
		ImageLoaderManager.getInstance(PictureRecordDetailActivity.this).getImageLoader().displayImage(path, picImage);
		
		listView = (ListViewForScrollView) findViewById(R.id.detail_lv);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PictureRecordDetailItemClickListener(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK that carries a non-null "backQuestion" changes the list, and only when
		// selectedIndex is not negative; the request code is not checked.
		if(resultCode==RESULT_OK&&data!=null){
			QuestionDetail qd = (QuestionDetail) data.getSerializableExtra("backQuestion");
			if (qd != null && selectedIndex > -1){
				searchResults.set(selectedIndex, qd);
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_picture_record_detail_layout);
		
		initData();
		initViews();
		// Runs after the nested list is bound, so the screen opens at the top, on the picture.
		scrollView.smoothScrollTo(0, 0);
		
	}
	
}
