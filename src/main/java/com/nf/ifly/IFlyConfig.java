/*
 * Holds the ad unit ids and a mode flag in static fields, shared by the whole process and set
 * through the static setters.
 */
package com.nf.ifly;

/**
 * IFLY ad unit ids; an id left empty skips its ad type.
 */
public class IFlyConfig {
    /**
     * The fields are public, so assigning them directly has the same effect as calling the
     * setters.
     */
    public static String Splash_UnitId = "";
    public static String Banner_UnitId = "";
    public static String Interstitial_UnitId = "";
    public static String NativeAd_UnitId = "";
    public static boolean IsNormal;

    public static void SetSplashUnitId(String unitId) {
        Splash_UnitId = unitId;
    }

    public static void SetBannerId(String unitId) {
        Banner_UnitId = unitId;
    }

    public static void SetInterstitialId(String unitId) {
        Interstitial_UnitId = unitId;
    }

    public static void SetNativeAdId(String unitId) {
        NativeAd_UnitId = unitId;
    }
}
