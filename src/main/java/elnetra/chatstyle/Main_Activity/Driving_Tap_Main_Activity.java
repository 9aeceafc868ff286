/*
 * Each of the three buttons records a target screen and then either shows an interstitial or opens
 * that screen directly. Both ads open the target from their close callback, so targetScreen is set
 * before any ad is shown. When ad settings exist, onCreate builds the three AdMob helpers, points
 * InterstitialAdRequester's shared ad at this hub, and starts loading a Facebook interstitial. A
 * tap picks the network from checkAdTapMain of the first settings entry. If that network's ad
 * isn't loaded yet, the tap opens the screen at once.
 */
package elnetra.chatstyle.Main_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;

import elnetra.chatstyle.R;
import elnetra.chatstyle.ads.InterstitialAdPreparer;
import elnetra.chatstyle.ads.InterstitialAdRequester;
import elnetra.chatstyle.ads.InterstitialAdShower;
import elnetra.chatstyle.myactivity.ArtDetailActivity;
import elnetra.chatstyle.myactivity.EmojiActivity;
import elnetra.chatstyle.myactivity.MainActivity;

/**
 * The hub: opens the home, emoji and art screens behind the interstitial that checkAdTapMain of the first
 * ad settings entry picks. Back opens the exit screen.
 */
public class Driving_Tap_Main_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Built only when ad settings exist, and onClick touches it only under that same check.
     */
    InterstitialAd interstitialAd;   //FB Interstitial Ad
    // The screen a tap asked for, opened once its interstitial closes.
    Class<?> targetScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap_main);

        // With no settings, no interstitial is set up, so every tap opens its screen straight
        // away.
        if (Driving_Main_Application.adSettings != null && Driving_Main_Application.adSettings.size() > 0) {
            // The home and exit screens show the ads built here.
            new InterstitialAdPreparer(this);
            new InterstitialAdShower(this);
            new InterstitialAdRequester(this);
            // The interstitial is static and shared, so setting this listener makes its close open
            // this hub's target. Reloading after the close readies it for the next tap.
            InterstitialAdRequester.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    openTarget();
                    InterstitialAdRequester.loadAd();
                }
            });

            // fbInter3 of the first entry is the placement; Driving_MainActivity uses fbInter2 for
            // its own ad.
            interstitialAd = new InterstitialAd(this, Driving_Main_Application.adSettings.get(0).fbInter3);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    openTarget();
                    interstitialAd.loadAd();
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
            });
            // Loading starts now so an ad may be ready by the first tap; until it loads, an "fb"
            // tap opens the screen directly.
            interstitialAd.loadAd();
        }

        findViewById(R.id.btnHomeId).setOnClickListener(this);
        findViewById(R.id.btnEmojiId).setOnClickListener(this);
        findViewById(R.id.btnArtId).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case stores the class that openTarget later starts, either right away or from an
        // ad's close callback.
        switch (view.getId()) {
            case R.id.btnHomeId:
                targetScreen = MainActivity.class;
                break;
            case R.id.btnEmojiId:
                targetScreen = EmojiActivity.class;
                break;
            case R.id.btnArtId:
                targetScreen = ArtDetailActivity.class;
                break;
        }
        // With no loaded ad of the chosen network the screen opens at once.
        if (Driving_Main_Application.adSettings != null && Driving_Main_Application.adSettings.size() > 0) {
            if (Driving_Main_Application.adSettings.get(0).checkAdTapMain.equals("admob") && InterstitialAdRequester.interstitialAd.isLoaded()) {
                InterstitialAdRequester.interstitialAd.show();
                return;
            }
            // A value that is neither "admob" nor "fb", for example "off" in AdBranchTest, fails
            // both tests and falls through to openTarget.
            if (Driving_Main_Application.adSettings.get(0).checkAdTapMain.equals("fb") && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                return;
            }
        }
        openTarget();
    }

    private void openTarget() {
        // Starts whichever class the latest tap stored. The hub stays open under it, so back
        // returns here.
        startActivity(new Intent(this, targetScreen));
    }

    @Override
    public void onBackPressed() {
        // The exit screen's No opens a new hub, so this one closes.
        startActivity(new Intent(this, AdViewExitActivity.class));
        finish();
    }
}
