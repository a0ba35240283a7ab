/*
 * Writes info lines to the Android log under the NFDebug tag.
 */
package com.nf.util;

import android.util.Log;

public class NFDebug {
    public static void LogI(String msg) {
        Log.i("NFDebug", msg);
    }
}
