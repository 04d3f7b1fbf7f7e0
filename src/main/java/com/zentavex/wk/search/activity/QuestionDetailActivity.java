/*
 * Pages through the application's shared list of question details, with one inflated page per
 * question, and plays a question's MP4 video inside the current page. onCreate runs initData, then
 * initTitleBar (which builds the pages), then the loading dialog. initVideoPage points the shared
 * view fields at one page's widgets, and bindQuestion then shows or hides the video, analysis and
 * title bar from that question's data, so a page must be set up before it is bound. Playback,
 * orientation and payment events come back through listener objects that hold this activity. On
 * Back, the question, its position and the refresh flag are returned to the caller.
 */
package com.zentavex.wk.search.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zentavex.wk.search.adapter.ImagePagerAdapter;
import com.zentavex.wk.search.common.BaseActivity;
import com.zentavex.wk.search.net.ImageLoaderManager;
import com.zentavex.wk.search.model.Authority;
import com.zentavex.wk.search.model.QuestionDetail;
import com.zentavex.wk.search.model.QuestionPrice;
import com.zentavex.wk.search.model.Video;
import com.zentavex.wk.search.util.NetworkImageGetter;
import com.zentavex.wk.search.util.SensorController;
import com.zentavex.wk.search.widget.AutoScrollViewPager;
import com.zentavex.wk.search.widget.TitleBarView;
import com.zentavex.wk.search.widget.VideoControlBar;
import com.zentavex.wk.search.widget.VideoView;
import com.tools.log.MyLog;
import com.tools.log.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>Title: QuestionDetailActivity.java</p>
 * <p>Description: 包含播放视频功能的题目详情页面</p>
 */
public class QuestionDetailActivity extends BaseActivity {

	private LinearLayout  analyzeLayout,
						  payInfoLayout,
						  payLayout;
	private TextView     payCoinText,
						 coinBalanceText;
	
	private int[] displaySize;
	//sensor
	SensorController orientationSensor;
	/**
	 * Passed to the SensorController so that orientation events reach this activity through
	 * OrientationHandler.
	 */
	private Handler handler = new  OrientationHandler(this);
	
	VideoView videoView;
	public String emptyText;//空白提醒文本
	private ImageView leftImage;
	// 作为返回值返回
	Intent resultIntent;
	// 题目和视频
	private Authority authority;// 状态
	private QuestionPrice questionPrice;//乐币支付信息
	private Video currentVideo;
	// viewpager
	public AutoScrollViewPager viewPager;
	ArrayList<QuestionDetail> questions;
	// data
	QuestionDetail currentQuestion;
	/**
	 * Index of the shown question in both questions and pageViews; it is -1 only until initData
	 * reads the "position" extra, which defaults to 0.
	 */
	int currentPosition = -1;
	private TextView videoBackText;
	// 视频缓冲或者出错提示
	private TextView errorMsgText;
	FrameLayout waitingLayout;
	private FrameLayout videoFrame;
	private ImageView playImage;
	// 自定义控制视频播放
	ImageView controlImage;
	boolean videoPrepared;
	// 视频时间条
	VideoControlBar mediaController;
	ProgressBar progressBar;
	private boolean fullScreen;
	private boolean paused = false;
	/**
	 * Playback position stored by pausePlay and sought back to by resumePlay.
	 */
	private int savedPosition = 0;
	// 是否修改过信息
	boolean refreshed = false;
	/**
	 * Ensures that only the first initPages call sets up and binds the starting page.
	 */
	private boolean firstLoad = true;// 第一次加载
	boolean resumed = false;
	/**
	 * When this is 2, the next onResume rebinds the current question and sets it back to 1.
	 */
	int resumeState = 1;
	// 加载网络图片
	NetworkImageGetter imageGetter;
	// 是否存在视频
	boolean hasVideo = false;
	
