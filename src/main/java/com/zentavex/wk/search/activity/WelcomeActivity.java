/*
 * Welcome flow that shows three inflated pages in a ViewPager through WelcomePagerAdapter. The
 * join image on the third page calls goToMain, which opens MainActivity and finishes this activity
 * so it is left off the back stack.
 */
package com.zentavex.wk.search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zentavex.wk.search.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

	public ViewPager viewPager;
    private List<View> pages;
    private ImageView joinButton;

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pages = new ArrayList<View>();
		LayoutInflater mInflater = getLayoutInflater();
		View one = mInflater.inflate(R.layout.welcome_one, null);
		View two = mInflater.inflate(R.layout.welcome_two, null);
		View three = mInflater.inflate(R.layout.welcome_three, null);
		 // The join button exists only in the third layout, so it is looked up in that inflated
		 // view rather than in the activity.
		 joinButton = (ImageView) three.findViewById(R.id.welcome_join_in);
		pages.add(one);
		pages.add(two);
		pages.add(three);
		viewPager.setAdapter(new WelcomePagerAdapter(this,pages));
		viewPager.setCurrentItem(0);
		joinButton.setOnClickListener(new WelcomeJoinClickListener(this));
	}

	final void goToMain() {
		Intent intent = new Intent(this,
				MainActivity.class);
		startActivity(intent);
		 finish();
	} 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		initViews();
	}
}
