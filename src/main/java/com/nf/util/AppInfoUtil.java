package com.nf.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtil {
    public static String mChannelId = "";

    /**
     * Reads the channel id from the manifest's CHANNEL meta-data and keeps it in mChannelId.
     */
    public static String getChannelId(Context context) {
        try {
            // A missing CHANNEL key stores null. On NameNotFoundException the previous value (""
            // at first) is returned.
            mChannelId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            NFDebug.LogI("ChannelId not found: " + e);
        }
        return mChannelId;
    }
}
