package com.shu.priory;

import android.util.Log;
import android.view.View;

/**
 * Part of the IFLY ad SDK stand-in: one loaded native ad.
 */
public class NativeDataRef {
    private final String mTitle;

    NativeDataRef(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void onExposure(View view) {
        Log.i("IFLYNativeAd", "exposure " + mTitle);
    }
}
