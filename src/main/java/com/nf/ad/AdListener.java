/*
 * Callback told of each ad show, close or load failure, with ad type and place.
 */
package com.nf.ad;

public interface AdListener {
    // AdEventType values
    int AD_SHOW = 1;
    int AD_CLOSE = 2;
    int AD_LOAD_FAIL = 3;

    void OnVideoAdReward(int adType, int AdEventType, String error, String errorMessage, String placeId, String callbackType);
}
