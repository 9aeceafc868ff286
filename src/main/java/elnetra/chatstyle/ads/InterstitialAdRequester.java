/*
 * Creates an interstitial ad with the unit id from the first adSettings entry and requests it when
 * constructed. The static loadAd can then be called to request a fresh ad for the same unit.
 */
package elnetra.chatstyle.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import elnetra.chatstyle.Main_Activity.Driving_Main_Application;

public final class InterstitialAdRequester {

    private Context context;
    /**
     * Static and null until a constructor runs; each new instance replaces it.
     */
    public static InterstitialAd interstitialAd;

    public InterstitialAdRequester(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(Driving_Main_Application.adSettings.get(0).admobInterId);
        loadAd();
    }

    /**
     * Must run after a constructor has set interstitialAd, since it dereferences that static
     * field.
     */
    public static void loadAd(){
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);
    }
}
