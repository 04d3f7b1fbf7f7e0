/*
 * Click handler that opens AppConstants.apkUrl with an ACTION_VIEW intent, leaving it to whichever
 * app handles that URI; if no app handles it, startActivity throws.
 */
package com.zentavex.wk.search.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zentavex.wk.search.common.AppConstants;

class WebsiteClickListener implements View.OnClickListener {

	final MainActivity activity;

	WebsiteClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse(AppConstants.apkUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}

}
