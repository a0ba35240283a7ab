package com.nf.ifly;

import android.view.View;
import android.view.ViewGroup;

import com.shu.priory.NativeDataRef;

/**
 * Shows itself over the whole screen as soon as its ad arrives; a tap or 5 seconds close it, and
 * then it is released.
 */
public class AdNativeSplash extends AdNativeBase implements View.OnClickListener, Runnable {
    public AdNativeSplash() {
        super(6);
    }

    @Override
    public void onAdLoaded(NativeDataRef adData) {
        super.onAdLoaded(adData);
        // Shown on arrival with an empty placeId; isReady blocks it while an earlier splash is
        // still up.
        showAd("");
    }

    @Override
    protected void show(View view) {
        mActivity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(this);
        // Closes itself after 5000 ms unless a tap closes it sooner.
        view.postDelayed(this, 5000);
    }

    @Override
    public void onClick(View view) {
        run();
    }

    @Override
    public void run() {
        closeAd(mAdType);
        // A second run, from the timer after a tap, sends nothing: remove() finds no view and
        // mNativeAd is already null.
        onDestroy();
    }
}
