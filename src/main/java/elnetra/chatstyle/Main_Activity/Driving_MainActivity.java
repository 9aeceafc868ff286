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

import java.util.ArrayList;

import elnetra.chatstyle.R;
import elnetra.chatstyle.ads.InterstitialAdStarter;

/**
 * The screen the splash opens. It loads the more-apps list that the exit screen shows, and its
 * Start button goes on to Driving_Tap_Main_Activity, behind the interstitial that checkAdMain of the
 * first ad settings entry picks.
 */
public class Driving_MainActivity extends AppCompatActivity implements View.OnClickListener, Driving_Main_Application.LoadListener {

    public static ArrayList<Driving_Main_Application.AdData> appAds = new ArrayList<>();

    InterstitialAd interstitialAd;   //FB Interstitial Ad

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_main);

        ((Driving_Main_Application) getApplication()).fetchAds(this);

        if (Driving_Main_Application.adSettings != null && Driving_Main_Application.adSettings.size() > 0) {
            // The AdMob interstitial was built and loaded by the splash screen.
            InterstitialAdStarter.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    openHub();
                    InterstitialAdStarter.loadAd();
                }
            });

            interstitialAd = new InterstitialAd(this, Driving_Main_Application.adSettings.get(0).fbInter2);
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    openHub();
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
            interstitialAd.loadAd();
        }

        findViewById(R.id.btnStartId).setOnClickListener(this);
    }

    @Override
    public void onLoadSuccess() {
        appAds.clear();
        appAds.addAll(Driving_Main_Application.apps);
    }

    @Override
    public void onLoadFailed() {
        // appAds stays as it was; empty, the exit screen leaves its grid out.
    }

    @Override
    public void onClick(View view) {
        // As on the home screen: with no loaded ad of the chosen network the hub opens at once.
        if (Driving_Main_Application.adSettings != null && Driving_Main_Application.adSettings.size() > 0) {
            if (Driving_Main_Application.adSettings.get(0).checkAdMain.equals("admob") && InterstitialAdStarter.interstitialAd.isLoaded()) {
                InterstitialAdStarter.interstitialAd.show();
                return;
            }
            if (Driving_Main_Application.adSettings.get(0).checkAdMain.equals("fb") && interstitialAd.isAdLoaded()) {
                interstitialAd.show();
                return;
            }
        }
        openHub();
    }

    private void openHub() {
        startActivity(new Intent(this, Driving_Tap_Main_Activity.class));
    }
}
