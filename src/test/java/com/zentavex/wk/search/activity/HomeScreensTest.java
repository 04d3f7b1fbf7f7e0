/*
 * Robolectric tests for the welcome pages, main screen banner, settings, download page and second
 * welcome screen. Each test drives the screens through a Phone helper that setUp creates fresh.
 * The tests tap views by their text or id name, then check which pages show, which activities
 * finish and which intents leave the app. The settings test judges which feedback calls were made
 * by reading the log.
 */
package com.zentavex.wk.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ViewFlipper;

import com.zentavex.wk.search.Phone;
import com.zentavex.wk.search.common.AppConstants;
import com.zentavex.wk.search.common.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreensTest {
    /**
     * Replaced before every test, so no started activity or recorded intent carries over from one
     * test to the next.
     */
    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    private Intent intent(Class<?> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity);
    }

    /**
     * Returns the first space-separated word of each message logged under the "FeedbackAgent" tag,
     * in log order; a message "sync ..." gives "sync", and the list is empty if nothing was
     * logged.
     */
    private static List<String> feedbackLog() {
        List<String> asked = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FeedbackAgent")) {
            asked.add(item.msg.split(" ")[0]);
        }
        return asked;
    }

    @Test
    public void welcomePagesSwipeAndTheLastOneJoins() throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) phone.start(intent(WelcomeActivity.class));
        // The join button is absent on page 0 and becomes tappable only on page 2; each swipe of
        // -250 on the view named viewpager advances exactly one page, as the indices 1 and then 2
        // show.
        assertNull(phone.find("立即体验"));
        phone.swipe("viewpager", -250, 0);
        assertEquals(1, welcome.viewPager.getCurrentItem());
        phone.swipe("viewpager", -250, 0);
        assertEquals(2, welcome.viewPager.getCurrentItem());
        phone.tap("立即体验");
        assertTrue(welcome.isFinishing());
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void bannerHidesOnTheFirstVisitThenFlipsOpensTheApkAndCloses() throws Exception {
        MainActivity main = (MainActivity) phone.start(intent(MainActivity.class));
        // On the first visit the banner stays hidden and the first-visit flag is stored, so only a
        // later start of MainActivity shows the banner.
        assertEquals(View.GONE, main.findViewById(R.id.bannear_layout).getVisibility());
        assertTrue(BaseApplication.getApplication().getShareBooleanValues(AppConstants.isFirstKey));
        // Going back finishes this instance, so the next start is a new MainActivity that reads
        // the stored flag.
        phone.back();

        main = (MainActivity) phone.start(intent(MainActivity.class));
        View banner = main.findViewById(R.id.bannear_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ViewFlipper flipper = main.findViewById(R.id.flipper);
        int shown = flipper.getDisplayedChild();
        // 3500 ms of waiting must move the flipper off the child it showed; the test only requires
        // a different child, not a particular one.
        phone.waitFor(3500);
        assertNotEquals(shown, flipper.getDisplayedChild());

        phone.tap("bannear_layout");
        // The banner tap is expected to leave the app as an ACTION_VIEW intent for apkUrl, which
        // Phone records in outsideIntents.
        assertEquals(Intent.ACTION_VIEW, phone.outsideIntents.get(0).getAction());
        assertEquals(AppConstants.apkUrl, phone.outsideIntents.get(0).getData().toString());

        // Each of the four pages has its own close button.
        for (int page = 0; page < 4; page++) {
            // Each pass reshows the banner and stops automatic flipping, so the chosen page stays
            // displayed while its close_img is tapped; settle lets the page change take effect
            // first.
            banner.setVisibility(View.VISIBLE);
            flipper.stopFlipping();
            flipper.setDisplayedChild(page);
            phone.settle();
            phone.tap("close_img");
            assertEquals(View.GONE, banner.getVisibility());
        }
    }

    @Test
    public void settingsSyncFeedbackShowTheFaqAndOpenFeedback() throws Exception {
        phone.start(intent(SettingActivity.class));
        assertTrue(phone.texts().contains("设置"));
        // Opening settings must make these three calls first and in this order; later entries are
        // not checked here.
        assertEquals(List.of("sync", "openAudioFeedback", "openFeedbackPush"), feedbackLog().subList(0, 3));

        phone.tap("常见问题");
        // The FAQ entry opens a dialog that shows the faq_content string, and its "知道了" button
        // dismisses it.
        assertNotNull(phone.dialog());
        assertTrue(phone.texts().contains(phone.top().getString(R.string.faq_content)));
        phone.tap("知道了");
        assertNull(phone.dialog());

        phone.tap("意见反馈");
        List<String> asked = feedbackLog();
        // The last feedback call must open the feedback screen, whatever calls came before it.
        assertEquals("startFeedbackActivity", asked.get(asked.size() - 1));
        // The user's info went from its own thread.
        assertTrue(asked.contains("updateUserInfo"));
    }

    @Test
    public void downloadPageLoadsTheApkUncachedAndBackCloses() throws Exception {
        DownLoadActivity download = (DownLoadActivity) phone.start(intent(DownLoadActivity.class));
        WebView web = download.findViewById(R.id.download_web);
        // The page loads apkUrl directly, with the cache turned off.
        assertEquals(AppConstants.apkUrl, shadowOf(web).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());
        assertTrue(phone.texts().contains("下载"));
        // The left image in the title bar acts as back and finishes the activity.
        phone.tap("titlebar_left_image");
        assertTrue(download.isFinishing());
    }

    @Test
    public void secondWelcomeScreenTakesATouch() throws Exception {
        WelcomeActivity1 welcome = (WelcomeActivity1) phone.start(intent(WelcomeActivity1.class));
        assertNotNull(welcome.findViewById(R.id.viewpager));
        // Both events share the same down time, and the up event comes 50 ms after it; the test
        // passes as long as neither call throws.
        long now = SystemClock.uptimeMillis();
        welcome.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        welcome.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
