package com.google.android.gms.ads.formats;

import android.graphics.drawable.ColorDrawable;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry this build reaches serves: only the members the app calls.
 * A native app-install ad with placeholder texts, a plain icon, and no images, price, store or
 * rating.
 */
public final class NativeAppInstallAd extends NativeAd {

    public String getHeadline() {
        return "Sample app";
    }

    public String getBody() {
        return "An app you may like";
    }

    public String getCallToAction() {
        return "Install";
    }

    public Image getIcon() {
        return new Image(new ColorDrawable(0xFF1976D2));
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
