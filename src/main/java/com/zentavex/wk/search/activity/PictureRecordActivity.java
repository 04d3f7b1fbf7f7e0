/*
 * Lists saved picture searches. It reads every stored object whose name has the "picrecord"
 * prefix, reverses the order the names came in, and shows them through a PictureRecordAdapter in a
 * swipe-menu list. Row clicks and menu clicks go to listeners built with this activity.
 * deleteRecord drops one record from storage and from the list, and switches to the no-data view
 * when none remain.
 */
package com.zentavex.wk.search.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.zentavex.wk.search.adapter.PictureRecordAdapter;
import com.zentavex.wk.search.common.BaseActivity;
import com.zentavex.wk.search.model.PicSearch;
import com.zentavex.wk.search.swipeMenuCreator.MenuCreator;
import com.zentavex.wk.search.swipeMenuCreator.SwipeMenuListView;
import com.zentavex.wk.search.widget.NetWorkFrameLayout;
import com.zentavex.wk.search.widget.TitleBarView;
import com.tools.log.LocalDataStore;
import com.tools.log.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PictureRecordActivity extends BaseActivity {
	private SwipeMenuListView recordList;
	List<PicSearch> records;
	private PictureRecordAdapter adapter;
	private MenuCreator menuCreator;
	private BitmapFactory.Options decodeOptions;
	int marginPx;
	private int layoutMode;
	private NetWorkFrameLayout netFrame;

	private void initMenu() {
		marginPx = ViewUtils.dip2px(this, 10);
		menuCreator = new PictureRecordMenuCreator(this);
		recordList.setMenuCreator(menuCreator);
	}

	/**
	 * Reads the record's time before removing it, because the file name "picrecord" plus that time
	 * is rebuilt from it. Removing the record from records also removes its row, since the adapter
	 * holds the same list.
	 */
	final void deleteRecord(int position) {
		getFileStreamPath("picrecord"+records.get(position).getPicTime()).delete();
		records.remove(position);
		this.adapter.notifyDataSetChanged();
		if (this.records.isEmpty()) {
			this.netFrame.showNoDataView();
		}
	}

	private void loadRecords() {
		this.records = new ArrayList<PicSearch>();
		ArrayList<String> fileNames=LocalDataStore.getDatasName("picrecord", this);
		// A null or empty name list leaves records empty, which initViews turns into the no-data
		// view.
		if(fileNames!=null&&fileNames.size()>0){
		    for(String file:fileNames){
		    	records.add((PicSearch) LocalDataStore.readData(file, this));
		    }
			Collections.reverse(records);
		}
	}

	private void initViews() {
		titleBar = (TitleBarView) this.findViewById(R.id.titlebar);
		titleBar.setCenterText(this.getString(R.string.pic_record));
		titleBar.link(this);
		netFrame = (NetWorkFrameLayout) ViewUtils.find(this,
				R.id.net_framelayout);
		netFrame.initLoadView();

		decodeOptions = new BitmapFactory.Options();
		// An inSampleSize of 4 decodes at a quarter of the width and height, which is one
		// sixteenth of the pixels.
		decodeOptions.inSampleSize = 4;
		layoutMode = 1;
		recordList = (SwipeMenuListView) this.findViewById(R.id.record_lv);

		if (records.isEmpty()) {
			netFrame.showNoDataView();
		}
		Log.v("list", records.toString());
		adapter = new PictureRecordAdapter(this,records);
		recordList.setAdapter(adapter);
		
	}

	private void bindListeners() {
		this.recordList.setOnItemClickListener(new PictureRecordItemClickListener(this));
		recordList.setOnMenuItemClickListener(new PictureRecordMenuItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_picture_record_layout);
		// loadRecords must run first because initViews reads records. initViews must set
		// recordList before initMenu and bindListeners use it.
		loadRecords();
		initViews();
		initMenu();
		bindListeners();
	}
}
