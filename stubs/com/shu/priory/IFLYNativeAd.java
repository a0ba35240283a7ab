package com.shu.priory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Part of the IFLY ad SDK stand-in: loads native ads for one unit id. Each load answers on the main
 * thread with a numbered ad, or with an error when the SDK was not started for this application.
 */
public class IFLYNativeAd {
    private static final String TAG = "IFLYNativeAd";
    private final Context mContext;
    private final String mAdUnitId;
    private IFLYNativeListener mListener;
    private int mLoads = 0;

    public IFLYNativeAd(Context context, String adUnitId, IFLYNativeListener listener) {
        mContext = context;
        mAdUnitId = adUnitId;
        mListener = listener;
    }

    public void loadAd() {
        Log.i(TAG, "load " + mAdUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    return;
                }
                if (IFLYAdSDK.sApplication != mContext.getApplicationContext()) {
                    mListener.onAdFailed(70200, "IFLYAdSDK.init was not called");
                } else {
                    mListener.onAdLoaded(new NativeDataRef(mAdUnitId + " ad " + (++mLoads)));
                }
            }
        });
    }

    public void destroy() {
        Log.i(TAG, "release " + mAdUnitId);
        mListener = null;
    }
}
