/*
 * Shows a titled screen with a loading dialog and a WebView that opens the page at
 * AppConstants.apkUrl, with the WebView cache turned off so the page is fetched again each time.
 */
package com.zentavex.wk.search.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zentavex.wk.search.common.AppConstants;
import com.zentavex.wk.search.common.BaseActivity;

public class DownLoadActivity extends BaseActivity{
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download);
	    initLoadingDialog();
        // setContentView must come first, because setupWebView looks up R.id.download_web in that
        // layout and findViewById finds nothing before it is set.
        setupWebView();
    }
    
   
	private WebView webView;
    
    private void setupWebView() {
		initTitleBar(R.string.download);
		titleBar.link(this);
        webView = (WebView) findViewById(R.id.download_web);
        
        WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//表示不使用缓存
        
        webView.loadUrl(AppConstants.apkUrl);
    }
}
