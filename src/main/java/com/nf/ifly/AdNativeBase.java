/*
 * Runs one native ad unit through load, show and close. initAd creates the loader and starts a
 * load, and onAdLoaded keeps the ad that arrives. showAd turns the loaded ad into a title
 * TextView, hands it to show, then starts the next load. mView marks an ad on screen and mAdData a
 * loaded one, and isReady needs the second without the first. remove undoes whichever placement
 * show used, either the dialog or the parent view, and every event goes out through sendEvent with
 * the unit's type and last place id.
 */
package com.nf.ifly;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nf.ad.AdListener;
import com.shu.priory.IFLYNativeAd;
import com.shu.priory.IFLYNativeListener;
import com.shu.priory.NativeDataRef;

/**
 * What the IFLY ad units share: each loads native ads for its unit id, shows one at a time (in a
 * dialog unless the unit places it) and tells IFlyService's listener of each event.
 */
public class AdNativeBase implements IFLYNativeListener {
    /**
     * Type number sent with every event, for example 1 for the banner and 6 for the splash.
     */
    protected final int mAdType;
    protected Activity mActivity;
    private IFLYNativeAd mNativeAd;
    private NativeDataRef mAdData;
    /**
     * Last place id given to showAd, so a load failure before any show reports an empty place id.
     */
    private String mPlaceId = "";
    private View mView;
    /**
     * Set only by the default dialog show; a null here means the view was added to a layout
     * instead.
     */
    private Dialog mDialog;

    protected AdNativeBase(int adType) {
        mAdType = adType;
    }

    public void initAd(Activity activity, String unitId) {
        mActivity = activity;
        // This object is the listener, so each loadAd is answered through onAdLoaded or
        // onAdFailed.
        mNativeAd = new IFLYNativeAd(activity, unitId, this);
        mNativeAd.loadAd();
    }

    @Override
    public void onAdLoaded(NativeDataRef adData) {
        mAdData = adData;
    }

    @Override
    public void onAdFailed(int errorCode, String errorMessage) {
        // The numeric code goes out as text in the event's error field.
        sendEvent(AdListener.AD_LOAD_FAIL, String.valueOf(errorCode), errorMessage);
    }

    /**
     * An ad is loaded and none is shown.
     */
    public boolean isReady() {
        return mAdData != null && mView == null;
    }

    /**
     * Shows the loaded ad and loads the next one; does nothing when not ready.
     */
    public void showAd(String placeId) {
        // Returns when nothing is loaded or an ad is still on screen, so one unit never shows two
        // ads at once.
        if (!isReady()) {
            return;
        }
        mPlaceId = placeId;
        TextView view = new TextView(mActivity);
        view.setText(mAdData.getTitle());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
        mView = view;
        show(view);
        mAdData.onExposure(view);
        // Clearing the ad keeps isReady false until the load started below answers.
        mAdData = null;
        sendEvent(AdListener.AD_SHOW, "", "");
        mNativeAd.loadAd();
    }

    protected void show(View view) {
        mDialog = new AlertDialog.Builder(mActivity).setView(view).setCancelable(false)
                .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closeAd(mAdType);
                    }
                }).show();
    }

    /**
     * The adType argument is not read: the unit closes whatever it shows, and sends AD_CLOSE only
     * when something was on screen.
     */
    public void closeAd(int adType) {
        if (remove()) {
            sendEvent(AdListener.AD_CLOSE, "", "");
        }
    }

    /**
     * Removes any shown ad without an AD_CLOSE event, then releases the loader; the unit cannot
     * load again until initAd runs again.
     */
    public void onDestroy() {
        remove();
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
        mNativeAd = null;
        mAdData = null;
    }

    /**
     * Returns whether an ad was on screen, which lets closeAd decide whether to send AD_CLOSE.
     */
    private boolean remove() {
        if (mView == null) {
            return false;
        }
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        } else {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
        return true;
    }

    private void sendEvent(int adEventType, String error, String errorMessage) {
        // callbackType is always sent empty.
        IFlyService.GetAdListener().OnVideoAdReward(mAdType, adEventType, error, errorMessage, mPlaceId, "");
    }
}
