package com.nf.ad;

import android.app.Activity;
import android.app.Application;

/**
 * An ad service. The one set as delegate is the one the game reaches through getDelegate().
 */
public abstract class AdBase {
    /**
     * All instances share this one field, so setDelegate on any instance replaces the delegate for
     * everyone. It stays null until that call.
     */
    private static AdBase mDelegate = null;

    public static AdBase getDelegate() {
        return mDelegate;
    }

    /**
     * This is an instance method, yet it sets the shared static delegate, and the argument need
     * not be this.
     */
    public void setDelegate(AdBase delegate) {
        mDelegate = delegate;
    }

    public void initAtApplication(Application application) {
    }

    public abstract void initActivity(Activity activity);

    public abstract void showAd(int adType, String placeId);

    public abstract void closeAd(int adType);

    public abstract boolean checkAD(int adType, String placeId);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();
}
