/*
 * SurfaceView that plays one video URI through a MediaPlayer and keeps a VideoControlBar in step
 * with it. setVideoURI stores the URI and calls openVideo, which builds a new player only when
 * both videoUri and surfaceHolder are non-null. Preparation is asynchronous. Until isPrepared is
 * true, start and seekTo only record startWhenPrepared and seekWhenPrepared, and the position,
 * duration and playing queries return 0, -1 or false. State codes go to the state listener: 0 on
 * open, 1 on a start request, 3 when playback really starts and 4 on pause. Once the video size is
 * known, measuring keeps its aspect ratio.
 */
package com.zentavex.wk.search.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.tools.log.MyLog;

import java.io.IOException;
import java.util.HashMap;

public class VideoView extends SurfaceView
{
    String TAG = "VideoView";

    private Uri videoUri;
    SurfaceHolder surfaceHolder = null;
    VideoControlBar mediaController;
    MediaPlayer mediaPlayer = null;
    Context context;

    /**
     * Changed only through setState, which callers invoke only when stateChangedListener is set,
     * so without a listener it stays at its initial 0.
     */
    private int currentState;
    /**
     * A value of -1 means unknown. getDuration caches the first positive value the player reports.
     */
    private int duration;

    MediaPlayer.OnCompletionListener onCompletionListener;
    MediaPlayer.OnPreparedListener onPreparedListener;
    OnStateChangedListener stateChangedListener;
    MediaPlayer.OnErrorListener onErrorListener;
    MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener;
    PlaybackHook sizeChangeListener;

    int videoWidth;
    int videoHeight;
    /**
     * Width and height last passed to surfaceChanged.
     */
    int surfaceWidth;
    int surfaceHeight;
    /**
     * Reset to 0 on each open; getBufferPercentage reports it only while a player exists.
     */
    int bufferPercentage;
    /**
     * Milliseconds requested through seekTo before the player was prepared. A later request
     * overwrites an earlier one.
     */
    int seekWhenPrepared;

    boolean isPrepared = false;
    boolean startWhenPrepared;

