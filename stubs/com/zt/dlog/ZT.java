package com.zt.dlog;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ZT data-log SDK (an outside service, not rebuilt): logs the channel it was
 * started with.
 */
public class ZT {
    public static void init(Context context, String channel) {
        Log.i("ZT", "init channel " + channel);
    }
}
