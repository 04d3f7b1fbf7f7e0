/*
 * Runs the whole app from one Robolectric test. It starts a local search server and points
 * ApiConfig.apiBaseUrl at it, has a Phone launch the app or a chosen activity, and replays each
 * step named in the steps property. After the start and after every step, show prints the top
 * activity, any dialog or open camera, the on-screen texts and toasts, new FeedbackAgent log
 * lines, the web view's URL and any intents sent outside the app. It then writes a numbered
 * screenshot.
 */
package com.zentavex.wk.search;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.webkit.WebView;

import com.zentavex.wk.search.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app under Robolectric as a phone would. It starts the
 * search stand-in on loopback and points ApiConfig.apiBaseUrl at it, launches the manifest's
 * MAIN/LAUNCHER activity (or -Dstart=ACTIVITY), lets the splash run, then does the user's -Dsteps,
 * separated by ';': tap:TEXT_OR_ID, swipe:TEXT_OR_ID:DX:DY (pixels), photo:FILE, back, wait:MS,
 * tilt:X:Y:Z, launch (opens the app again from the home screen). After the launch and after each step it prints the texts on screen and saves a PNG
 * of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void run() throws Exception {
        // Runs before any activity starts, so the base URL is already set when the app first asks
        // for it.
        Phone.searchServer();
        System.out.println("search stand-in: " + ApiConfig.apiBaseUrl + " (bank: stubs/searchserver/bank)");
        Phone phone = new Phone();
        String start = System.getProperty("start", "");
        if (start.isEmpty()) {
            phone.launch();
        } else {
            // A leading dot marks a short name in the activity package; for example,
            // .SettingActivity becomes com.zentavex.wk.search.activity.SettingActivity.
            String name = start.startsWith(".") ? "com.zentavex.wk.search.activity" + start : start;
            phone.start(new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name)));
        }
        // Three seconds of main-thread time let the splash screen run on.
        phone.waitFor(3000);
        int shown = 0;
        show(phone, shown++, "start");
        // An unset steps property splits into one empty string, which is skipped, so only the
        // start is shown.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            // Fields are split on ':', so keys cannot contain a colon, and a step with missing
            // fields throws ArrayIndexOutOfBoundsException.
            String[] part = step.trim().split(":");
            switch (part[0]) {
                case "tap":
                    phone.tap(part[1]);
                    break;
                case "swipe":
                    phone.swipe(part[1], Integer.parseInt(part[2]), Integer.parseInt(part[3]));
                    break;
                case "photo":
                    phone.photo(new File(part[1]));
                    break;
                case "back":
                    phone.back();
                    break;
                case "launch":
                    phone.launch();
                    phone.waitFor(3000);
                    break;
                case "wait":
                    phone.waitFor(Long.parseLong(part[1]));
                    break;
                case "tilt":
                    phone.tilt(Float.parseFloat(part[1]), Float.parseFloat(part[2]), Float.parseFloat(part[3]));
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            show(phone, shown++, step.trim());
        }
    }

    /**
     * Counts the FeedbackAgent log entries already printed, so that each show prints only newer
     * ones; it is static, so it spans the whole run.
     */
    private static int feedbackSeen;

    private static void show(Phone phone, int index, String step) throws Exception {
        Activity top = phone.top();
        System.out.println("== " + step + " -> " + (top == null ? "(app closed)" : top.getClass().getSimpleName()
                + (phone.dialog() != null ? " + dialog" : "") + (phone.cameraOpen() ? " + camera app" : "")));
        // With an empty stack there is nothing left to print or draw.
        if (top == null) {
            return;
        }
        List<String> texts = phone.texts();
        if (texts.isEmpty()) {
            System.out.println("   (no texts)");
        }
        for (String text : texts) {
            System.out.println("   " + text.replace("\n", "\n   "));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FeedbackAgent").subList(feedbackSeen,
                ShadowLog.getLogsForTag("FeedbackAgent").size())) {
            System.out.println("   feedback stand-in: " + item.msg);
        }
        feedbackSeen = ShadowLog.getLogsForTag("FeedbackAgent").size();
        // Only screens that contain a download_web view report that view's last loaded URL.
        WebView web = top.findViewById(R.id.download_web);
        if (web != null) {
            System.out.println("   web view: " + shadowOf(web).getLastLoadedUrl());
        }
        for (Intent outside : phone.outsideIntents) {
            System.out.println("   outside the app: " + outside.getAction() + " " + outside.getData());
        }
        // Cleared after printing, so each intent is reported under the step that sent it.
        phone.outsideIntents.clear();
        // Files are named by the show count in two digits; for example, index 3 gives
        // target/screens/03.png, and the start is 00.
        File png = new File("target/screens/" + String.format("%02d", index) + ".png");
        phone.screenshot(png);
        System.out.println("   screen: " + png.getPath());
    }
}