    /**
     * These internal listeners are built with this view and registered on every new player in
     * openVideo. The public set*Listener methods only store the separate caller-facing fields.
     */
    MediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener = new VideoSizeListener(this);
    MediaPlayer.OnPreparedListener onPreparedInternalListener = new PreparedListener(this);
    private MediaPlayer.OnCompletionListener onCompletionInternalListener = new CompletionListener(this);
    private MediaPlayer.OnErrorListener onErrorInternalListener = new ErrorListener(this);
    private MediaPlayer.OnBufferingUpdateListener onBufferingUpdateInternalListener = new BufferingListener(this);
    SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);

    public VideoView(Context context)
    {
        super(context);
        this.context = context;

        initVideoView();
    }

    public VideoView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);

        this.context = context;

        initVideoView();
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        initVideoView();
    }

    private void initVideoView()
    {
        videoWidth = 0;
        videoHeight = 0;
        getHolder().addCallback(surfaceCallback);
        // MediaPlayer output on older Android versions needs the push-buffers surface type; newer
        // versions set it on their own.
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Taking focus lets onKeyDown receive media keys.
        requestFocus();
    }

    /**
     * stateChangedListener is dereferenced without a null check, so every caller checks it before
     * calling.
     */
    final void setState(int currentState)
    {
        this.currentState = currentState;
        stateChangedListener.onStateChanged(mediaPlayer, currentState);
    }

    final void openVideo()
    {
        if (videoUri == null || surfaceHolder == null)
        {
            return;
        }

        // Broadcasts the stock music player's pause command so its audio does not play over this
        // video.
        Intent i = new Intent("com.android.music.musicservicecommand");
        i.putExtra("command", "pause");
        this.context.sendBroadcast(i);

        if (mediaPlayer != null)
        {
            // Any earlier player is reset and released first, so this view holds at most one
            // player.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        try
        {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(onPreparedInternalListener);
            mediaPlayer.setOnVideoSizeChangedListener(onVideoSizeChangedListener);

            isPrepared = false;
            Log.v(TAG, "reset duration to -1 in openVideo");
            // Marks the duration as unknown until getDuration reads it after preparation.
            duration = -1;
            mediaPlayer.setOnCompletionListener(onCompletionInternalListener);
            mediaPlayer.setOnErrorListener(onErrorInternalListener);
            mediaPlayer.setOnBufferingUpdateListener(onBufferingUpdateInternalListener);
            bufferPercentage = 0;
            // setDataSource may throw IOException or IllegalArgumentException; both are handled by
            // the catch blocks below.
            mediaPlayer.setDataSource(context, videoUri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once; the ready signal reaches onPreparedInternalListener later.
            mediaPlayer.prepareAsync();
            if (stateChangedListener != null){
                setState(0);
            }

            MyLog.debug("video---------prepareAsync");

            // The controller is attached now but disabled, because isPrepared is still false.
            attachMediaController();
        }
        catch (IOException ex)
        {
            Log.w(TAG, "Unable to open content: " + videoUri, ex);
            // Open failures go through the same internal error listener as playback errors, with
            // MEDIA_ERROR_UNKNOWN and an extra of 0.
            onErrorInternalListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        catch (IllegalArgumentException ex)
        {
            Log.w(TAG, "Unable to open content: " + videoUri, ex);
            onErrorInternalListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
    }

    private void attachMediaController()
    {
        if (mediaPlayer != null && mediaController != null)
        {
            mediaController.setMediaPlayer(this);
            mediaController.setEnabled(isPrepared);
        }
    }

    private void toggleMediaController()
    {
        if (mediaController.isShowing())
        {
            mediaController.hide();
        }
        else
        {
            mediaController.show();
        }
    }

    /**
     * All three capability checks return false whatever the player's state.
     */
    public boolean canPause()
    {
        return false;
    }

    public boolean canSeekBackward()
    {
        return false;
    }

    public boolean canSeekForward()
    {
        return false;
    }

    /**
     * Reads a frame from the file with MediaMetadataRetriever. Any runtime failure returns null
     * instead of throwing, and the finally block releases the retriever on every path.
     */
    public Bitmap createVideoThumbnail(String filePath, int width, int height) throws IOException
    {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                // On API 14 and later the overload that takes a header map is used.
                retriever.setDataSource(filePath, new HashMap<String, String>());
            }
            else
            {
                retriever.setDataSource(filePath);
            }
            bitmap = retriever.getFrameAtTime();
        }
        catch(IllegalArgumentException ex)
        {
            // fall through and return null
        }
        catch(RuntimeException ex)
        {
            // fall through and return null
        }
        finally
        {
            try
            {
                retriever.release();
            }
            catch(RuntimeException ex)
            {
                // Ignore failures while cleaning up.
            }
        }

        return bitmap;
    }

    public int getAudioSessionId()
    {
        return 0;
    }

    public int getBufferPercentage()
    {
        if (mediaPlayer != null)
        {
            return bufferPercentage;
        }

        return 0;
    }

    public int getCurrentPosition()
    {
        if (mediaPlayer != null && isPrepared)
        {
            return mediaPlayer.getCurrentPosition();
        }

        return 0;
    }

    /**
     * Example: before preparation it returns -1 and clears the cache. After preparation, the first
     * call asks the player (say 90000 ms) and stores it, and later calls return 90000 without
     * asking. A result of 0 or less is asked for again on every call.
     */
    public int getDuration()
    {
        if (mediaPlayer != null && isPrepared){
            if (duration > 0){
                return duration;
            }
            duration = mediaPlayer.getDuration();
            return duration;
        }

        duration = -1;
        return duration;
    }

    public int getState()
    {
        return currentState;
    }

    public int getVideoHeight()
    {
        return videoHeight;
    }

    public Uri getVideoURI()
    {
        return videoUri;
    }

    public int getVideoWidth()
    {
        return videoWidth;
    }

    public VideoControlBar getmMediaController()
    {
        return mediaController;
    }

    public boolean isPlaying()
    {
        if (mediaPlayer != null && isPrepared)
        {
            return mediaPlayer.isPlaying();
        }

        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back, volume, menu and call keys skip the player handling and go straight to super, so
        // they keep their default behavior.
        boolean isKeyCode = (keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
                || (keyCode == KeyEvent.KEYCODE_MENU) || (keyCode == KeyEvent.KEYCODE_CALL) || (keyCode == KeyEvent.KEYCODE_ENDCALL);

        if (isPrepared && !isKeyCode && mediaPlayer != null && mediaController != null)
        {
            // Headset and play/pause keys toggle playback. Pausing shows the controls and starting
            // hides them, and returning true consumes the key.
            if (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
            {
                if (mediaPlayer.isPlaying())
                {
                    pause();
                    mediaController.show();
                }
                else
                {
                    start();
                    mediaController.hide();
                }

                return true;
            }
            else if (keyCode == (KeyEvent.KEYCODE_MEDIA_STOP) && mediaPlayer.isPlaying())
            {
                pause();
                mediaController.show();
            }
            else
            {
                // Any other key toggles the controller and is also passed on to super.
                toggleMediaController();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int defaultWidth, int defaultHeight)
    {
        // Until the video size is known, videoWidth and videoHeight are 0. The size then comes
        // only from the measure specs, and the branch below is skipped.
        int width = getDefaultSize(videoWidth, defaultWidth);
        int height = getDefaultSize(videoHeight, defaultHeight);
        if ((videoWidth > 0) && (videoHeight > 0))
        {
            int widthSpecMode = MeasureSpec.getMode(defaultWidth);
            int widthSpecSize = MeasureSpec.getSize(defaultWidth);
            int heightSpecMode = MeasureSpec.getMode(defaultHeight);
            int heightSpecSize = MeasureSpec.getSize(defaultHeight);

            if ((widthSpecMode == MeasureSpec.EXACTLY) && (heightSpecMode == MeasureSpec.EXACTLY))
            {
                width = widthSpecSize;
                height = heightSpecSize;

                // Cross-multiplying compares the two aspect ratios without division. Example: a
                // 1920x1080 video in an exact 1000x1000 box gives 1920*1000 > 1000*1080, so height
                // = 1000*1080/1920 = 562.
                if (videoWidth * height < width * videoHeight)
                {
                    width = height * videoWidth / videoHeight;
                }
                else if (videoWidth * height > width * videoHeight)
                {
                    height = width * videoHeight / videoWidth;
                }
            }
            else if (widthSpecMode == MeasureSpec.EXACTLY)
            {
                width = widthSpecSize;
                // With an exact width, height follows the ratio and is capped by an AT_MOST limit.
                // Example: a 640x480 video at width 720 gets height 540.
                height = (width * videoHeight) / videoWidth;
                if ((heightSpecMode == MeasureSpec.AT_MOST) && (height > heightSpecSize))
                {
                    height = heightSpecSize;
                }
            }
            else if (heightSpecMode == MeasureSpec.EXACTLY)
            {
                height = heightSpecSize;
                width = (height * videoWidth) / videoHeight;
                if ((widthSpecMode == MeasureSpec.AT_MOST) && (width > widthSpecSize))
                {
                    width = widthSpecSize;
                }
            }
            else
            {
                // With neither dimension exact, it starts from the video size and shrinks to fit
                // height, then width, keeping the ratio each time. Example: 1920x1080 under
                // AT_MOST 1080x1920 gives width 1080 and height 1080*1080/1920 = 607.
                width = videoWidth;
                height = videoHeight;
                if ((heightSpecMode == MeasureSpec.AT_MOST) && (height > heightSpecSize))
                {
                    height = heightSpecSize;
                    width = height * videoWidth / videoHeight;
                }

                if ((widthSpecMode == MeasureSpec.AT_MOST) && (width > widthSpecSize))
                {
                    width = widthSpecSize;
                    height = (width * videoHeight) / videoWidth;
                }
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if ((isPrepared) && (mediaPlayer != null) && (mediaController != null))
        {
            toggleMediaController();
        }

        // Returning false leaves the touch unconsumed, so this view gets no more events from that
        // gesture and a parent may handle it.
        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev)
    {
        if ((isPrepared) && (mediaPlayer != null) && (mediaController != null))
        {
            toggleMediaController();
        }

        return false;
    }

    public void pause()
    {
        if (mediaPlayer != null && isPrepared && mediaPlayer.isPlaying())
        {
            mediaPlayer.pause();
            if (stateChangedListener !=null){
                setState(4);
            }

        }

        // Clearing this even when nothing was playing cancels a start that was waiting for
        // preparation.
        startWhenPrepared = false;
    }



    public int resolveAdjustedSize(int desiredSize, int measureSpec)
    {
        // Example: with desired 800 and AT_MOST 500 the result is 500; with EXACTLY 500 it is 500;
        // with UNSPECIFIED it is 800.
        int result = desiredSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize =  MeasureSpec.getSize(measureSpec);
        switch (specMode)
        {
            case MeasureSpec.UNSPECIFIED:
                result = desiredSize;
                break;

            case MeasureSpec.AT_MOST:
                result = Math.min(desiredSize, specSize);
                break;

            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    public void seekTo(int msec)
    {
        if ((mediaPlayer != null) && (isPrepared))
        {
            mediaPlayer.seekTo(msec);
        }
        else
        {
            // Kept in seekWhenPrepared for when the player becomes ready.
            seekWhenPrepared = msec;
        }
    }

    public void setMediaController(VideoControlBar controller)
    {
        if (mediaController != null)
        {
            // The old controller is hidden before it is replaced so it does not stay on screen.
            mediaController.hide();
        }

        mediaController = controller;
        attachMediaController();
    }

    public void setMySizeChangeLinstener(PlaybackHook hook)
    {
        sizeChangeListener = hook;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener)
    {
        onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener)
    {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener)
    {
        onErrorListener = listener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener)
    {
        onPreparedListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener)
    {
        stateChangedListener = onStateChangedListener;
    }

    public void setVideoPath(String path)
    {
        Log.d("dev1", "path=" + path);
        setVideoURI(Uri.parse(path));
    }

    public void setVideoScale(int width,int height){
        // The view must already have layout params, for example from being added to a parent,
        // because they are read and changed here. setFixedSize then makes the surface buffer
        // match.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        params.width = width;
        setLayoutParams(params);
        getHolder().setFixedSize(width, height);
    }

    public void setVideoURI(Uri uri)
    {
        videoUri = uri;
        // A new URI clears any pending start and seek before the player is reopened.
        startWhenPrepared = false;
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void start()
    {
        // State 1 is reported for every start request, even before preparation; state 3 comes only
        // from startPlay, when the player really starts.
        if(stateChangedListener != null)
            setState(1);
        if (mediaPlayer != null && isPrepared)
        {
            startPlay();
            startWhenPrepared = false;
        }
        else
        {
            startWhenPrepared = true;
        }
    }

    public void startPlay()
    {
        if (stateChangedListener != null) {
            setState(3);
        }
       // mediaPlayer is not null-checked here, so direct callers must make sure a player exists.
       mediaPlayer.start();
    }

    public void stopPlayback()
    {
        if (mediaPlayer != null)
        {
            // Once mediaPlayer is null, the query methods return their defaults, and a later
            // setVideoURI builds a new player.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
