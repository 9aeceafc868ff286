package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which no registry this build reaches serves: only the members the app calls.
 * Loads a native app-install ad and hands it to its listener later on the main looper.
 */
public final class AdLoader {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener listener;

    private AdLoader(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAppInstallAdLoaded(new NativeAppInstallAd());
            }
        });
    }

    public static final class Builder {

        private NativeAppInstallAd.OnAppInstallAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
