/*
 * Builds the home screen, where a text button, an image and a banner layout each get a click
 * listener built from this activity. The banner holds a ViewFlipper of four inflated advert pages,
 * and each page's close image gets a listener that is handed the banner layout. onCreate decides
 * whether the banner is shown and flipping from a boolean kept in BaseApplication's shared values,
 * and writes that value back as true when it reads false.
 */
package com.zentavex.wk.search.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zentavex.wk.search.common.AppConstants;
import com.zentavex.wk.search.common.BaseActivity;
import com.zentavex.wk.search.common.BaseApplication;
import com.tools.log.ViewUtils;

public class MainActivity extends BaseActivity {

	private BaseApplication app;
	private TextView cameraButton;
	private ImageView clickImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// The cast works only if the manifest names BaseApplication as the application class;
		// otherwise it throws ClassCastException.
		app = (BaseApplication) getApplicationContext();

		cameraButton = (TextView) ViewUtils.find(this, R.id.camera_record);
		cameraButton.setOnClickListener(new OpenPictureRecordListener(this));

		clickImage = (ImageView) ViewUtils.find(this, R.id.click_img);
		clickImage.setOnClickListener(new OpenCameraClickListener(this));

		RelativeLayout tipsLayout = (RelativeLayout) ViewUtils.find(this,
				R.id.bannear_layout);
		tipsLayout.setOnClickListener(new WebsiteClickListener(this));

		final ViewFlipper flipper = (ViewFlipper) findViewById(R.id.flipper);
		// 在ViewFlipper翻页的时候上加入以下View
		View view1 = LayoutInflater.from(this).inflate(
				R.layout.dvertisemen_layout1, null);
		View view2 = LayoutInflater.from(this).inflate(
				R.layout.dvertisemen_layout2, null);
		View view3 = LayoutInflater.from(this).inflate(
				R.layout.dvertisemen_layout3, null);
		View view4 = LayoutInflater.from(this).inflate(
				R.layout.dvertisemen_layout4, null);
		// The pages are inflated with no parent, so each close image must be found inside its own
		// page view, because the activity's findViewById cannot see them yet.
		View closeImage1 = view1.findViewById(R.id.close_img);
		closeImage1.setOnClickListener(new HideViewClickListener(this,
				tipsLayout));
		View closeImage2 = view2.findViewById(R.id.close_img);
		closeImage2.setOnClickListener(new HideLayoutClickListener(this,
				tipsLayout));
		View closeImage3 = view3.findViewById(R.id.close_img);
		closeImage3.setOnClickListener(new HideTipLayoutClickListener(this,
				tipsLayout));
		View closeImage4 = view4.findViewById(R.id.close_img);
		closeImage4.setOnClickListener(new HideMaskLayoutClickListener(this,
				tipsLayout));

		flipper.addView(view1);
		flipper.addView(view2);
		flipper.addView(view3);
		flipper.addView(view4);

		flipper.setInAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_in));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this,
				R.anim.push_left_out));

		// Trace: a stored true shows the banner and starts automatic flipping. Anything else hides
		// the banner and stores true, so a later creation that reads the value back takes the
		// first branch. The flipper is started only in the first branch.
		if (app.getShareBooleanValues(AppConstants.isFirstKey)) {
			tipsLayout.setVisibility(View.VISIBLE);
			flipper.startFlipping();
		} else {
			tipsLayout.setVisibility(View.GONE);
			app.setShareValues(AppConstants.isFirstKey, true);
		}
	}

}
