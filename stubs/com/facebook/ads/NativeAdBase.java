package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry serves: only the members the app calls.
 * What native and native banner ads share. A load reports onAdLoaded later on the main looper with
 * the ad itself; the ad's texts are plain placeholders.
 */
public abstract class NativeAdBase implements Ad {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;

    NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final Ad ad = this;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public void unregisterView() {
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdSocialContext() {
        return "Sample ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
