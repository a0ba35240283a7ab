/*
 * Runs the whole app flow once and prints the log lines to standard output, to be read by hand
 * rather than asserted. Lines logged earlier are printed first; after that, ShadowLog streams new
 * lines as they are written.
 */
package com.wellemex.it;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nf.ad.AdBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the app, answers its permission request and calls what the game would.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        AppActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Grants exactly the permissions the activity last asked for, and the zero-filled results
        // answer each one as PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        // Delivers the posted ad loads so the units have ads before the show calls.
        shadowOf(Looper.getMainLooper()).idle();

        AdBase ads = AdBase.getDelegate();
        // Shows each ad type from 1 to 5 with the same place id.
        for (int adType = 1; adType <= 5; adType++) {
            ads.showAd(adType, "start");
        }
        // This prints false, because the show above cleared type 3's ad and no looper run has
        // delivered the next load.
        System.out.println("checkAD(3): " + ads.checkAD(3, "start"));
        ads.closeAd(1);
        activity.copyTextToClipboard("hello");
        System.out.println("clipboard: " + activity.getTextFromClipboard());
        // A background round trip, then idle, so posted work runs before the method returns.
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
