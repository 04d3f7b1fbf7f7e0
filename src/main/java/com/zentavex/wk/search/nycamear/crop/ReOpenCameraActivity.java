package com.zentavex.wk.search.nycamear.crop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zentavex.wk.search.activity.PicSearchActivity;
import com.zentavex.wk.search.common.BaseActivity;
import com.zentavex.wk.search.util.ContentUtils;

import java.io.File;

/**
 * Takes a photo with the device camera and hands it to PicSearchActivity as the intent data.
 */
public class ReOpenCameraActivity extends BaseActivity {
	private static final int TAKE_PHOTO = 1;
	private File pictureFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// null means the device has no camera; openCamera has already shown nocamera.
		pictureFile = ContentUtils.openCamera(this, TAKE_PHOTO);
		if (pictureFile == null) {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == TAKE_PHOTO && resultCode == RESULT_OK) {
			startActivity(new Intent(this, PicSearchActivity.class).setData(Uri.fromFile(pictureFile)));
		}
		finish();
	}
}
