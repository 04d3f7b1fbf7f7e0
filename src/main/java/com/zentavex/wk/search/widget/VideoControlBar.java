/*
 * Drives an inflated playback control bar for a VideoView: a play or pause button, a seek bar with
 * buffered progress, time labels, a resize button and an optional text view. setAnchorView must
 * run first, since it inflates the layout, binds the views and adds the bar to the given frame;
 * setMediaPlayer supplies the video. show and hide switch the bar's visibility. Through
 * ControlHandler, they post message 1 for a delayed hide and message 2 for a refresh about once a
 * second while the bar is visible and the video plays. The listener classes of the package read
 * and write its package-private fields.
 */
package com.zentavex.wk.search.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zentavex.wk.search.activity.R;

import java.util.Formatter;
import java.util.Locale;

/**
 * Controls for a VideoView. The controller makes itself visible
 * whenever the user touches the screen.
 *
 */
public class VideoControlBar {
    private Context context;
    private ViewGroup rootView;
    /**
     * Null until setMediaPlayer; the methods and listeners here that use it check for null first.
     */
    VideoView videoView;
    /**
     * The inflated bar; it stays null until setAnchorView, and updatePlayButton returns early
     * while it is.
     */
    private View controlBar;
    private ImageView pauseButton;
    private SeekBar seekBar;
    private ImageView resizeButton;
    private TextView openVipText;
    private TextView durationText;
    TextView currentTimeText;
    View progressBar;
    View progressMsgView;
    View bigPlayButton;
    /**
     * formatBuilder backs formatter; bindViews creates both, so formatTime needs setAnchorView to
     * have run.
     */
    StringBuilder formatBuilder;
    Formatter formatter;
    /**
     * showing is true while the bar is visible. dragging is true while the user holds the seek
     * thumb, and it freezes updateProgress and the refresh loop.
     */
    boolean showing;
    boolean dragging;
    private View.OnClickListener orientationListener;

    public VideoControlBar(Context context){
    	this.context = context;
    }
    
    private View inflateControlBar(){
    	LayoutInflater inflater = 
    			(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	// Inflated without a parent; setAnchorView then adds it to the frame with its own layout
    	// params.
    	controlBar = inflater.inflate(R.layout.videotree_control_bar, null);
    	bindViews(controlBar);
    	return controlBar;
    }
    
    /**
     * These field initializers run before the constructor body, so the listeners already exist
     * when bindViews attaches them.
     */
    private View.OnClickListener pauseClickListener = new PauseClickListener(this);
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekListener(this);
    /**
     * The handler binds to the looper of the thread that builds this object, and its hide and
     * refresh messages run there.
     */
    Handler handler = new ControlHandler(this);

    /**
     * Splits milliseconds into h:mm:ss, or into mm:ss under an hour: 3,725,000 ms is 3725 s, which
     * is 1 hour, 2 minutes and 5 seconds, shown as 1:02:05. 65,000 ms gives 01:05.
     */
    String formatTime(int timeMs){
    	int totalSeconds = timeMs / 1000;
    	int seconds = totalSeconds % 60;
    	int minutes = (totalSeconds / 60) % 60;
    	int hours = totalSeconds / 3600;
    	// The Formatter appends to this shared builder on each call, so it must be emptied first.
    	formatBuilder.setLength(0);
    	
    	if( hours > 0 ){
    		return formatter.format("%d:%02d:%02d", hours, minutes, seconds)
    				.toString();
    	}else{
    		return formatter.format("%02d:%02d", minutes, seconds)
    				.toString();
    	}
    }

    private void bindViews(View v){
    	pauseButton = (ImageView) v.findViewById(R.id.video_player_pause_play);
        if (pauseButton != null) {
        	pauseButton.requestFocus();
            pauseButton.setOnClickListener(pauseClickListener);
        }

        seekBar = (SeekBar) v.findViewById(R.id.video_player_seekbar);
        if (seekBar != null) {
        	seekBar.setOnSeekBarChangeListener(seekListener);
        }

        resizeButton = (ImageView) v.findViewById(R.id.video_player_resize);
        openVipText = (TextView) v.findViewById(R.id.video_open_vip_tv);
        durationText = (TextView) v.findViewById(R.id.video_player_duration);
        currentTimeText =
        	(TextView) v.findViewById(R.id.video_player_playtime);

        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
    }

    /**
     * Enables or disables the pause, seek and resize controls.
     *
     * @param enabled the enabled
     */
    public void setEnabled(boolean enabled) {
        // All three views must have been bound by setAnchorView, or this fails on a null view.
        pauseButton.setEnabled(enabled);
        seekBar.setEnabled(enabled);
        resizeButton.setEnabled(enabled);
    }

    final void updatePlayButton() {
        if (controlBar == null || pauseButton == null){
            return;
        }

        // The big play button is hidden while the video plays; this method does not show it again.
        if (videoView != null && videoView.isPlaying()) {
            pauseButton.setImageResource(R.drawable.video_player_pause_small);
            if (bigPlayButton != null) {
            	bigPlayButton.setVisibility(View.GONE);
            }
        } else {
        	pauseButton.setImageResource(R.drawable.video_player_play_small);
        }
    }

    /**
     * Returns the position in ms that it displayed. It returns 0 when no video is set or the user
     * is dragging, so a refresh does not undo a drag.
     */
    final int updateProgress() {
        int position = 0;
        if (videoView == null || dragging) {
        	return position;
        }

        position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        if (seekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 100L * position / duration;
                seekBar.setProgress((int) pos);
            }
            // The buffered percent from BufferingListener is drawn as the secondary progress.
            int percent = videoView.getBufferPercentage();
            seekBar.setSecondaryProgress(percent);
        }

        if (durationText != null){
        	durationText.setText(formatTime(duration));
        }
        if (currentTimeText != null){
        	currentTimeText.setText(formatTime(position));
        }
        
        return position;
    }
    
