/*
 * Stand-in for Umeng's feedback service (not served by any registry): it logs what it is asked
 * under the tag "FeedbackAgent" and sends nothing anywhere.
 */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
    private static final String TAG = "FeedbackAgent";
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void sync() {
        Log.i(TAG, "sync " + context.getPackageName());
    }

    public void openAudioFeedback() {
        Log.i(TAG, "openAudioFeedback");
    }

    public void openFeedbackPush() {
        Log.i(TAG, "openFeedbackPush");
    }

    public void updateUserInfo() {
        Log.i(TAG, "updateUserInfo");
    }

    public void startFeedbackActivity() {
        Log.i(TAG, "startFeedbackActivity");
    }
}