	/**
	 * One listener instance is shared by the back text, the play control and both payment layouts
	 * on every page.
	 */
	View.OnClickListener clickListener = new VideoControlClickListener(this);
    List<View> pageViews;
	private ImagePagerAdapter pagerAdapter;
	
	/**
	 * Must run before initTitleBar, because initPages indexes with currentPosition and
	 * initVideoPage sizes the video from displaySize.
	 */
	private void initData() {
		// 传递过来当前点击的题目是那一道
		currentPosition = getIntent().getIntExtra("position", 0);
		imageGetter = new NetworkImageGetter(this, ImageLoaderManager
				.getInstance(this).getImageLoader());
		emptyText = getString(R.string.common_empty);
		resultIntent = new Intent();
		displaySize = ViewUtils.getDisplaySize(this);
		orientationSensor = new SensorController(this,handler);
	}
	
	/**
	 * Whatever the visibility, the play icon is hidden and the background becomes transparent;
	 * showWaitingLayout is the counterpart that restores the gray background and the icons.
	 */
	void setWaitingVisibility(int visibility) {
		waitingLayout.setVisibility(visibility);
		playImage.setVisibility(View.GONE);// 隐去视频播放图标
		waitingLayout
				.setBackgroundColor(getResources().getColor(
						R.color.transparent));
	}
	/**
	 * The message depends on extra alone. For example, -110 is above -1004 and gives the
	 * connection-error text, while -1004 or lower, such as -1007, gives the general error text.
	 */
	void showError(int what, int extra) {
		errorMsgText.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		if (extra > -1004) {
			errorMsgText.setText(getString(R.string.video_player_error_connect));
		} else {
			errorMsgText.setText(getString(R.string.video_player_error));
		}
	}
	
	/**
	 * 
	 * <p>Title: initVideoPage</p>
	 * <p>Description: 初始化视频view方法</p>
	 * @param view
	 */
	void initVideoPage(View view, QuestionDetail question) {
		// 视频
		videoFrame = (FrameLayout) view.findViewById(R.id.videoview_frame);
		// Each call repoints the shared view fields at the given page's widgets, so later calls
		// such as bindQuestion and videoLoading act on that page.
		videoBackText = (TextView) view.findViewById(R.id.videoview_back);
		videoView = (VideoView) view.findViewById(R.id.videoview);
		progressBar = (ProgressBar) view
				.findViewById(R.id.videoview_progressBar);
		errorMsgText = (TextView) view
				.findViewById(R.id.videoview_error_msg);
		waitingLayout = (FrameLayout) view
				.findViewById(R.id.videoview_wating_layout);
		controlImage = (ImageView) view
				.findViewById(R.id.videoview_control_img);
		playImage = (ImageView) view.findViewById(R.id.paper_paly_img);
		// 视频
		waitingLayout.setBackgroundColor(Color.parseColor("#E5E5E5"));
		// Each page starts with a gray cover and the play icon showing.
		playImage.setVisibility(View.VISIBLE);// 显示图片
		// 监听返回
		videoBackText.setOnClickListener(clickListener);
		// 监听视频播放
		controlImage.setOnClickListener(clickListener);
		// 是否购买的内容显示
		analyzeLayout = (LinearLayout) ViewUtils.find(view, R.id.question_answer_analyze_layout);
		//付费信息
		payInfoLayout = (LinearLayout) ViewUtils.find(view, R.id.video_pay_info_layout);
		payLayout = (LinearLayout) ViewUtils.find(view, R.id.video_pay_layout);
		payCoinText = (TextView) ViewUtils.find(view, R.id.video_pay_coin_tv);
		coinBalanceText = (TextView) ViewUtils.find(view, R.id.coin_balance_tv);
		payInfoLayout.setOnClickListener(clickListener);
		payLayout.setOnClickListener(clickListener);
		// 视频和视频播放控制器
		if (videoView.getmMediaController() == null) {
			// A VideoView that already holds a control bar keeps it, so revisiting a page does not
			// build a second bar; otherwise a new bar is anchored to this page's video frame.
			mediaController = new VideoControlBar(this);
			FrameLayout anchor = (FrameLayout) view.findViewById(R.id.videoview_frame);
			mediaController.setAnchorView(anchor);
		} else {
			mediaController = videoView.getmMediaController();
		}
		mediaController.setOnChangeOrientationListener(new OrientationToggleClickListener(this));
		mediaController.setOpenVipViewListener(new ClickCounterListener(this));
		videoView.setMediaController(mediaController);
		// The video fills the screen width, and its height is 0.69 of that width. For example, a
		// 1080-pixel width gives (int)(1080*0.69f) = 745 pixels.
		videoView.setLayoutParams(new LinearLayout.LayoutParams(displaySize[0],(int) (displaySize[0]*0.69f)));
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		videoView.setOnCompletionListener(new VideoCompletionListener(this));
		videoView.setOnErrorListener(new VideoErrorListener(this));
		videoView.setOnStateChangedListener(new VideoStateChangeListener(this));
		
	}

	

