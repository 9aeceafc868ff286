/*
 * Creates an interstitial ad and starts loading it as soon as an instance is constructed, taking
 * the ad unit id from the first entry of Driving_Main_Application.adSettings. adSettings must
 * already hold at least one entry, or get(0) throws.
 */
package elnetra.chatstyle.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import elnetra.chatstyle.Main_Activity.Driving_Main_Application;

public final class InterstitialAdInitializer {

    private Context context;
    /**
     * Static and shared, so each new instance replaces the ad every caller sees; it stays null
     * until the first constructor call.
     */
    public static InterstitialAd interstitialAd;

    public InterstitialAdInitializer(Context context) {
        this.context = context;
        createLoadFullAd();
    }

    private void
    createLoadFullAd() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Driving_Main_Application.adSettings.get(0).admobInterId);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        // Loading is asynchronous; the ad can only be shown once this request has finished.
        interstitialAd.loadAd(adRequest);
    }
}
