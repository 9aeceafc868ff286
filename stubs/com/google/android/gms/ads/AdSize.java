package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry this build reaches serves: only the members the app calls.
 * A banner's size.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
