package com.nf.ifly;

/**
 * An interstitial: its ad in a dialog.
 */
public class AdInterstitial extends AdNativeBase {
    public AdInterstitial() {
        // Ad type 3. It keeps the base show(), so its ad appears in a dialog.
        super(3);
    }
}
