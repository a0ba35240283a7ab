package com.nf.ifly;

/**
 * A splash ad, shown as the native splash shows.
 */
public class AdSplash extends AdNativeSplash {
}
