// Stand-in for Google Analytics v3's EasyTracker: hits are built for real and logged, not sent.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The app's one tracker; each activity start is a screen view hit.
 */
public class EasyTracker {
    static final String TAG = "GAv3";

    private static EasyTracker instance;

    private EasyTracker() {
    }

    public static synchronized EasyTracker getInstance(Context context) {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void activityStart(Activity activity) {
        send(MapBuilder.createAppView().set("&cd", activity.getClass().getName()).build());
    }

    public void activityStop(Activity activity) {
        Log.d(TAG, "activity stopped: " + activity.getClass().getName());
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "hit " + hit);
    }
}
