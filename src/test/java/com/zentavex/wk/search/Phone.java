/*
 * Plays the Android system around the app under Robolectric. Phone owns a stack of activity
 * controllers. After every action, follow polls each activity for started intents and finish calls
 * and drives the lifecycle as the system would; it also applies requested orientations, gives
 * SurfaceViews their surfaces and draws a frame. Camera intents are held until photo, cancelCamera
 * or back answers them, and intents for other packages are kept in outsideIntents. Input goes to
 * the dialog window when one shows, else to the top activity's window. tap, swipe, back, tilt and
 * waitFor all end by settling, so callers see the result of their action.
 */
package com.zentavex.wk.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;

import searchserver.SearchServer;

/**
 * Plays the device under Robolectric: keeps the activity stack (starts, finishes, results,
 * rotation), the camera, the media player and the accelerometer, and lets a user tap, swipe and
 * press Back on what the top window shows.
 */
public class Phone {
    /** Intents for other apps (the browser), in the order the app sent them. */
    public final List<Intent> outsideIntents = new ArrayList<Intent>();
    /**
     * Activities from bottom to top; the last record is the one that top returns and that receives
     * input.
     */
    private final List<Record> stack = new ArrayList<Record>();
    /**
     * SurfaceViews already sent surfaceCreated, so each view gets that call only once.
     */
    private final Set<SurfaceView> surfaces = new HashSet<SurfaceView>();
    /**
     * Set together with cameraIntent while a camera request is unanswered; both are null
     * otherwise.
     */
    private Record cameraRequester;
    private ShadowActivity.IntentForResult cameraIntent;
    /**
     * The toast count already reported by texts, so each count change is listed only once.
     */
    private int toastsSeen;

    /**
     * One stack entry: its controller, the request that started it when a result was asked for,
     * and the record that result goes back to.
     */
    private static class Record {
        ActivityController<? extends Activity> controller;
        ShadowActivity.IntentForResult request;
        Record resultTo;
    }

    private static SearchServer server;

    /**
     * The search stand-in on loopback, started once; ApiConfig.apiBaseUrl points at it before
     * SearchUrls loads.
     */
    public static synchronized SearchServer searchServer() throws java.io.IOException {
        // The server is created only on the first call and reused after that; the base URL is set
        // on every call.
        if (server == null) {
            server = SearchServer.start(new File("stubs/searchserver/bank"));
        }
        ApiConfig.apiBaseUrl = server.getApiBaseUrl();
        return server;
    }

    public Phone() {
        // Declaring a camera feature and adding an accelerometer lets the app's checks for them
        // find both.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Every video plays for a minute and is ready 100 ms after it is asked for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 100));
    }