    public void changeBgOnOritationChanged(int id){
    	// Needs resizeButton to be bound by setAnchorView first.
    	resizeButton.setImageResource(id);
    }

    public void doPauseResume() {
        if (videoView == null){
            return;
        }

        if (videoView != null && videoView.isPlaying()) {
        	videoView.pause();
        } else {
        	videoView.start();
        }
        updatePlayButton();
    }
    
    public void goneOpenVip(int visibility){
    	if(openVipText != null){
    		openVipText.setVisibility(visibility);
    	}
    }

    /**
     * Show the controller on screen. It will go away
     * automatically after 5 seconds of inactivity.
     */
    public void show() {
        show(5000);
    }

    /**
     * Show the controller and hide it after a number of milliseconds
     * (0 for no time-out).
     *
     * @param timeout The timeout in milliseconds. Use 0 to show
     * the controller until hide() is called.
     */
    public void show(int timeout) {
        // The progress is refreshed and the bar made visible only when it changes from hidden to
        // shown, and only once it is attached. The play icon and the refresh loop are updated on
        // each call.
        if (!showing && rootView != null) {
        	updateProgress();
        	controlBar.setVisibility(View.VISIBLE);
            showing = true;
        }
        updatePlayButton();
        // Starts the refresh loop in ControlHandler.
        handler.sendEmptyMessage(2);
        Message msg = handler.obtainMessage(1);
        // Any pending hide is dropped, so 0 keeps the bar up and other timeouts restart the timer.
        handler.removeMessages(1);
        if (timeout != 0) {
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Remove the controller from the screen.
     *
     */
    public void hide() {
        // Does nothing before setAnchorView, or when the bar is already hidden.
        if (rootView == null || !showing){
            return;
        }

        try {
        	// Removing message 2 stops the refresh loop. A pending message 1 stays queued, and its
        	// hide call then returns early because showing is false.
        	handler.removeMessages(2);
        	controlBar.setVisibility(View.GONE);
        } catch (IllegalArgumentException ex) {
            Log.w("MediaController", "already removed");
        }
        showing = false;
    }
    
    public boolean onTouchEvent(MotionEvent event){
        // Any touch shows the bar for five seconds and reports the event as consumed.
        show(5000);
        return true;
    }
    
    public void reset(){
    	// Moves the seek bar back to the start; setAnchorView must already have bound it.
    	seekBar.setProgress(0);
    	updatePlayButton();
    }

    /**
     * Set the layout that the control bar is added to, at its bottom.
     * @param view The layout to which the controller is added.
     */
    public void setAnchorView(FrameLayout view) {
        // Called twice, this inflates and adds a second bar. Without it, show changes no
        // visibility and hide returns early.
        rootView = view;
        View contentView = inflateControlBar();
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.MATCH_PARENT, 
        		FrameLayout.LayoutParams.MATCH_PARENT);
        // The bar is a full-size child of the frame with bottom gravity.
        frameParams.gravity = Gravity.BOTTOM;
        rootView.addView(contentView, frameParams);
    }

    /**
     * Set the VideoView controlled by this bar.
     * @param player The VideoView to control
     */
    public void setMediaPlayer(VideoView player) {
        this.videoView = player;
    }
    
    public void setProgressbar(View progressBar){
        this.progressBar = progressBar;
    }
    
    public void setProgressbarMsg(View msg){
        this.progressMsgView = msg;
    }
    
    public void setBigPlayBtn(View view){
    	this.bigPlayButton = view;
    	// The view must not be null; a click on it hides it, then starts playback and shows the
    	// loading views, or hides them if the video already plays.
    	this.bigPlayButton.setOnClickListener(new BigPlayClickListener(this));
    }
    
    public void setOnChangeOrientationListener(View.OnClickListener l){
    	this.orientationListener = l;
    	// Before setAnchorView, resizeButton is null, so the listener is stored but never
    	// attached; bindViews does not attach it later.
    	if(resizeButton != null){
    		resizeButton.setOnClickListener(this.orientationListener);
    	}
    }
    
    public void setOpenVipValue(int stringId){
    	// Before setAnchorView this and setOpenVipViewListener do nothing.
    	if(openVipText != null){
    		openVipText.setText(stringId);
    	}
    }
    
    public void setOpenVipViewListener(View.OnClickListener listener){
    	if(openVipText != null){
    		openVipText.setOnClickListener(listener);
    	}
    }
}
