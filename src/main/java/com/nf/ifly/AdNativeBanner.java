package com.nf.ifly;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows its ad as a strip at the bottom of the activity.
 */
public class AdNativeBanner extends AdNativeBase {
    public AdNativeBanner() {
        super(1);
    }

    @Override
    protected void show(View view) {
        // Added over the existing content as an extra child. With no dialog set, remove() later
        // detaches it from this parent.
        mActivity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
