package com.nf.ifly;

/**
 * A one-photo native ad: its ad in a dialog.
 */
public class AdOnePhotoNative extends AdNativeBase {
    public AdOnePhotoNative() {
        // Ad type 5. It keeps the base show(), so its ad appears in a dialog.
        super(5);
    }
}
