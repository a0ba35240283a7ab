package com.shu.priory;

/**
 * Part of the IFLY ad SDK stand-in: hears how a native ad load ended.
 */
public interface IFLYNativeListener {
    void onAdLoaded(NativeDataRef adData);

    void onAdFailed(int errorCode, String errorMessage);
}
