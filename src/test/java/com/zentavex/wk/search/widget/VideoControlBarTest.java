/*
 * Checks that clicking the big play button of a VideoControlBar without a video view only hides
 * that button and leaves the loading view gone.
 */
package com.zentavex.wk.search.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoControlBarTest {

    @Test
    public void bigPlayWithoutAVideoViewOnlyHidesItself() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoControlBar bar = new VideoControlBar(activity);
        View bigPlay = new View(activity);
        View loading = new View(activity);
        loading.setVisibility(View.GONE);
        bar.setBigPlayBtn(bigPlay);
        bar.setProgressbarMsg(loading);
        bigPlay.performClick();
        assertEquals(View.GONE, bigPlay.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
    }
}
