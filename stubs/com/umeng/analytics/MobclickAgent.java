package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK (an outside service, not rebuilt): counts the sessions it is told
 * of and logs each event.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static int sessions = 0;

    public static void init(Context context, String channel) {
        Log.i(TAG, "init channel " + channel);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "session " + (++sessions) + " start");
    }

    public static void onPause(Context context) {
        Log.i(TAG, "session " + sessions + " end");
    }

    public static void onKillProcess(Context context) {
        Log.i(TAG, "kill process after " + sessions + " sessions");
    }
}
