/*
 * Robolectric tests that drive AppActivity through start, permission answers, lifecycle and ad
 * calls. They check the results by reading the logs back from ShadowLog by tag: MobclickAgent,
 * IFLYNativeAd, ZT, NFDebug and Unity. start builds the activity, grant answers the ad permissions
 * as granted, and idle runs the main looper so that posted ad loads answer. Expected Unity
 * messages are built by event so they match the JSON that UnitySendMessage logs.
 */
package com.wellemex.it;

import static android.Manifest.permission.READ_PHONE_STATE;
import static com.nf.ad.AdListener.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.nf.ad.AdBase;
import com.nf.ifly.*;
import com.nf.service.UnitySendMessage;
import com.unity3d.service.JniService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * A test that destroys the activity itself sets this to null, so tearDown does not destroy it
     * a second time.
     */
    private ActivityController<AppActivity> controller;
    private AppActivity activity;
    /**
     * PERMISSION_DENIED's value, used to answer a request as denied.
     */
    private final int[] denied = {-1};

    private void start() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns the ad delegate after a granted start whose loads have answered; at that point the
     * splash is already on screen.
     */
    private AdBase startAds() {
        start();
        grant();
        idle();
        return AdBase.getDelegate();
    }

    /**
     * Answers request 100 with a zero-filled array, and zero is PERMISSION_GRANTED for every
     * entry.
     */
    private void grant() {
        String[] permissions = IFlyService.permissionArray;
        shadowOf(activity.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(100, permissions, new int[permissions.length]);
    }

    /**
     * Runs the tasks posted to the main looper, such as the loads IFLYNativeAd posts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * An empty prefix keeps every message of the tag.
     */
    private static List<String> logs(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    /**
     * For example, event(1, AD_SHOW, "p") gives adType 1, AdEventType 1 and placeId "p", with
     * empty error fields.
     */
    private static String event(int adType, int adEventType, String placeId) {
        return "Platform.OnVideoAdReward {\"adType\":" + adType + ",\"AdEventType\":" + adEventType
                + ",\"error\":\"\",\"errorMessage\":\"\",\"placeId\":\"" + placeId + "\",\"callbackType\":\"\"}";
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * No activity is built here, so these lines come from what the runner sets up before the test
     * body.
     */
    @Test
    public void appStartInitialisesMultiDexAnalyticsAndAds() {
        assertFalse(logs("MultiDex", "").isEmpty());
        assertEquals(Arrays.asList("init channel Star_C"), logs("MobclickAgent", ""));
        assertSame(IFlyService.getInstance(), AdBase.getDelegate());
    }

    @Test
    public void activityStartAsksOnlyForMissingPermissions() {
        // Since READ_PHONE_STATE is pre-granted, the expected request is entries 1 to 4 of
        // permissionArray, so the test takes READ_PHONE_STATE to be entry 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE);
        start();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertSame(activity, JniService.mActivity);
        assertEquals(Arrays.asList("init channel Star_C"), logs("ZT", ""));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(IFlyService.permissionArray).subList(1, 5), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void deniedStorageShowsADialogWhoseButtonStartsAds() {
        start();
        // A granted answer to request 101 brings no dialog; only the denied answer below does.
        activity.onRequestPermissionsResult(101, new String[]{READ_PHONE_STATE}, new int[1]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        activity.onRequestPermissionsResult(101, new String[]{READ_PHONE_STATE}, denied);
        // The "android" prefix keeps only the permission-denial lines, because permission names
        // start with it.
        assertEquals(Arrays.asList(READ_PHONE_STATE + " denied"), logs("NFDebug", "android"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要授权存储权限!", shadowOf(dialog).getMessage().toString());
        // Ads must not load until the dialog's button is pressed.
        assertTrue(logs("IFLYNativeAd", "").isEmpty());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // A set is used because the splash's show starts a second load of its own id.
        assertEquals(4, new HashSet<>(logs("IFLYNativeAd", "load")).size());
    }

    @Test
    public void lifecycleReachesAnalyticsAndUnityHearsOnlyAReturnFromTheBackground() {
        start();
        // With the default process list, the test expects this round trip to send Unity nothing.
        controller.pause().stop().restart().resume();
        assertTrue(logs("Unity", "").isEmpty());
        // An empty process list makes isAppOnForeground false for the rounds below.
        shadowOf((ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        controller.pause().stop().restart().resume().pause().resume().destroy();
        controller = null;
        // Only the one restart-resume is expected to send EnterForeground; the later pause-resume
        // without a stop sends nothing.
        assertEquals(Arrays.asList("Platform.EnterForeground "), logs("Unity", ""));
        // The resume in setup and the three later resumes give four session starts, and the three
        // pauses end the first three; destroy, reached while resumed, adds only the kill line.
        assertTrue(String.join("\n", logs("MobclickAgent", "")).matches(
                "init channel Star_C(\nsession \\d+ start\nsession \\d+ end){3}\nsession \\d+ start\nkill process after \\d+ sessions"));
    }

    @Test
    public void clipboardGivesBackTheCopiedText() {
        start();
        // With nothing copied, the test expects the text "null" rather than a null reference.
        assertEquals("null", activity.getTextFromClipboard());
        activity.copyTextToClipboard("hello");
        assertEquals("hello", activity.getTextFromClipboard());
    }

    @Test
    public void adsStartOnceWithAUnitPerNonEmptyId() {
        start();
        // The banner id is cleared before the grant, so no banner unit should load.
        IFlyConfig.SetBannerId("");
        // The answer is denied first and then granted; the load list below shows each remaining
        // unit loaded once, in splash, interstitial, native order.
        activity.onRequestPermissionsResult(100, new String[]{READ_PHONE_STATE}, denied);
        grant();
        // This is read before idle, so the splash's reload after its show is not yet logged.
        assertEquals(Arrays.asList("load YOUR_SPLASH_UNIT_ID", "load YOUR_INTERSTITIAL_ID", "load YOUR_NATIVE_AD_ID"),
                logs("IFLYNativeAd", "load"));
        idle();
        // With no banner unit, the only Unity message is the splash's own show.
        AdBase.getDelegate().showAd(1, "p");
        assertEquals(Arrays.asList(event(6, AD_SHOW, "")), logs("Unity", ""));
    }

    @Test
    public void splashGoesOnATapOrAfterFiveSeconds() {
        startAds();
        // The splash is the content's first child, titled with its unit id and ad number 1.
        TextView splash = (TextView) content().getChildAt(0);
        assertEquals("YOUR_SPLASH_UNIT_ID ad 1", splash.getText().toString());
        splash.performClick();
        assertEquals(0, content().getChildCount());
        // A fresh activity checks the close path on the five-second timer.
        controller.destroy();
        startAds();
        assertEquals(1, content().getChildCount());
        // Advancing the clock five seconds runs the splash's postDelayed close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, content().getChildCount());
        // One close comes from the tap and one from the timeout, and ShadowLog keeps the lines of
        // both activities.
        assertEquals(2, Collections.frequency(logs("Unity", ""), event(6, AD_CLOSE, "")));
    }

    @Test
    public void oneBannerShowsAtTheBottomUntilClosed() {
        AdBase ads = startAds();
        ads.showAd(1, "p");
        // idle did not advance the clock, so the splash is still child 0 and the banner is child
        // 1.
        assertEquals(2, content().getChildCount());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) content().getChildAt(1).getLayoutParams()).gravity);
        // The test expects closeAd(2) to remove the banner, leaving only the splash.
        ads.closeAd(2);
        assertEquals(1, content().getChildCount());
        assertTrue(logs("Unity", "").containsAll(Arrays.asList(event(1, AD_SHOW, "p"), event(1, AD_CLOSE, "p"))));
    }

    @Test
    public void showAdThreeShowsTheNativeInterstitialAndCheckAdFollowsIt() {
        start();
        grant();
        AdBase ads = AdBase.getDelegate();
        // No load has answered before idle, so checkAD is false.
        assertFalse(ads.checkAD(3, "p"));
        idle();
        assertTrue(ads.checkAD(3, "p"));
        ads.showAd(3, "p");
        // Showing clears the loaded ad, so checkAD stays false until the next load answers.
        assertFalse(ads.checkAD(3, "p"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Button close = ((AlertDialog) ShadowDialog.getShownDialogs().get(0)).getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("关闭", close.getText().toString());
        // The button closes the dialog, and idle then delivers the load started by the show,
        // making checkAD true again.
        close.performClick();
        idle();
        assertTrue(ads.checkAD(3, "p"));
        // showAd(3) is reported as type 4, the native interstitial's own type number.
        assertEquals(Arrays.asList(event(6, AD_SHOW, ""), event(4, AD_SHOW, "p"), event(4, AD_CLOSE, "p")), logs("Unity", ""));
    }

    @Test
    public void showAdFourAndFiveShowTheirOwnUnit() {
        AdBase ads = startAds();
        ads.showAd(4, "a");
        ads.showAd(5, "b");
        assertEquals(Arrays.asList(event(6, AD_SHOW, ""), event(4, AD_SHOW, "a"), event(5, AD_SHOW, "b")),
                logs("Unity", ""));
    }

    @Test
    @Config(application = Application.class)
    public void loadFailureReachesTheGameWithItsError() {
        // Routes events to UnitySendMessage so the failure appears in the Unity log; with a plain
        // Application, IFLYAdSDK.init was not given this application, so the load fails.
        IFlyService.SetAdListener(UnitySendMessage::OnVideoAdReward);
        new AdNativeBanner().initAd(Robolectric.setupActivity(Activity.class), "b");
        idle();
        // placeId is empty because nothing was shown before the failure.
        assertEquals(Arrays.asList("Platform.OnVideoAdReward {\"adType\":1,\"AdEventType\":3,\"error\":\"70200\","
                + "\"errorMessage\":\"IFLYAdSDK.init was not called\",\"placeId\":\"\",\"callbackType\":\"\"}"), logs("Unity", ""));
    }

    @Test
    public void destroyReleasesEveryUnitAndLaterShowsDoNothing() {
        AdBase ads = startAds();
        controller.destroy();
        controller = null;
        // One release line is expected for each of the four units loaded at start.
        assertEquals(4, logs("IFLYNativeAd", "release").size());
        // After destroy, showing types 1 to 5 adds nothing; the only Unity message is the splash's
        // show from start.
        for (int adType = 1; adType <= 5; adType++) {
            ads.showAd(adType, "p");
        }
        assertEquals(Arrays.asList(event(6, AD_SHOW, "")), logs("Unity", ""));
    }
}
