/*
 * Singleton bridge between the app and the IFLY ad SDK. initAtApplication starts the SDK and
 * stores the Application. initActivity stores the Activity, starts ZT and asks for runtime
 * permissions. Once those are settled, initAds fetches an OAID and builds one ad object for each
 * configured unit id. showAd, closeAd and checkAD route a numeric ad type to those objects, and
 * onDestroy releases them. initAtApplication must run before initAds, because initAds passes the
 * stored Application to OaidService.
 */
package com.nf.ifly;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.nf.ad.AdBase;
import com.nf.ad.AdListener;
import com.nf.oaid.OaidService;
import com.nf.util.AppInfoUtil;
import com.shu.priory.IFLYAdSDK;
import com.zt.dlog.ZT;

import java.util.ArrayList;
import java.util.List;

public class IFlyService extends AdBase {
    /**
     * On Android M and later, each of these is checked, and all that are not yet granted are
     * requested together in one dialog.
     */
    public static String[] permissionArray = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Static, so it is shared by every caller; AppActivity sets it through SetAdListener before
     * calling initActivity.
     */
    protected static AdListener mAdListener;

    public static void SetAdListener(AdListener mAdListener) {
        IFlyService.mAdListener = mAdListener;
    }

    public static AdListener GetAdListener() {
        return IFlyService.mAdListener;
    }

    private static IFlyService instance = null;
    private Activity mActivity = null;
    private Application mApplication = null;
    public String mOAID = "";

    public IFlyService() {
    }

    /**
     * Created on first use, and the new instance passes itself to setDelegate so the AdBase side
     * can reach it.
     */
    public static IFlyService getInstance() {
        if (null == instance) {
            instance = new IFlyService();
            instance.setDelegate(instance);
        }

        return instance;
    }

    @Override
    public void initAtApplication(Application application) {
        super.initAtApplication(application);
        mApplication = application;
        IFLYAdSDK.init(application.getApplicationContext());
    }

    @Override
    public void initActivity(Activity activity) {
        mActivity = activity;
        // The channel id comes from AppInfoUtil and is read before the log line uses
        // AppInfoUtil.mChannelId.
        ZT.init(mActivity.getApplicationContext(), AppInfoUtil.getChannelId(mActivity));
        Log.d(this.getClass().getSimpleName(), "ChannelId" + AppInfoUtil.mChannelId);
        // requestPermission either calls initAds at once or leaves it to
        // onRequestPermissionsResult.
        requestPermission();
    }

    // 请求动态权限申请
    public final int PERMISSION_RESULT_CODE = 100;

