/*
 * Shows a full-screen splash, asks a web service for this app's ad settings, and then opens
 * Driving_MainActivity, either at once or after a splash interstitial. onCreate, or
 * onRequestPermissionsResult once storage access is granted, starts both loadAdConfig and a 7000
 * ms timer, and these race to move on. The answer is stored as AdSettings entries in the static
 * Driving_Main_Application.adSettings list, and the checkAdSplash value of entry 0 picks an AdMob
 * interstitial, a Facebook interstitial or no ad. The timer, the timerFinished flag, the handler
 * and adContainer are the state these paths share. The ad paths, a network failure and back all
 * cancel the timer so it cannot open the main screen a second time.
 */
package elnetra.chatstyle.Main_Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import elnetra.chatstyle.R;
import elnetra.chatstyle.ads.InterstitialAdInitializer;
import elnetra.chatstyle.ads.InterstitialAdStarter;

public class Driving_Splash_Screen extends AppCompatActivity {
    /**
     * Built from this activity in the success handler, after MobileAds is initialized and before
     * the finishing check.
     */
    private InterstitialAdStarter adLoader;
    /**
     * Holds the server's success value; only 1 lets the data be stored and a splash path be
     * chosen.
     */
    int status = 0;
    /**
     * This and adType are overwritten by each data item, so after the loop they hold the last
     * item's check_localad and check_ad values.
     */
    boolean localAdEnabled;
    String adType;
    InterstitialAdInitializer adMobHelper;
    /**
     * Facebook interstitial, created only on the fb splash path with the fb_inter1 ID of settings
     * entry 0.
     */
    InterstitialAd interstitialAd;
    /**
     * The R.id.showingAd view; visible only while a loaded interstitial waits for its delayed
     * show, which back uses to decide whether to hide it first.
     */
    LinearLayout adContainer;
    /**
     * Set in onCreate; loadAdConfig reads the package name through it, so it must be set before
     * the request is made.
     */
    private Context context;
    /**
     * Set to true by the timer task just before it opens the main screen; an ad path that finds it
     * true attaches no ad listener.
     */
    boolean timerFinished;

    /**
     * Null until startSplashTimer runs, so every cancel below checks it first.
     */
    private Timer timer;
    // Runs the delayed ad shows, so that back can drop one still pending.
    private Handler handler = new Handler();
    /**
     * One client per activity, used for the single config request.
     */
    private AsyncHttpClient httpClient = new AsyncHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, since window features are
        // fixed once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);
        this.adContainer = findViewById(R.id.showingAd);
        this.context = this;
        boolean check;

        // Starts as not fired; onResume clears it again.
        this.timerFinished = false;

