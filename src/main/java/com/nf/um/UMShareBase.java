package com.nf.um;

import android.app.Activity;

/**
 * Registration point for a share module: the module sets itself as mDelegate and the host Activity
 * forwards its lifecycle to it. Without a module the delegate stays null.
 */
public abstract class UMShareBase {
    /**
     * Protected so a module subclass can set itself. getDelegate callers must handle null.
     */
    protected static UMShareBase mDelegate = null;

    public static UMShareBase getDelegate() {
        return mDelegate;
    }

    public abstract void initActivity(Activity activity);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();
}
