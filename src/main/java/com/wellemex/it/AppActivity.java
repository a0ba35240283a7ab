/*
 * Host activity: after the base onCreate, it sets the IFly unit ids and the reward listener and
 * then calls IFlyService.initActivity, which starts the permission and ad set-up flow. It forwards
 * pause and resume to UMService and releases UMService and IFly ads on destroy. Permission results
 * go to both PermissionUtils and IFlyService.
 */
package com.wellemex.it;

import android.content.Intent;
import android.os.Bundle;

import com.nf.ad.AdListener;
import com.nf.ifly.IFlyConfig;
import com.nf.ifly.IFlyService;
import com.nf.permission.PermissionUtils;
import com.nf.service.UMService;
import com.nf.service.UnitySendMessage;
import com.unity3d.player.BaseAppActivity;

public class AppActivity extends BaseAppActivity {
    private int[] grantResults;
    private String[] permissions;
    private int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InitIFlyAds();
    }

    private void InitIFlyAds() {
        // The unit ids must be set before initActivity, because initAds reads IFlyConfig when it
        // builds the ads.
        IFlyConfig.SetNativeAdId("YOUR_NATIVE_AD_ID");

        IFlyConfig.SetInterstitialId("YOUR_INTERSTITIAL_ID");
        IFlyConfig.SetBannerId("YOUR_BANNER_ID");
        IFlyConfig.SetSplashUnitId("YOUR_SPLASH_UNIT_ID");
        // Reward events are passed on to UnitySendMessage unchanged.
        IFlyService.SetAdListener(new AdListener() {
            @Override
            public void OnVideoAdReward(int adType, int AdEventType, String error, String errorMessage, String placeId, String callbackType) {
                UnitySendMessage.OnVideoAdReward(adType, AdEventType, error, errorMessage, placeId, callbackType);
            }
        });
        IFlyService.getInstance().initActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        UMService.getInstance().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        UMService.getInstance().onResume();
    }

    @Override
    public void onDestroy() {
        UMService.getInstance().onKillProcess();
        // The ad objects are released before super.onDestroy runs the base class's delegate
        // teardown.
        IFlyService.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        // Needed for IFlyService: the code 100 result is what triggers initAds after permissions
        // were requested.
        IFlyService.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void initSdk() {
    }
}
