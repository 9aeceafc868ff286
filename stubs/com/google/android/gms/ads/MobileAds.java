package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry this build reaches serves: only the members the app calls.
 */
public final class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
