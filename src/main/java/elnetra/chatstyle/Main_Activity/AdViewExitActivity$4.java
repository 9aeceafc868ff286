package elnetra.chatstyle.Main_Activity;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

final class AdViewExitActivity$4 implements InterstitialAdListener {
    private AdViewExitActivity activity;
    AdViewExitActivity$4(AdViewExitActivity act)
    {
        activity = act;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(activity.getApplicationContext(), Final_Exit.class);
        activity.startActivity(intent);
        activity.finish();

        activity.interstitialAd.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