    /**
     * Below M, or when every permission is already granted, ads start straight away. Otherwise
     * only the missing ones are requested with code 100, and the method returns. For example, if
     * READ_PHONE_STATE and ACCESS_FINE_LOCATION are missing, a two-element array is requested.
     */
    public void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissionArray) {
                Log.d("And--M", permission);
                int permissionResult = mActivity.checkSelfPermission(permission);
                if (PackageManager.PERMISSION_GRANTED != permissionResult) {
                    permissionList.add(permission);
                }
            }
            if (permissionList.size() > 0) {
                mActivity.requestPermissions(permissionList.toArray(new String[permissionList.size()]),
                        PERMISSION_RESULT_CODE);
                return;
            }
        }
        initAds();
    }

    public final int PERMISSION_STORAGE_CODE = 101;

    /**
     * The host Activity must forward its results here (AppActivity does). For code 100, denials
     * are only logged, and initAds runs whatever was granted. For code 101, grantResults[0] is
     * read, so a non-empty array is expected. A denial shows a dialog whose positive button runs
     * initAds, while a grant does nothing here. Any other code is ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_RESULT_CODE:
                for (int i = 0; i < permissions.length; i++) {
                    if (PackageManager.PERMISSION_GRANTED == grantResults[i]) {

                    } else {
                        Log.d("IFlyService", permissions[i] + " 权限被拒绝");
                    }
                }
                initAds();
                break;
            case PERMISSION_STORAGE_CODE:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                    builder.setMessage("需要授权存储权限!").setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            initAds();
                        }
                    }).setNegativeButton("取消", null).show();
                }
                break;
        }

    }

    private AdSplash mAdSplash;
    private AdInterstitial mAdInterstitial;
    private AdNativeBanner mAdNativeBanner;
    private AdNativeInterstitial mAdNativeInterstitial;
    private AdOnePhotoNative mAdOnePhotoNative;
    private AdNativeSplash mAdNativeSplash;

    private void initAds() {
        // The ad objects are built only inside this callback and only for a non-empty OAID. An
        // empty OAID leaves every ad field null, so showAd and checkAD do nothing.
        OaidService.getInstance().getOAID(mApplication, new OaidService.OaidCallBack() {
                    @Override
                    public void OnOaid(String pOAID) {
                        if (!pOAID.isEmpty()) {
                            mOAID = pOAID;

                            // Stops a repeat call from building a second set. It only takes effect
                            // when a splash unit id was set, since otherwise this field stays
                            // null.
                            if (mAdNativeSplash != null) {
                                return;
                            }

                            // Each ad is created only when its IFlyConfig unit id is non-empty.
                            // Otherwise its field stays null and the null checks in showAd skip
                            // it.
                            if (!IFlyConfig.Splash_UnitId.isEmpty()) {
                                mAdNativeSplash = new AdNativeSplash();
                                mAdNativeSplash.initAd(mActivity, IFlyConfig.Splash_UnitId);
                            }

                            if (!IFlyConfig.Banner_UnitId.isEmpty()) {
                                mAdNativeBanner = new AdNativeBanner();
                                mAdNativeBanner.initAd(mActivity, IFlyConfig.Banner_UnitId);
                            }

                            if (!IFlyConfig.Interstitial_UnitId.isEmpty()) {
                                mAdNativeInterstitial = new AdNativeInterstitial();
                                mAdNativeInterstitial.initAd(mActivity, IFlyConfig.Interstitial_UnitId);
                            }


                            if (!IFlyConfig.NativeAd_UnitId.isEmpty()) {
                                mAdOnePhotoNative = new AdOnePhotoNative();
                                mAdOnePhotoNative.initAd(mActivity, IFlyConfig.NativeAd_UnitId);
                            }
                        }
                    }
                }
        );
    }

    @Override
    public void showAd(int adType, String placeId) {
        // Only logs the IsNormal flag; it does not affect the routing below.
        Log.d("TAG", String.valueOf(IFlyConfig.IsNormal));

        // Types 1 and 2 show the banner, 3 shows whichever interstitial objects exist, 5 shows the
        // one-photo native ad, and 4 shows the native interstitial. Unknown types do nothing.
        if (adType == 1 || adType == 2) {
            if (mAdNativeBanner != null) {
                mAdNativeBanner.showAd(placeId);
            }
        } else if (adType == 3) {
            if (mAdInterstitial != null) {
                mAdInterstitial.showAd(placeId);
            }

            if (mAdNativeInterstitial != null) {
                mAdNativeInterstitial.showAd(placeId);
            }
        } else if (adType == 5) {
            if (mAdOnePhotoNative != null) {
                mAdOnePhotoNative.showAd(placeId);
            }
        } else if (adType == 1 || adType == 2) {
                if (mAdNativeBanner != null) {
                    mAdNativeBanner.showAd(placeId);
                }

        } else if (adType == 4) {
            if (mAdNativeInterstitial != null) {
                mAdNativeInterstitial.showAd(placeId);
            }
        } else if (adType == 3) {
            if (mAdOnePhotoNative != null) {
                mAdOnePhotoNative.showAd(placeId);
            }
        }
    }

    @Override
    public void closeAd(int adType) {
        // Only the banner types 1 and 2 can be closed; other types are ignored.
        if (adType == 1 || adType == 2) {
            if (mAdNativeBanner != null) {
                mAdNativeBanner.closeAd(adType);
            }
        }
    }

    @Override
    public boolean checkAD(int adType, String placeId) {
        // Readiness is only reported for type 3, through the native interstitial. Every other
        // type, or a missing native interstitial, gives false.
        if (adType == 3) {
            if (mAdNativeInterstitial != null) {
                return mAdNativeInterstitial.isReady();
            }
        }
        return false;
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Each object is destroyed if present and its field is then nulled, so later showAd calls
        // skip it and a later initAds can rebuild it.
        if (mAdInterstitial != null) {
            mAdInterstitial.onDestroy();
        }
        mAdInterstitial = null;

        if (mAdSplash != null) {
            mAdSplash.onDestroy();
        }
        mAdSplash = null;

        if (mAdNativeBanner != null) {
            mAdNativeBanner.onDestroy();
        }
        mAdNativeBanner = null;

        if (mAdOnePhotoNative != null) {
            mAdOnePhotoNative.onDestroy();
        }
        mAdOnePhotoNative = null;

        if (mAdNativeSplash != null) {
            mAdNativeSplash.onDestroy();
        }
        mAdNativeSplash = null;

        if (mAdNativeInterstitial != null) {
            mAdNativeInterstitial.onDestroy();
        }
        mAdNativeInterstitial = null;
    }
}
