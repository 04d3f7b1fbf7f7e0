/*
 * Base for the app's activities. onCreate hides the window title and registers the activity with
 * BaseApplication, and onDestroy unregisters it and dismisses any loading dialog. Pause and resume
 * are reported to Umeng analytics. Subclasses call initTitleBar after setting a layout that
 * contains R.id.titlebar, and call initLoadingDialog before using loadingDialog.
 */
package com.zentavex.wk.search.common;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.zentavex.wk.search.activity.R;
import com.zentavex.wk.search.widget.TitleBarView;
import com.tools.log.ViewUtils;
import com.tools.widget.LoadingDialogBuilder;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends FragmentActivity {
	/** 对话框 loading */
	protected Dialog loadingDialog;
	public TitleBarView titleBar;
	public BaseApplication application;

	public void initLoadingDialog(){
		// Only builds the dialog, and showing it is left to subclasses; a tap outside the dialog
		// or the back key cancels it.
		loadingDialog = new LoadingDialogBuilder(this).setMessage(R.string.operator_loading).create();
		loadingDialog.setCanceledOnTouchOutside(true);
		loadingDialog.setCancelable(true);
	}

	public void initTitleBar(int res){
		// Looks the bar up in this activity, so the layout that holds R.id.titlebar must already
		// be set.
		titleBar = (TitleBarView)ViewUtils.find(this,R.id.titlebar);
		titleBar.setCenterText(res);
	}

	public void initTitleBar(String title){
		titleBar = (TitleBarView)ViewUtils.find(this,R.id.titlebar);
		titleBar.setCenterText(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this runs before
		// everything else.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		application = (BaseApplication) this.getApplicationContext();
       	application.addActivity(this);
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the addActivity call in onCreate, so the shared list holds only activities that
        // have not been destroyed.
        application.getActivities().remove(this);
        // Null when initLoadingDialog was never called.
        if(loadingDialog!=null){
        	loadingDialog.dismiss();
        }
    }

    // Umeng analytics
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
