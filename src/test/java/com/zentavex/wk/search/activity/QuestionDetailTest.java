/*
 * Robolectric tests that drive QuestionDetailActivity through the Phone helper and check what it
 * shows and returns. Each test first puts its questions on the application object with open(),
 * which then starts the screen at one position, so open() must come before any check. The tests
 * then check the pages, video playback and errors, tilt and full-screen orientation, and the
 * result intent set when the screen closes. setUp gives every test a new Phone and collects each
 * MediaPlayer created, so the error test can reach the newest one; tearDown removes that static
 * listener again.
 */
package com.zentavex.wk.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zentavex.wk.search.Phone;
import com.zentavex.wk.search.common.BaseApplication;
import com.zentavex.wk.search.model.Option;
import com.zentavex.wk.search.model.QuestionDetail;
import com.zentavex.wk.search.model.Video;
import com.zentavex.wk.search.model.VideoDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionDetailTest {
    private Phone phone;
    /**
     * Filled by the create listener, oldest first, so the last entry is the player opened most
     * recently; JUnit makes a new test instance per test, so the list starts empty each time.
     */
    private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

    @Before
    public void setUp() {
        phone = new Phone();
        // The listener is static on ShadowMediaPlayer; tearDown clears it, because left set it
        // would keep adding players to a finished test's list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() {
        ShadowMediaPlayer.setCreateListener(null);
    }

    /**
     * The answer is "答案" plus the id, so id 2 gives "答案2". A null videoUrl leaves VideoDetail
     * unset, which is the no-video case; any URL gives the question a video.
     */
    private static QuestionDetail question(int id, String content, String analyze, String videoUrl) {
        QuestionDetail question = new QuestionDetail();
        question.setId(id);
        question.setContent(content);
        question.setAnswer(new String[] { "答案" + id });
        question.setAnalyze(analyze);
        if (videoUrl != null) {
            Video video = new Video();
            video.setVideo_url_mp4(videoUrl);
            VideoDetail detail = new VideoDetail();
            detail.setVideo(video);
            question.setVideoDetail(detail);
        }
        return question;
    }

    /** Opens the detail screen as the result lists do: the questions handed over, one position. */
    private QuestionDetailActivity open(int position, QuestionDetail... questions) throws Exception {
        ArrayList<QuestionDetail> list = new ArrayList<QuestionDetail>();
        for (QuestionDetail question : questions) {
            list.add(question);
        }
        // The questions go on the application object before the start because the intent carries
        // only the position. One test opens with no questions at all.
        BaseApplication.getApplication().setQuestionDetailArrayList(list);
        phone.start(new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
                .putExtra("position", position));
        return (QuestionDetailActivity) phone.top();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString().trim();
    }

    /**
     * Options are added B first, then A. The first test expects "A、选项A" before "B、选项B", so it
     * checks that the screen does not keep the list order.
     */
    private static QuestionDetail withOptions(QuestionDetail question) {
        ArrayList<Option> options = new ArrayList<Option>();
        for (String id : new String[] { "B", "A" }) {
            Option option = new Option();
            option.setId(id);
            option.setText("选项" + id);
            options.add(option);
        }
        question.setOptions(options);
        return question;
    }

    @Test
    public void detailShowsTheQuestionAtPositionAndReturnsItOnBack() throws Exception {
        // Position 1 of two questions must select the second, id 2. Its empty analysis and missing
        // video drive the checks before the swipe.
        QuestionDetailActivity detail = open(1, question(1, "第一道", "解析一", "http://127.0.0.1:9/v.mp4"),
                withOptions(question(2, "第二道", "", null)));

        assertEquals(2, detail.currentQuestion.getId());
        View page = detail.pageViews.get(1);
        // The content is followed by one line per option: its id, the mark 、 and its text.
        assertEquals("第二道\nA、选项A\nB、选项B", text(page, R.id.content_tv));
        assertEquals("答案2", text(page, R.id.answer_tv));
        // An empty analysis is shown as the common_empty string, not left blank.
        assertEquals(detail.getString(R.string.common_empty), text(page, R.id.analyze_tv));
        assertEquals("题目详情", text(detail.findViewById(R.id.titlebar), R.id.titlebar_center_text));
        // No video: the title bar and the analysis show, the player does not.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.titlebar).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.videoview_frame).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.question_answer_analyze_layout).getVisibility());

        // Swiping to the other page binds its question, which has a video.
        phone.swipe("content_tv", 250, 0);
        // A swipe of 250 to the right moves back one page, from 1 to 0, and currentQuestion
        // follows. That page has a video, so the title bar hides and the player frame shows.
        assertEquals(0, detail.viewPager.getCurrentItem());
        assertEquals(1, detail.currentQuestion.getId());
        assertEquals(View.GONE, detail.findViewById(R.id.titlebar).getVisibility());
        assertEquals(View.VISIBLE, detail.pageViews.get(0).findViewById(R.id.videoview_frame).getVisibility());
        // Swiping back, the question without a video shows no player.
        phone.swipe("content_tv", -250, 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.titlebar).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.videoview_frame).getVisibility());

        // Back finishes with RESULT_OK and returns the question on screen as backQuestion with its
        // position: id 2 at position 1 after swiping back. The activity also leaves the
        // application's activity list.
        phone.back();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(2, ((QuestionDetail) shadowOf(detail).getResultIntent().getSerializableExtra("backQuestion")).getId());
        assertEquals(1, shadowOf(detail).getResultIntent().getIntExtra("position", -1));
        assertFalse(BaseApplication.getApplication().getActivities().contains(detail));
    }

    @Test
    public void theTitlesBackImageReturnsTheQuestionToo() throws Exception {
        QuestionDetailActivity detail = open(0, question(5, "题五", "解析五", null));
        // The left image of the title bar must give the same result as back. With one question, id
        // 5 and position 0 come back.
        phone.tap("titlebar_left_image");
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(5, ((QuestionDetail) shadowOf(detail).getResultIntent().getSerializableExtra("backQuestion")).getId());
        assertEquals(0, shadowOf(detail).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void withoutQuestionsTheScreenPausesAndResumes() throws Exception {
        // With an empty list, covering the screen with SettingActivity and coming back runs pause
        // and resume. The test passes when the detail screen is on top again.
        QuestionDetailActivity detail = open(0);
        phone.start(new Intent(detail, SettingActivity.class));
        phone.back();
        assertTrue(phone.top() == detail);
    }

    @Test
    public void videoPreparesPlaysPausesSeeksAndGoesFullScreen() throws Exception {
        QuestionDetailActivity detail = open(0, question(7, "视频题", "解析七", "http://127.0.0.1:9/v.mp4"));
        // A video question hides the title bar on opening, and the player is already prepared with
        // the control image showing, before any tap.
        assertEquals(View.GONE, detail.findViewById(R.id.titlebar).getVisibility());
        assertTrue(detail.videoPrepared);
        assertEquals(View.VISIBLE, detail.controlImage.getVisibility());
        assertTrue(detail.controlImage.isShown());

        phone.tap("播放");
        assertTrue(detail.videoView.isPlaying());
        assertFalse(detail.controlImage.isShown());
        // After two seconds of playback, a tap on the video shows the controls. The duration reads
        // 01:00, and the play time may be anywhere from one to nine seconds, to allow for timing
        // slack.
        phone.waitFor(2000);
        phone.tap("videoview");
        assertEquals("01:00", text(detail.pageViews.get(0), R.id.video_player_duration));
        assertTrue(text(detail.pageViews.get(0), R.id.video_player_playtime).matches("00:0[1-9]"));

        phone.tap("video_player_pause_play");
        assertFalse(detail.videoView.isPlaying());
        assertTrue(detail.controlImage.isShown());
        phone.tap("video_player_pause_play");
        assertTrue(detail.videoView.isPlaying());

        // Dragging the bar from its middle to a quarter seeks to a quarter of the minute.
        SeekBar bar = detail.findViewById(R.id.video_player_seekbar);
        // Moving a quarter of the bar's width left from the middle takes progress from 50 to about
        // 25 (±5). With 600 ms per step the bar spans 100 steps of the 60 000 ms video, so 25
        // means 15 000 ms, checked within 1500 ms.
        phone.swipe("video_player_seekbar", -bar.getWidth() / 4, 0);
        assertEquals(25, bar.getProgress(), 5);
        assertEquals(600 * bar.getProgress(), detail.videoView.getCurrentPosition(), 1500);

        // Each tap toggles: the first gives landscape with FLAG_FULLSCREEN set, the second
        // portrait with the flag cleared.
        phone.tap("video_player_resize");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, detail.getResources().getConfiguration().orientation);
        assertTrue((detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        phone.tap("video_player_resize");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertEquals(0, detail.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Played to the end it rewinds and the bar starts again.
        detail.videoView.seekTo(58000);
        phone.waitFor(3000);
        assertFalse(detail.videoView.isPlaying());
        assertEquals(0, bar.getProgress());
        assertEquals(0, detail.videoView.getCurrentPosition());
        assertTrue(detail.waitingLayout.isShown());

        phone.tap("返回");
        assertTrue(detail.isFinishing());
        assertEquals(0, shadowOf(detail).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void playerErrorsTellAConnectionFailureFromOtherFailures() throws Exception {
        QuestionDetailActivity detail = open(0, question(8, "视频题", "解析八", "http://127.0.0.1:9/v.mp4"));
        TextView message = detail.findViewById(R.id.videoview_error_msg);

        // The extra code chooses the message under MEDIA_ERROR_UNKNOWN: -1004 gives the general
        // error, -110 the connection one. players.get throws if no player was ever created.
        shadowOf(players.get(players.size() - 1)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, -1004);
        assertEquals(detail.getString(R.string.video_player_error), message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());

        shadowOf(players.get(players.size() - 1)).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, -110);
        assertEquals(detail.getString(R.string.video_player_error_connect), message.getText().toString());
    }

    @Test
    public void tiltingTurnsTheVideoAndBackLeavesLandscapeBeforeLeaving() throws Exception {
        QuestionDetailActivity detail = open(0, question(9, "视频题", "解析九", "http://127.0.0.1:9/v.mp4"));

        // Gravity along x turns the screen to landscape with the stretch flag clear. Gravity along
        // y brings portrait back and sets the flag.
        phone.tilt(9.8f, 0, 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        assertFalse(detail.orientationSensor.getStretch_flag());
        phone.tilt(0.5f, 9.8f, 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertTrue(detail.orientationSensor.getStretch_flag());

        // Lying flat changes nothing.
        phone.tilt(0, 0, 9.8f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());

        // Negative x gives reverse landscape and sets the reverse flag. Back then only returns to
        // portrait and clears that flag, without finishing.
        phone.tilt(-9.8f, 0, 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, detail.getRequestedOrientation());
        assertTrue(detail.orientationSensor.getReverse_flag());
        phone.back();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertFalse(detail.orientationSensor.getReverse_flag());
        assertFalse(detail.isFinishing());

        // Leaving full screen showed the control bar.
        phone.tap("video_player_resize");
        // Full screen entered with the resize button is left the same way: the first back restores
        // portrait, and only the second finishes and sets a result.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, detail.getRequestedOrientation());
        phone.back();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, detail.getRequestedOrientation());
        assertFalse(detail.isFinishing());
        phone.back();
        assertTrue(detail.isFinishing());
        assertNotNull(shadowOf(detail).getResultIntent());
    }
}
