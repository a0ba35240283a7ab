package com.shu.priory;

import android.content.Context;

/**
 * Stand-in for the IFLY ad SDK (an ad service, not rebuilt): init marks the SDK started for this
 * application; ads load only after it.
 */
public class IFLYAdSDK {
    static Context sApplication = null;

    public static void init(Context context) {
        sApplication = context.getApplicationContext();
    }
}
