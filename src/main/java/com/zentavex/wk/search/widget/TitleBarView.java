/*
 * Title bar built from the common_titlebar layout: a left image, a center title, a fixed right
 * image, and a right-side container that gets buttons at runtime. Both constructors look up the
 * views once in initView, and the left image starts with a TitleBarBackListener bound to this bar.
 * The add methods append views to rightGroup in call order, and both text overloads also record
 * their views in rightTvs. setRightTextView instead keeps one view in rightTextView, which
 * setRightTvText and setRightVisibit then change. goBack finishes whichever activity was passed to
 * link.
 */
package com.zentavex.wk.search.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentavex.wk.search.activity.R;
import com.tools.log.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TitleBarView extends LinearLayout {

    private ImageView leftImage;// 左侧图片

    private TextView centerText;// 中间标题

    private ImageView rightImage;// 右侧图片

    private LinearLayout rightGroup;// 右侧布局

    private TextView rightTextView;
    /**
     * Holds the text views made by the two addRightTextView overloads. Views from setRightTextView
     * or addRightImageView are not listed here.
     */
    private List<TextView> rightTvs;

    /**
     * Set only by link; until then goBack does nothing.
     */
    private Activity activity;

    public TitleBarView(Context context) {
        super(context);
        initView();
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        inflate(getContext(), R.layout.common_titlebar, this);

        leftImage = (ImageView) ViewUtils.find(this, R.id.titlebar_left_image);

        rightImage = (ImageView) ViewUtils.find(this, R.id.titlebar_right_image);

        centerText = (TextView) ViewUtils.find(this, R.id.titlebar_center_text);

        rightGroup = (LinearLayout) ViewUtils.find(this, R.id.titlebar_right_group);

        // The default back listener receives this bar; either setLeftImageView overload can
        // replace it.
        leftImage.setOnClickListener(new TitleBarBackListener(this));

        // Created after the views are looked up, so it exists before any add method can run.
        rightTvs = new ArrayList<TextView>();// 右侧文字list
    }

    public ImageView addRightImageView(int resId, OnClickListener listener){
    	ImageView image = new ImageView(getContext());
    	// The button is a 44dp square, converted to pixels for the screen density.
    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dip2px(getContext(), 44), ViewUtils.dip2px(getContext(), 44));
    	image.setImageResource(resId);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        rightGroup.addView(image, params);
        if (listener != null)
        	image.setOnClickListener(listener);
    	return image;
    }
    
    /**
     * 实例化右侧文字
     *
     * @param id
     * @param listener
     */
    public TextView addRightTextView(int id, OnClickListener listener) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils.dip2px(getContext(), 44), ViewUtils.dip2px(getContext(), 44));
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundResource(R.drawable.titlebar_text_bg);
        textView.setGravity(Gravity.CENTER);
        // The int overload of setText treats id as a string resource id, not as text.
        textView.setText(id);
        rightGroup.addView(textView, params);
        if (listener != null)
            textView.setOnClickListener(listener);
        rightTvs.add(textView);
        return textView;
    }

    /**
     * 实例化右侧文字
     *
     * @param name
     * @param drawable
     * @param listener
     */
    public TextView addRightTextView(String name, int drawable, OnClickListener listener) {
        TextView textView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // setMargins takes raw pixels, so this 15px right gap is not scaled for density.
        params.setMargins(0, 0, 15, 0);
        textView.setTextColor(Color.WHITE);
        // Zero means no background was given, and the default province_select_bg is used.
        if(drawable == 0){
        	textView.setBackgroundResource(R.mipmap.province_select_bg);
        }else{
        	textView.setBackgroundResource(drawable);
        }
        textView.setGravity(Gravity.CENTER);
        textView.setText(name);
        params.gravity = Gravity.CENTER;
        rightGroup.addView(textView, params);
        if (listener != null)
            textView.setOnClickListener(listener);
        rightTvs.add(textView);
        return textView;
    }

    /**
     * 设置右侧文字
     *
     * @param rightText
     * @param resId
     * @param listener
     */
    public TextView setRightTextView(String rightText, int resId, OnClickListener listener) {
        // Each call creates and adds a new view. An earlier one stays in rightGroup, but the
        // field, and so setRightTvText and setRightVisibit, only reach the newest. It is not added
        // to rightTvs.
        rightTextView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 15, 0);
        rightTextView.setTextColor(Color.WHITE);
        if(resId == 0){
        	rightTextView.setBackgroundResource(R.mipmap.province_select_bg);
        }else{
        	rightTextView.setBackgroundResource(resId);
        }
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setText(rightText);
        params.gravity = Gravity.CENTER;
        rightGroup.addView(rightTextView, params);
        if (listener != null) {
            rightTextView.setOnClickListener(listener);
        }
        return rightTextView;
    }

    public void setRightTvText(String rightText) {
        // rightTextView is null until setRightTextView has run, so that call must come first.
        rightTextView.setText(rightText);
    }

    // Visibility 1 visible  2 gone
    public void setRightVisibit(int visibility) {
        // Only 1 (VISIBLE) and 2 (GONE) do anything; any other value is ignored.
        switch (visibility) {
            case 1:
                rightTextView.setVisibility(VISIBLE);
                break;
            case 2:
                rightTextView.setVisibility(GONE);
                break;
        }

    }

    public void disableLeftImageView() {
        if (leftImage != null) {
            leftImage.setVisibility(View.GONE);
        }
    }

    public void setLeftImageView(int resId, OnClickListener listener) {
        if (leftImage != null) {
            // A resId of 0 keeps the current image, and a null listener keeps the current one,
            // which by default is the back listener.
            if (resId != 0)
                leftImage.setImageResource(resId);
            if (listener != null)
                leftImage.setOnClickListener(listener);

        }
    }

    public void setLeftImageView(
            OnClickListener listener) {
        if (leftImage != null) {
            if (listener != null)
                leftImage.setOnClickListener(listener);
        }
    }

    public void setCenterText(int resId) {
        if (centerText != null) {
            centerText.setText(resId);
        }
    }

    public void setCenterText(String name) {
        if (centerText != null) {
            centerText.setText(name);
        }
    }

    public TextView getCenterTv() {
        return centerText;
    }

    public ImageView getLeftIv() {
        return leftImage;
    }

    public ImageView getRightIv() {
        return rightImage;
    }


    public List<TextView> getRightTvs() {
        // Returns the list itself, so changes the caller makes to it show up here too.
        return rightTvs;
    }


    /**
     * 设置右侧图片和事件，自动设置显示
     *
     * @param resId
     * @param listener
     */
    public void setRightImg(int resId,
                            OnClickListener listener) {
        // Making the image visible here means callers need no separate visibility call.
        if (rightImage != null) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(resId);
            if (listener != null) {
                rightImage.setOnClickListener(listener);
            }
        }
    }

    public void setRightImg(int resId) {
        if (rightImage != null) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(resId);
        }
    }

    public void link(Activity activity) {
        this.activity = activity;
    }

    public void goBack() {
        if (activity != null) {
            activity.finish();
        }
    }

}