	/**
	 * 
	 * <p>Title: bindQuestion</p>
	 * <p>Description: 绑定数据</p>
	 * @param question
	 */
	void bindQuestion(QuestionDetail question) {
		// 隐藏解析和视频
		analyzeLayout.setVisibility(View.GONE);
		// Analysis and video start hidden. A question with a non-empty MP4 URL hides the title
		// bar, shows the video and the analysis, starts loading and sets up the orientation
		// sensor. A question without a video brings back the title bar and the analysis. A null
		// question brings back only the title bar.
		videoFrame.setVisibility(View.GONE);
		if (question != null){
			// 设置视频地址
			currentVideo = null;
			// currentVideo is cleared just above, so a question without a video never keeps the
			// previous question's video.
			if(question.getVideoDetail() !=null && question.getVideoDetail().getVideo() != null){
				currentVideo = question.getVideoDetail().getVideo();
			}
			authority = question.getAuthority();
			questionPrice = question.getQuestionPrice();
			if (currentVideo!= null && currentVideo.getVideo_url_mp4() != null && !currentVideo.getVideo_url_mp4().equals("")){
				analyzeLayout.setVisibility(View.GONE);
				titleBar.setVisibility(View.GONE);
				videoFrame.setVisibility(View.VISIBLE);
				hasVideo = true;
				payInfoLayout.setVisibility(View.GONE);
				//显示解析
				analyzeLayout.setVisibility(View.VISIBLE);
				videoLoading(currentVideo.getVideo_url_mp4());
				// The orientation sensor is set up only for questions that have a video.
				orientationSensor.initSensor(); 
			} else {
				videoFrame.setVisibility(View.GONE);
				titleBar.setVisibility(View.VISIBLE);
				analyzeLayout.setVisibility(View.VISIBLE);
			}
		} else {
			titleBar.setVisibility(View.VISIBLE);
			videoFrame.setVisibility(View.GONE);
		}		
	}

	/**
	 * Builds one page per shared question, and each page starts an asynchronous ContentLoadTask to
	 * fill its text views. On the first load, the starting page's widgets are bound. Position 0 is
	 * also bound here directly; other start positions rely on setCurrentItem reporting the page
	 * change to QuestionPageChangeListener, which binds the selected page.
	 */
	private void initPages() {
		questions = application.getQuestionDetailArrayList();
		if (null != questions) {
			viewPager = (AutoScrollViewPager) findViewById(R.id.videoview_viewpager);
			pageViews = new ArrayList<View>();
			LayoutInflater mInflater = getLayoutInflater();
			for (QuestionDetail question : questions) {
				View view = mInflater.inflate(R.layout.study_paper_question_detail_layout, null);
				loadPageContent(view, question);
				pageViews.add(view);
			}
			pagerAdapter = new ImagePagerAdapter(pageViews);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(new QuestionPageChangeListener(this));
			
		}
		// Precondition: currentPosition must lie between 0 and size-1, or get throws
		// IndexOutOfBoundsException.
		if (null != questions && questions.size() > 0 && firstLoad) {
			currentQuestion = questions.get(currentPosition);
			initVideoPage(pageViews.get(currentPosition),
					questions.get(currentPosition));
			firstLoad = false;
			if (currentPosition == 0) {
				bindQuestion(currentQuestion);
			}
		}
		viewPager.setCurrentItem(currentPosition);
		
	}

	

