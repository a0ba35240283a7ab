package com.unity3d.service;

import android.app.Activity;

/**
 * Keeps the host Activity for the game's native calls.
 */
public class JniService {
    public static Activity mActivity = null;

    public static void init(Activity activity) {
        // Each call replaces the Activity held; the tests expect the started Activity here.
        mActivity = activity;
    }
}
