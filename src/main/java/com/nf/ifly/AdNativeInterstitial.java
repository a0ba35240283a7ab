package com.nf.ifly;

/**
 * A native interstitial: its ad in a dialog.
 */
public class AdNativeInterstitial extends AdNativeBase {
    public AdNativeInterstitial() {
        // Ad type 4. It keeps the base show(), so its ad appears in a dialog.
        super(4);
    }
}