    /** Starts the MAIN/LAUNCHER activity that the manifest names, as the home screen does. */
    public Activity launch() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The first match is taken; with no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        ActivityInfo info = found.get(0).activityInfo;
        return start(main.setClassName(info.packageName, info.name));
    }

    /** Starts the activity that the intent names on top of the stack. */
    public Activity start(Intent intent) throws ClassNotFoundException {
        // A start from outside has no requester, so any result it sets is dropped.
        open(intent, null, null);
        settle();
        return top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The dialog on top of the activity, if one shows. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The root view that the user sees and touches. */
    public View window() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** Lets time pass on the main thread. */
    public void waitFor(long millis) {
        // Time advances in slices of at most 50 ms with a follow after each, so stack changes that
        // timers make are handled close to when they fire; for example, 120 ms runs as 50, 50 and
        // 20.
        for (long passed = 0; passed < millis; passed += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, millis - passed)));
            follow();
        }
        settle();
    }

    /** Runs the main thread and waits for background work until nothing more happens. */
    public void settle() {
        // Gives up after 20 seconds of real time even if the work never stops.
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        // Three quiet rounds in a row are needed, because background work may post to the main
        // thread just after a single quiet check.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            boolean moved = follow();
            // Any sign of work resets the count: busy background threads, a stack change, or
            // messages still queued on the main thread.
            if (busy() || moved || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = 0;
                sleep(20);
            } else {
                quiet++;
                sleep(10);
            }
        }
    }

    private static boolean busy() {
        // Active AsyncTask pool threads count as work.
        if (((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0) {
            return true;
        }
        // Threads named xutils-http count while they are alive; uil-pool threads count only while
        // RUNNABLE, so parked pool threads do not keep settle waiting.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && (thread.getName().equals("xutils-http")
                    || thread.getName().startsWith("uil-pool") && thread.getState() == Thread.State.RUNNABLE)) {
                return true;
            }
        }
        return false;
    }

    /** Does what Android does after the app acted: starts, finishes, results, rotation, surfaces. */
    private boolean follow() {
        boolean moved = false;
        // Walks from the top down. After a start is routed, the index resets to the new top, so an
        // activity started by the one just opened is handled in the same pass.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Record record = stack.get(i);
            ShadowActivity.IntentForResult next = shadowOf(record.controller.get()).getNextStartedActivityForResult();
            if (next != null) {
                route(next, record);
                moved = true;
                i = stack.size();
            }
        }
        // Finishing activities are removed from the top down; only the top one is paused and
        // brings the one below back.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Record record = stack.get(i);
            if (record.controller.get().isFinishing()) {
                finish(record, i == stack.size() - 1);
                moved = true;
            }
        }
        Activity top = top();
        if (top != null) {
            moved |= rotate(top);
            moved |= surface(top.getWindow().getDecorView());
            // A frame is drawn on every pass, so scrolls and animations advance as they would on a
            // screen.
            frame();
        }
        return moved;
    }

    /**
     * Reused between frames and recreated only when the window size changes.
     */
    private Bitmap frame;

    /** Draws a frame of the top window, which runs scrolls and animations as the screen would. */
    private void frame() {
        View root = window();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            }
            root.draw(new Canvas(frame));
        }
    }

    private void route(ShadowActivity.IntentForResult next, Record from) {
        Intent intent = next.intent;
        // Camera requests open no activity; they wait for photo or cancelCamera.
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            cameraRequester = from;
            cameraIntent = next;
        } else if (intent.getComponent() != null
                && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            try {
                // The request is kept only for a request code of zero or more, so an activity
                // started without one sends no result back.
                open(intent, next.requestCode >= 0 ? next : null, from);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        } else {
            outsideIntents.add(intent);
        }
    }

    private void open(Intent intent, ShadowActivity.IntentForResult request, Record from) throws ClassNotFoundException {
        Record below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // The activity below is paused before the new one's setup and stopped after it; an
        // activity that is already finishing is left for follow to destroy.
        if (below != null && !below.controller.get().isFinishing()) {
            below.controller.pause();
        }
        Record record = new Record();
        record.request = request;
        record.resultTo = from;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The activity gets a copy that went through a Parcel, so extras that cannot be parceled
        // fail here, and later changes the sender makes to its intent are not seen.
        record.controller = Robolectric.buildActivity(type, parceled(intent));
        stack.add(record);
        record.controller.setup();
        if (below != null && !below.controller.get().isFinishing()) {
            below.controller.stop();
        }
    }

    /** The intent as it arrives on the other side of the system: a copy through a Parcel. */
    private static Intent parceled(Intent intent) {
        if (intent == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds so the parcel reads back what was just written.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private void finish(Record record, boolean wasTop) {
        ShadowActivity finished = shadowOf(record.controller.get());
        if (wasTop) {
            record.controller.pause();
        }
        // Removed before the result is delivered, so below is the new top.
        stack.remove(record);
        Record below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        // A result goes back only when the activity was started for one and its requester is still
        // on the stack; the result intent is parceled like a start intent.
        if (record.request != null && record.resultTo != null && stack.contains(record.resultTo)) {
            shadowOf(record.resultTo.controller.get()).receiveResult(record.request.intent,
                    finished.getResultCode(), parceled(finished.getResultIntent()));
        }
        if (wasTop && below != null) {
            // Only removing the top activity brings the one below to the front.
            below.controller.restart().resume();
        }
        record.controller.stop().destroy();
    }

    private boolean rotate(Activity top) {
        int requested = top.getRequestedOrientation();
        // Only landscape, reverse landscape and portrait requests force a change; any other
        // request leaves the configuration as it is.
        boolean landscape = requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requested == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        boolean portrait = requested == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        int now = top.getResources().getConfiguration().orientation;
        if (landscape && now != Configuration.ORIENTATION_LANDSCAPE
                || portrait && now != Configuration.ORIENTATION_PORTRAIT) {
            // Changes the device qualifiers, then hands the new configuration to the top
            // activity's controller.
            RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
            stack.get(stack.size() - 1).controller.configurationChange(
                    new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
            return true;
        }
        return false;
    }

    /** Gives each shown SurfaceView its surface, as the window system does. */
    private boolean surface(View view) {
        boolean moved = false;
        // surfaces.add returns false for a view seen before, so surfaceCreated fires once per
        // view, and only once the view shows.
        if (view instanceof SurfaceView && view.isShown() && surfaces.add((SurfaceView) view)) {
            SurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            // The callbacks are copied first, so a callback may add or remove callbacks while they
            // run.
            for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(
                    shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(holder);
            }
            moved = true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                moved |= surface(((ViewGroup) view).getChildAt(i));
            }
        }
        return moved;
    }

    /** The camera app: saves the picture where the app asked and returns RESULT_OK. */
    public void photo(File picture) throws Exception {
        // Copies the picture to the path of the EXTRA_OUTPUT URI that the app put in the capture
        // intent; a camera request must be pending.
        Uri output = cameraIntent.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(picture.toPath(), new FileOutputStream(output.getPath()));
        answerCamera(Activity.RESULT_OK);
    }

    /** The camera app closed without a picture. */
    public void cancelCamera() {
        answerCamera(Activity.RESULT_CANCELED);
    }

    private void answerCamera(int resultCode) {
        // No result intent comes back; the app reads the picture from the file it named.
        shadowOf(cameraRequester.controller.get()).receiveResult(cameraIntent.intent, resultCode, null);
        cameraIntent = null;
        cameraRequester = null;
        settle();
    }

    public boolean cameraOpen() {
        return cameraIntent != null;
    }

    /** The intent that opened the camera app, while it is open. */
    public Intent cameraRequest() {
        return cameraIntent.intent;
    }

    /** The first shown view whose text, id name or picture name is key; null if none. */
    public View find(String key) {
        return find(window(), key);
    }

    private static View find(View view, String key) {
        // Hidden views and views fully off screen are skipped together with their children, since
        // a user could not touch them.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        // A view matches by its id's entry name, its trimmed text, or the resource name of the
        // drawable its ImageView was created from; the first match in tree order wins.
        if (view.getId() > 0 && key.equals(name(view, view.getId()))
                || view instanceof TextView && key.equals(((TextView) view).getText().toString().trim())
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && key.equals(name(view, shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The name of a resource (an id, a picture); null if it has none. */
    private static String name(View view, int resId) {
        try {
            // Ids of 0 or below, and ids the resources cannot name, give null instead of throwing.
            return resId > 0 ? view.getResources().getResourceEntryName(resId) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private View need(String key) {
        View view = find(key);
        if (view == null) {
            // The error lists the texts on screen, to show what was there instead.
            throw new AssertionError("nothing shows \"" + key + "\" on " + top().getClass().getSimpleName()
                    + ": " + texts());
        }
        return view;
    }

    /** A finger taps the middle of what shows key. */
    public void tap(String key) {
        // The coordinates are in window space, the space that dispatchTouchEvent on the root view
        // expects.
        int[] at = middle(need(key));
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        // A short pause between down and up keeps the touch a tap and not a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        waitFor(300);
    }

    /** A finger drags across what shows key by dx, dy pixels. */
    public void swipe(String key, int dx, int dy) {
        int[] at = middle(need(key));
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        // Ten evenly spaced moves, 20 ms apart; for example, dx -300 moves by -30, -60 and so on
        // to -300, so drag thresholds see a gradual motion.
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            touch(MotionEvent.ACTION_MOVE, at[0] + dx * step / 10, at[1] + dy * step / 10);
        }
        touch(MotionEvent.ACTION_UP, at[0] + dx, at[1] + dy);
        waitFor(500);
    }

    private int[] middle(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view; for example, left 100 and width 200 give x 200.
        return new int[] { at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2 };
    }

    private long downTime;

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            // All events of one gesture share the down time, as real touches do.
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        window().dispatchTouchEvent(event);
        event.recycle();
    }

    /** The Back key. */
    public void back() {
        // While the camera is open, Back closes it with RESULT_CANCELED and never reaches the app.
        if (cameraOpen()) {
            cancelCamera();
            return;
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            // A showing dialog takes Back first; otherwise the activity gets a down and an up key
            // event.
            dialog.onBackPressed();
        } else {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle();
    }

    /** Holds the phone so that gravity pulls along x, y, z (m/s²) and tells the app's listeners. */
    public void tilt(float x, float y, float z) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The sensor reports a few times while the phone is held so.
        for (int i = 0; i < 3; i++) {
            shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setTimestamp(SystemClock.elapsedRealtimeNanos())
                    .setValues(new float[] { x, y, z }).build());
            waitFor(60);
        }
    }

    /** The texts that show in the top window, top to bottom, and toasts that came up since the last call. */
    public List<String> texts() {
        List<String> texts = new ArrayList<String>();
        collect(window(), texts);
        // Only the latest toast's text is added, even if several came up since the last call.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            texts.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped, and the order follows the view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the top window (with any dialog over it) into a PNG file. */
    public void screenshot(File png) throws Exception {
        View root = top().getWindow().getDecorView();
        // Sized to the activity window, which must already be laid out, because createBitmap
        // rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View over = dialog.getWindow().getDecorView();
            // A dialog is drawn over a dimmed copy of the screen, centred in it.
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - over.getWidth()) / 2f, (root.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