	/**
	 * Content, analysis and answer are filled by an AsyncTask, so page creation does not wait for
	 * any download.
	 */
	private void loadPageContent(View view, QuestionDetail qd) {
		TextView contentView =(TextView) view.findViewById(R.id.content_tv);
		TextView analyzeView =(TextView) view.findViewById(R.id.analyze_tv);
		TextView answerView =(TextView) view.findViewById(R.id.answer_tv);
		//download and load content
		new ContentLoadTask(this).execute(qd,contentView,analyzeView,answerView);
	}

	/**
	 * The pages are built last, after titleBar is assigned, because bindQuestion shows and hides
	 * the title bar.
	 */
	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.titlebar);
		titleBar.setCenterText("题目详情");
		leftImage = (ImageView) ViewUtils.find(titleBar,R.id.titlebar_left_image);
		leftImage.setOnClickListener(new ReturnResultClickListener(this));
		initPages();
	}

	// 全屏播放设置
	private void enterFullScreen() {
		// Paging stays disabled until exitFullScreen turns it back on.
		videoBackText.setVisibility(View.GONE);
		viewPager.setScrollble(false);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mediaController.changeBgOnOritationChanged(R.mipmap.video_player_norscreen);
		mediaController.show();
		fullScreen = true;
	}

	// 取消全屏，返回设置
	private void exitFullScreen() {
		videoBackText.setVisibility(View.VISIBLE);
		viewPager.setScrollble(true);
		WindowManager.LayoutParams attr = getWindow().getAttributes();
		attr.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		getWindow().setAttributes(attr);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		mediaController.changeBgOnOritationChanged(R.mipmap.video_player_fullscreen);
		mediaController.show();
		fullScreen = false;
	}

	private void hideError() {
		errorMsgText.setVisibility(View.GONE);
	}

	final void showWaitingLayout() {
		waitingLayout.setVisibility(View.VISIBLE);
		waitingLayout.setBackgroundColor(getResources().getColor(R.color.gray_e5));
		playImage.setVisibility(View.VISIBLE);
		controlImage.setVisibility(View.VISIBLE);
	}

	/**
	 * After a purchase, the current question's authority status is set to 1 and the question is
	 * written back into the shared list, so the page keeps that state.
	 */
	private void markAuthorized() {
		Authority au = currentQuestion.getAuthority();
		au.setStatus(1);
		currentQuestion.setAuthority(au);
		questions.set(currentPosition, currentQuestion);
	}

	/**
	 * The sensor's stretch flag tracks the requested orientation. When it is true, it becomes
	 * false and landscape is requested; when it is false, it becomes true and portrait is
	 * requested.
	 */
	public void changeOrientation() {
		if(orientationSensor.getStretch_flag()) {
			orientationSensor.setStretch_flag(false);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			orientationSensor.setStretch_flag(true);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
	/**
	 * Acts only on a landscape argument, and then only when landscape is currently requested, by
	 * asking for portrait; any other state changes nothing.
	 */
	public void changeOrientation(int state) {
		if(state ==	ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} 
	}
	
	/**
	 * 
	 * <p>Title: onActivityResult</p>
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-OK result, including a cancel, leaves the screen as it was. On RESULT_OK, the
		// analysis is shown, and a question with a video URL is marked authorized and its video
		// reloaded; otherwise a toast reports the invalid address.
		if (resultCode == RESULT_OK) {// 购买成功
			analyzeLayout.setVisibility(View.VISIBLE);
			if (null != currentVideo && null != currentVideo.getVideo_url_mp4()) {
				hasVideo = true;
				payInfoLayout.setVisibility(View.GONE);
				markAuthorized();
				videoLoading(currentVideo.getVideo_url_mp4());
				MyLog.debugObject("jdoe","onActivityResult " + savedPosition);
			} else {
				Toast.makeText(this, "视频地址无效", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The display size is read again because width and height swap when the orientation
		// changes.
		int[] displaySize = ViewUtils.getDisplaySize(this);
		MyLog.debug("onConfigurationChanged " + "-----");
		// A true stretch flag means portrait. In that case full screen is left and the video keeps
		// its current aspect ratio at the new width; for example, a 1920 by 1080 view with a 1080
		// width gives 1080*1080/1920 = 607 after integer division. A width of 0 skips the scaling
		// instead of dividing by zero. A false flag fills the whole screen.
		if (orientationSensor.getStretch_flag()) {
			int width = videoView.getWidth();
			int height = videoView.getHeight();
			exitFullScreen();
			if (width > 0) {
				videoView.setVideoScale(displaySize[0], displaySize[0] * height
						/ width);
			}
		} else {
			enterFullScreen();
			videoView.setVideoScale(displaySize[0], displaySize[1]);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.study_paper_question_detail_activity);
		initData();
		initTitleBar();
		initLoadingDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first undoes a landscape request or a reversed orientation and releases the sensor.
		// Only when neither applies does it return the question, position and refresh flag with
		// RESULT_OK and finish. Other keys report false as not handled.
		boolean handle = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			//判断是否当前是横屏状态
			System.out.println(getRequestedOrientation());
			if(getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				orientationSensor.setStretch_flag(true);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				orientationSensor.unregisterSensor();
			} else if(orientationSensor.getReverse_flag()){
				orientationSensor.unregisterSensor();
				orientationSensor.setStretch_flag(true);
				orientationSensor.setReverse_flag(false);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				
			} else {
				resultIntent.putExtra("backQuestion", currentQuestion);
				resultIntent.putExtra("position", currentPosition);
				resultIntent.putExtra("isRefresh", refreshed);
				setResult(RESULT_OK, resultIntent);
				finish();
			}
			break;
		default:
			handle = false;
			break;
		}
		return handle;
	}

	@Override
	public void onPause() {
		super.onPause();
		pausePlay();
		orientationSensor.unregisterAllSensor();// 取消监听
	}

	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		// Playback and the sensors come back only if pausePlay ran before this resume.
		if (paused) {
			// The waiting layout is there only once a question's page was set up.
			if (waitingLayout != null) {
				showWaitingLayout();
			}
			resumePlay();
			orientationSensor.registerAllSensor();
		}
		if(resumeState == 2) {
			//刷新当前的数据
			bindQuestion(currentQuestion);
			resumeState = 1;
		}
		
	}

	/**
	 * paused is set even before any video view exists, so the next onResume still registers the
	 * sensors again.
	 */
	public void pausePlay() {
		paused = true;
		if (videoView != null) {
			savedPosition = videoView.getCurrentPosition();
			videoView.pause();
		}
	}
	public void resertPayState() {
		videoView.stopPlayback();
	}


	public void resumePlay() {
		paused = false;
		if (videoView != null) {
			videoView.seekTo(savedPosition);
		}
	}

	/**
	 * Requires that initVideoPage has already bound this page's views. It clears any error, covers
	 * the video with the progress bar and waiting layout, hides the play control and marks the
	 * video unprepared before the new path is set.
	 */
	public void videoLoading(String videoUrl) {
		MyLog.debug("loadingVideo" + "-------");
		hideError();
		progressBar.setVisibility(View.VISIBLE);
        waitingLayout.setVisibility(View.VISIBLE);
        controlImage.setVisibility(View.GONE);
        videoPrepared = false;
		videoView.setVideoPath(videoUrl);
	}
	
	
	
}