        // Any exception thrown during setup is swallowed, and the splash then starts neither the
        // request nor the timer.
        try {
            // On API 21 and below storage is granted at install, so the config request and the timer
            // start at once, after this block.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // check becomes true only when WRITE_EXTERNAL_STORAGE is already granted, and then
                // the request and the timer start without asking the user.
                if (ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    check = true;
                } else {
                    check = false;
                }
                if (check) {
                    loadAdConfig();
                    startSplashTimer();
                    // Returning here keeps the shared start below from running a second time.
                    return;
                }
                // Asks for write and read storage under request code 1; nothing starts until
                // onRequestPermissionsResult gets the user's answer.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
                return;
            }
            loadAdConfig();
            startSplashTimer();
        } catch (Exception e) {
        }
    }

    /**
     * Posts the package name as "packagename" and acts on the JSON answer; the callbacks arrive
     * later and may find the timer already fired or the splash finishing.
     */
    private void loadAdConfig() {
        final Driving_Splash_Screen activity = this;
        RequestParams requestParams = new RequestParams();
        requestParams.put("packagename", this.context.getPackageName());
        // The chatstyle.ad_config_url system property, when set, replaces the default address.
        httpClient.post(System.getProperty("chatstyle.ad_config_url", "http://ads.example/adservice/get_demoapp.php"), requestParams, new JsonHttpResponseHandler() {
            @Override
            public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // Re-parses the response from its string form; a missing "success" key throws
                    // JSONException, which is only logged below, so the timer then moves on.
                    JSONObject responseJson = new JSONObject(String.valueOf(response));
                    activity.status = responseJson.getInt("success");
                    // Any other success value stores nothing and opens nothing; the timer opens
                    // the main screen after 7000 ms.
                    if (activity.status == 1) {
                        JSONArray dataArray = responseJson.getJSONArray("data");
                        // Each data item appends one AdSettings entry. The list is not cleared, so
                        // entries stored earlier in the same process stay ahead of these; a
                        // missing key throws JSONException and ends the loop, keeping the items
                        // stored before it.
                        for (int index = 0; index < dataArray.length(); index++) {
                            JSONObject item = dataArray.getJSONObject(index);
                            Log.i("ARRAY : ", "" + item);
                            activity.localAdEnabled = item.getBoolean("check_localad");
                            activity.adType = item.getString("check_ad");
                            String admobInterId = item.getString("admob_interid");
                            String admobAppId = item.getString("admob_appid");
                            String checkAdSplash = item.getString("check_ad_splash");
                            String checkAdMain = item.getString("check_ad_chatstyle_main");
                            String checkAdTapMain = item.getString("check_ad_chatstyle_tapmain");
                            String checkAdMainAct = item.getString("check_ad_chatstyle_mainact");
                            String checkAdAdvExit = item.getString("check_ad_chatstyle_adv_exit");
                            String fbInter1 = item.getString("fb_inter1");
                            String fbInter2 = item.getString("fb_inter2");
                            String fbInter3 = item.getString("fb_inter3");
                            String fbInter4 = item.getString("fb_inter4");
                            String fbInter5 = item.getString("fb_inter5");
                            String nativeBanner1 = item.getString("native_banner1");
                            String nativeBanner2 = item.getString("native_banner2");
                            String nativeBanner3 = item.getString("native_banner3");
                            String nativeBanner4 = item.getString("native_banner4");
                            String nativeBanner5 = item.getString("native_banner5");
                            String nativeBanner6 = item.getString("native_banner6");
                            String fbNative1 = item.getString("fb_native1");
                            String fbNative2 = item.getString("fb_native2");
                            AdSettings settings = new AdSettings();
                            settings.setLocalAd(Boolean.valueOf(activity.localAdEnabled));
                            settings.setCheckAd(activity.adType);
                            settings.setAdmobInterId(admobInterId);
                            settings.setAdmobAppId(admobAppId);
                            settings.setCheckAdSplash(checkAdSplash);
                            settings.setCheckAdMain(checkAdMain);
                            settings.setCheckAdTapMain(checkAdTapMain);
                            settings.setCheckAdMainAct(checkAdMainAct);
                            settings.setCheckAdAdvExit(checkAdAdvExit);
                            settings.setFbInter1(fbInter1);
                            settings.setFbInter2(fbInter2);
                            settings.setFbInter3(fbInter3);
                            settings.setFbInter4(fbInter4);
                            settings.setFbInter5(fbInter5);
                            settings.setNativeBanner1(nativeBanner1);
                            settings.setNativeBanner2(nativeBanner2);
                            settings.setNativeBanner3(nativeBanner3);
                            settings.setNativeBanner4(nativeBanner4);
                            settings.setNativeBanner5(nativeBanner5);
                            settings.setNativeBanner6(nativeBanner6);
                            settings.setFbNative1(fbNative1);
                            settings.setFbNative2(fbNative2);
                            Driving_Main_Application.adSettings.add(settings);
                        }
                        // Entry 0 is the oldest stored entry. For example, with an empty list and
                        // two data items, the list ends with two entries and every choice below
                        // reads the first.
                        MobileAds.initialize(activity, Driving_Main_Application.adSettings.get(0).admobAppId);
                        // These objects and the MobileAds setup are made before the finishing
                        // check, so they are made even after back has opened the main screen.
                        activity.adMobHelper = new InterstitialAdInitializer(activity);
                        activity.adLoader = new InterstitialAdStarter(activity);
                        // After back has opened the main screen, the answer opens nothing more.
                        if (activity.isFinishing()) {
                            return;
                        }
                        // Matching ignores case, so "AdMob" takes this path too; values other than
                        // admob, fb and off reach the last branch.
                        if (Driving_Main_Application.adSettings.get(0).checkAdSplash.equalsIgnoreCase("admob")) {
                            // The timer is stopped so that it cannot open the main screen while
                            // the ad is pending. If it has already fired, timerFinished is true
                            // and no listener is attached.
                            if (activity.timer != null) {
                                activity.timer.cancel();
                                activity.timer.purge();
                            }
                            if (!activity.timerFinished) {
                                // The listener goes on the static interstitial held by
                                // InterstitialAdInitializer; closing the ad or failing to load it
                                // both lead to the main screen.
                                InterstitialAdInitializer.interstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public final void onAdClosed() {
                                        Intent intent = new Intent(activity, Driving_MainActivity.class);
                                        // Only this AdMob path uses FLAG_ACTIVITY_CLEAR_TOP; the
                                        // other paths use FLAG_ACTIVITY_NO_ANIMATION.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activity.startActivity(intent);
                                        activity.finish();
                                    }

                                    @Override
                                    public final void onAdLoaded() {
                                        // The container stays visible for 5000 ms before the
                                        // interstitial is shown.
                                        activity.adContainer.setVisibility(View.VISIBLE);
                                        activity.handler.postDelayed(new Runnable() {

                                            @Override
                                            public final void run() {
                                                activity.adContainer.setVisibility(View.GONE);
                                                // Back removes this runnable before it runs, so an
                                                // ad is never shown over the main screen opened by
                                                // back.
                                                InterstitialAdInitializer.interstitialAd.show();
                                            }
                                        }, 5000);
                                    }

                                    @Override
                                    public final void onAdFailedToLoad(int errorCode) {
                                        // A load failure goes on to the main screen at once, since
                                        // the timer was cancelled and cannot do it.
                                        super.onAdFailedToLoad(errorCode);
                                        Intent intent = new Intent(activity, Driving_MainActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activity.startActivity(intent);
                                        activity.finish();
                                    }
                                });
                                return;
                            }
                            return;
                        } else if (Driving_Main_Application.adSettings.get(0).checkAdSplash.equalsIgnoreCase("fb")) {
                            if (activity.timer != null) {
                                activity.timer.cancel();
                                activity.timer.purge();
                            }
                            if (!activity.timerFinished) {
                                // Uses fb_inter1 from settings entry 0, and loading starts right
                                // away.
                                activity.interstitialAd = new InterstitialAd(activity, Driving_Main_Application.adSettings.get(0).fbInter1);
                                activity.interstitialAd.loadAd();
                                try {
                                    activity.interstitialAd.setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public final void onInterstitialDisplayed(Ad ad) {
                                        }

                                        @Override
                                        public final void onLoggingImpression(Ad ad) {
                                        }

                                        @Override
                                        public final void onInterstitialDismissed(Ad ad) {
                                            // Dismissal and error both go on to the main screen,
                                            // as the timer was cancelled above.
                                            Intent intent = new Intent(activity, Driving_MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            activity.startActivity(intent);
                                            activity.finish();
                                        }

                                        @Override
                                        public final void onError(Ad ad, AdError adError) {
                                            Intent intent = new Intent(activity, Driving_MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            activity.startActivity(intent);
                                            activity.finish();
                                        }

                                        @Override
                                        public final void onAdLoaded(Ad ad) {
                                            // The container stays visible for 2000 ms here,
                                            // against 5000 ms on the AdMob path.
                                            activity.adContainer.setVisibility(View.VISIBLE);
                                            activity.handler.postDelayed(new Runnable() {

                                                @Override
                                                public final void run() {
                                                    activity.adContainer.setVisibility(View.GONE);
                                                    activity.interstitialAd.show();
                                                }
                                            }, 2000);
                                        }

                                        @Override
                                        public final void onAdClicked(Ad ad) {
                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        } else if (Driving_Main_Application.adSettings.get(0).checkAdSplash.equalsIgnoreCase("off")) {
                            // The timer keeps running here, but once the splash is finishing its
                            // task opens nothing for values other than admob or fb, so the main
                            // screen is opened only once.
                            Intent intent = new Intent(activity, Driving_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            // Any other value acts like off: the main screen opens at once and the
                            // timer keeps running.
                            Intent intent = new Intent(activity, Driving_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                } catch (JSONException e) {
                    // Only logged; stored entries and the timer decide what happens next.
                    e.printStackTrace();
                }
            }

            @Override
            public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A network failure goes on to the main screen at once instead of waiting for the
                // timer, which is cancelled so that it cannot open the main screen a second time.
                if (activity.timer != null) {
                    // Without purge, the cancelled task could stay in the timer's queue; purge
                    // removes it.
                    activity.timer.cancel();
                    activity.timer.purge();
                }
                Intent intent = new Intent(activity, Driving_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(intent);
                activity.finish();
            }

            @Override
            public final void onFinish() {
                // Adds nothing beyond the library's own handling.
                super.onFinish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and on each return to the splash, so a response read afterwards
        // treats the timer as not yet fired.
        this.timerFinished = false;
    }

    // Moves on to the main screen once the splash time runs out.
    private void startSplashTimer() {
        final Driving_Splash_Screen activity = this;
        // The task runs once, 7000 ms after scheduling, on the Timer's own background thread
        // rather than the UI thread.
        TimerTask splashTask = new TimerTask() {

            @Override
            public final void run() {
                // Set before opening the main screen, so an ad answer that arrives later attaches
                // no listener.
                activity.timerFinished = true;
                // No stored settings, for example when the request failed or has not returned yet,
                // still leads to the main screen; so do settings stored earlier when this answer
                // opened nothing (not success 1, or a parse error).
                if (Driving_Main_Application.adSettings == null || Driving_Main_Application.adSettings.size() <= 0 || !activity.isFinishing()) {
                    Intent intent = new Intent(activity, Driving_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent);
                    activity.finish();
                    return;
                }
                // These branches run only if the splash is finishing and the response did not cancel
                // the timer in time.
                if (Driving_Main_Application.adSettings.get(0).checkAdSplash.equalsIgnoreCase("admob")) {
                    Intent intent = new Intent(activity, Driving_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent);
                    activity.finish();
                }
                if (Driving_Main_Application.adSettings.get(0).checkAdSplash.equalsIgnoreCase("fb")) {
                    Intent intent = new Intent(activity, Driving_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        };
        // A new Timer on each call; each start path calls this once, right after loadAdConfig.
        this.timer = new Timer();
        // A single run with no repeat period.
        this.timer.schedule(splashTask, 7000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request made in onCreate.
        if (requestCode == 1) {
            // Both requested permissions must be granted; an empty or denied result closes the
            // splash without opening anything.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
            // After the grant, the request and the timer start just as they do in onCreate when
            // access is already granted.
            loadAdConfig();
            startSplashTimer();
        }
    }

    @Override
    public void onBackPressed() {
        // In both cases back opens the main screen instead of leaving the app; while the ad
        // container is visible it is hidden first. The timer and a pending ad show are dropped so
        // that neither opens the main screen again or an ad over it.
        if (this.timer != null) {
            this.timer.cancel();
        }
        // A null token removes every pending callback and message on this handler, which here are
        // only the delayed ad shows.
        this.handler.removeCallbacksAndMessages(null);
        // Visible means an ad has loaded and its delayed show was just removed above.
        if (this.adContainer.getVisibility() == View.VISIBLE) {
            this.adContainer.setVisibility(View.GONE);
            Intent intent = new Intent(this, Driving_MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
            return;
        }
        // super.onBackPressed is not called, so back leads to the main screen rather than to the
        // default finish alone.
        Intent intent = new Intent(this, Driving_MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }
}
