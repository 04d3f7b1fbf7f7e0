/*
 * Settings screen: onCreate inflates the layout, titles the bar, starts feedback syncing (partly
 * on a background thread), and wires the FAQ and feedback buttons to listeners given this
 * activity.
 */
package com.zentavex.wk.search.activity;

import android.os.Bundle;

import com.zentavex.wk.search.R;
import com.zentavex.wk.search.common.BaseActivity;
import com.zentavex.wk.search.widget.TitleBarView;
import com.tools.log.ViewUtils;
import com.umeng.fb.FeedbackAgent;

public class SettingActivity extends BaseActivity{
	
	FeedbackAgent feedbackAgent;
	
	private void setupFeedback() {
		feedbackAgent = new FeedbackAgent(this);
		feedbackAgent.sync();
		feedbackAgent.openAudioFeedback();
		feedbackAgent.openFeedbackPush();
		
		// Runs the extra sync task off the UI thread, passing it this activity.
		new Thread(new FeedbackSyncTask(this)).start();
	}
	
	private void initTitleBar() {
		// titleBar is inherited from BaseActivity
		titleBar = (TitleBarView) findViewById(R.id.title_bar_view);
		titleBar.setCenterText(getString(R.string.label_setting));
		titleBar.link(this);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		// Must follow setContentView, because findViewById only finds views in the inflated
		// layout.
		initTitleBar();
		setupFeedback();
		ViewUtils.find(this, R.id.setting_faq_btn).setOnClickListener(new FaqClickListener(this));
		ViewUtils.find(this, R.id.setting_feedback_btn).setOnClickListener(new FeedbackClickListener(this));
	}
}
