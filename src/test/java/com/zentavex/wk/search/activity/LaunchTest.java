/*
 * Checks where StartActivity sends the user: the first launch goes to WelcomeActivity and sets
 * firstLoginKey, and a later launch goes to MainActivity.
 */
package com.zentavex.wk.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zentavex.wk.search.common.AppConstants;
import com.zentavex.wk.search.common.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    /**
     * Builds StartActivity and advances the main looper by 2500 ms so that its delayed routing
     * runs. It then asserts the splash finished and returns the next activity intent it started.
     */
    private Intent launch() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(controller.get().isFinishing());
        return shadowOf(controller.get()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsWelcomeThenLaterLaunchesGoToMain() {
        BaseApplication app = BaseApplication.getApplication();
        // A fresh application begins with the flag unset, which the first launch depends on.
        assertEquals(false, app.getShareBooleanValues(AppConstants.firstLoginKey));

        assertEquals(WelcomeActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(app.getShareBooleanValues(AppConstants.firstLoginKey));

        // The second launch runs in the same application, so it sees the flag that the first
        // launch stored.
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
