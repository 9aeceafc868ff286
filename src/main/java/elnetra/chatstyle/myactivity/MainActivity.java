/*
 * Runs the app's main menu screen: three image buttons open the name, number and text screens, and
 * when the shared ad settings list has entries, a tap may first show a full-screen interstitial.
 * onCreate reads entry 0 of Driving_Main_Application.adSettings. It loads a banner and a native ad
 * from AdMob or Facebook into fixed layout slots. It also wires both interstitial listeners so
 * that closing an ad opens the screen stored in targetScreen or interstitialTargetScreen. onClick
 * writes those fields before showing an ad, which is the order the listeners rely on. Back goes to
 * Driving_Tap_Main_Activity and finishes this screen, and the options menu offers share and rate
 * actions.
 */
package elnetra.chatstyle.myactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import elnetra.chatstyle.Main_Activity.AdConfig;
import elnetra.chatstyle.Main_Activity.Driving_Main_Application;
import elnetra.chatstyle.Main_Activity.Driving_Tap_Main_Activity;
import elnetra.chatstyle.R;
import elnetra.chatstyle.ads.InterstitialAdPreparer;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The three tappable images that open the name, number and text screens; this activity is
     * their click listener, and onClick tells them apart by view id.
     */
    private ImageView textButton,nameButton,numberButton;
    /**
     * Assigned by whichever inflateAd overload ran last, so the banner and medium native renderers
     * both write to this one field.
     */
    LinearLayout inflatedAdLayout;    //Ads Holder and Mover Layout
    /**
     * Screen that the AdMob interstitial's onAdClosed opens: 1 name, 2 number, 3 text. onClick
     * writes it just before show(), and it is 0 until the first tap with ad settings present.
     */
    int targetScreen;
    /**
     * Same code as targetScreen (1 name, 2 number, 3 text), but read by the Facebook
     * interstitial's onInterstitialDismissed.
     */
    int interstitialTargetScreen;
    private Context activityContext;
    private LinearLayout showingAdLayout;

    /**
     * Kept in fields so each onAdLoaded callback can compare the ad it receives with the one
     * currently held before rendering it.
     */
    NativeBannerAd nativeBannerAd;
    NativeAd nativeAd;
    /**
     * Containers looked up inside the inflateAd overloads each time an ad is rendered; the
     * inflated ad layouts are appended to them.
     */
    NativeAdLayout nativeBannerContainer;
    LinearLayout nativeAdContainer;
    /**
     * Created in onCreate with fbInter4 from the first settings entry; it stays null when
     * adSettings was null or empty at that point.
     */
    InterstitialAd interstitialAd;   //FB Interstitial Ad

    private static ArrayList<NativeAppInstallAd> nativeAppInstallAdArrayList = new ArrayList<>();

    /**
     * Builds the screen in a fixed order: the layout first, so the ad slots exist for
     * findViewById; then ad setup; then the button listeners.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activityContext = this;

        // All ad work is skipped unless the settings list exists and has at least one entry, and
        // only entry 0 is read; the buttons below are wired in every case, so taps still work
        // without ads.
        if(Driving_Main_Application.adSettings != null && Driving_Main_Application.adSettings.size() > 0) {

            // A "Please wait" ring shown over the screen while the ads start loading; it runs on a
            // fixed timer and is not tied to any ad callback.
            final KProgressHUD progressDialog = KProgressHUD.create(MainActivity.this)
                    .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                    .setLabel("Please wait")
                    .setMaxProgress(100).show();
            // Progress is set once to 90 out of a maximum of 100 and never advanced, so the ring
            // stays at that fill until it is dismissed.
            progressDialog.setProgress(90);
            if (progressDialog.isShowing()) {

                // Blocks the user from cancelling the dialog, so it stays up for the full delay
                // below.
                progressDialog.setCancellable(false);

            }

            // Captured as a final local so the anonymous ad listeners can build intents with this
            // activity as their source.
            final Activity activity = MainActivity.this;

            // A Handler built with no arguments runs on the creating thread, the main thread here.
            // After 3500 ms it dismisses the dialog.
            Handler progressHandler = new Handler();
            progressHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }

            }, 3500);

            //AdMob Interstitial Ad
            {

                // The AdMob interstitial is a static in InterstitialAdPreparer; its listener is
                // set again on each onCreate, so closes are handled by the listener of the latest
                // instance created.
                InterstitialAdPreparer.interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdClosed() {
                        // targetScreen was written by onClick just before show(). After opening
                        // the matching screen, a fresh request goes through
                        // InterstitialAdPreparer.loadAd so a later tap can show an ad again. A
                        // value outside 1 to 3 opens nothing.
                        if(targetScreen==1){
                            Intent intent = new Intent(activity,NameActivity.class);
                            startActivity(intent);
                            InterstitialAdPreparer.loadAd();
                        }
                        if(targetScreen==2){
                            Intent intent = new Intent(activity,NumberActivity.class);
                            startActivity(intent);
                            InterstitialAdPreparer.loadAd();
                        }
                        if(targetScreen==3){
                            Intent intent = new Intent(activity,TextActivity.class);
                            startActivity(intent);
                            InterstitialAdPreparer.loadAd();
                        }
                    }
                });
            }

            //Facebook Interstitial Ad
            interstitialAd = new InterstitialAd(this, Driving_Main_Application.adSettings.get(0).fbInter4);

            // Both interstitials are prepared here whatever checkAdMainAct says, and onClick shows
            // only the one it names. Any exception while wiring or loading is swallowed and
            // leaves the ad unloaded, so taps fall back to opening the screen directly.
            try {
                // Listener for the Facebook interstitial built just above; only the dismiss
                // callback does work, and the others are left empty.
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Example: a tap on the number button sets interstitialTargetScreen to 2
                        // and shows the ad; on dismiss this chain opens NumberActivity and reloads
                        // the same ad object for the next tap.
                        if(interstitialTargetScreen==1){
                            Intent intent = new Intent(activity,NameActivity.class);
                            startActivity(intent);
                            interstitialAd.loadAd();
                        }
                        if(interstitialTargetScreen==2){
                            Intent intent = new Intent(activity,NumberActivity.class);
                            startActivity(intent);
                            interstitialAd.loadAd();
                        }
                        if(interstitialTargetScreen==3){
                            Intent intent = new Intent(activity,TextActivity.class);
                            startActivity(intent);
                            interstitialAd.loadAd();
                        }

                    }

                    // Load errors are ignored; isAdLoaded then stays false, so onClick opens the
                    // chosen screen directly instead of showing an ad.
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
                };
                interstitialAd.setAdListener(interstitialAdListener);
                // The first request is made here; later requests are made only from
                // onInterstitialDismissed after an ad has been shown.
                interstitialAd.loadAd();
            }
            catch (Exception e)
            {

            }

          //end Facebook Interstitial Ad

            // Admob Main Starts
if(Driving_Main_Application.adSettings.get(0).checkAd.equals("admob")){

    // Main AdMob Banner
    {
        // This branch is picked by checkAd, while interstitials in onClick follow checkAdMainAct.
        // The two settings are checked independently, so banner and interstitial can come from
        // different networks. Any exception while building or attaching the banner is swallowed so
        // the screen still loads.
        try {
            // The banner is built in code with the AdConfig unit id and the standard BANNER size,
            // then appended to the l_adview layout.
            AdView adView = new AdView(getApplicationContext());
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdUnitId(AdConfig.admobBanner);
            adView.setAdSize(AdSize.BANNER);
            adView.loadAd(adRequest);
            LinearLayout linearLayout = findViewById(R.id.l_adview);
            linearLayout.addView(adView);
        } catch (Exception e) {
        }
    }

    // Admob Native Ads
    {

        // The loader's ad unit comes from AdConfig.admobNative. Failures reach the empty
        // onAdFailedToLoad and leave the placeholder unchanged.
        MobileAds.initialize(this, AdConfig.admobAppId);

        // The loader's request is handled by the app-install callback below and the ad listener
        // attached before build().
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.admobNative);

        // set a listener
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {

                // Runs when an ad arrives: it inflates admob_big_native, binds each asset view,
                // fills the views from the ad, then swaps the result into fl_adplaceholder.
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView appInstallAdView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.admob_big_native, null);


                // Each asset view is registered on the ad view before setNativeAd further down, so
                // the SDK knows which child shows which asset.
                appInstallAdView.setHeadlineView(appInstallAdView.findViewById(R.id.appinstall_headline));
                appInstallAdView.setImageView(appInstallAdView.findViewById(R.id.appinstall_image));
                appInstallAdView.setBodyView(appInstallAdView.findViewById(R.id.appinstall_body));
                appInstallAdView.setCallToActionView(appInstallAdView.findViewById(R.id.appinstall_call_to_action));
                appInstallAdView.setIconView(appInstallAdView.findViewById(R.id.appinstall_app_icon));
                appInstallAdView.setPriceView(appInstallAdView.findViewById(R.id.appinstall_price));
                appInstallAdView.setStarRatingView(appInstallAdView.findViewById(R.id.appinstall_stars));
                appInstallAdView.setStoreView(appInstallAdView.findViewById(R.id.appinstall_store));



                ((TextView)appInstallAdView.getHeadlineView()).setText(appInstallAd.getHeadline());
                ((TextView)appInstallAdView.getBodyView()).setText(appInstallAd.getBody());
                ((Button)appInstallAdView.getCallToActionView()).setText(appInstallAd.getCallToAction());
                ((ImageView)appInstallAdView.getIconView()).setImageDrawable(appInstallAd.getIcon().getDrawable());

                // Only the first image is used; with an empty list, the image view keeps whatever
                // its layout sets.
                List<com.google.android.gms.ads.formats.NativeAd.Image> images = appInstallAd.getImages();
                if (images.size() > 0) {
                    ((ImageView) appInstallAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
                }

                // Price, store and rating may be absent from the ad. A null hides the view with
                // INVISIBLE, which keeps its space in the layout instead of collapsing it.
                if(appInstallAd.getPrice() == null) {
                    appInstallAdView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    appInstallAdView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView)appInstallAdView.getPriceView()).setText(appInstallAd.getPrice());
                }

                // Same null handling as price, applied to the store name.
                if(appInstallAd.getStore() == null) {
                    appInstallAdView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    appInstallAdView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView)appInstallAdView.getStoreView()).setText(appInstallAd.getStore());
                }


                // The rating is converted from the ad's number to a float for the RatingBar, and
                // the bar is shown only when a rating is present.
                if (appInstallAd.getStarRating() == null) {
                    appInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar)appInstallAdView.getStarRatingView()).setRating(appInstallAd.getStarRating().floatValue());
                    appInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                // setNativeAd links the filled view to this ad; removeAllViews then clears the
                // placeholder's previous children, so only this ad view is left in it.
                appInstallAdView.setNativeAd(appInstallAd);
                frameLayout.removeAllViews();
                frameLayout.addView(appInstallAdView);
            }
        });

        // Failures are ignored, so the placeholder keeps whatever its layout shows.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }
        };

        // The listener is attached before build(), and then a single request is sent.
        AdLoader adLoader = builder.withAdListener(adListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }} else ///Facebook Main Starts
            if(Driving_Main_Application.adSettings.get(0).checkAd.equals("fb")){

                ///Facebook Native Banner Ad Main
                {
                    // Reached only when checkAd is "fb"; any value other than "admob" or "fb"
                    // loads no banner or native ad at all. This block requests the native banner
                    // with nativeBanner4 from the first settings entry.
                    nativeBannerAd = new NativeBannerAd(this, Driving_Main_Application.adSettings.get(0).nativeBanner4);
                    NativeAdListener nativeAdListener = new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Only render the ad that is currently held
                            if (nativeBannerAd == null || nativeBannerAd != ad) {
                                return;
                            }
                            // Inflate Native Banner Ad into Container
                            inflateAd(nativeBannerAd);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                        }
                    };
                    // The listener is set before loadAd, so the onAdLoaded check above is in place
                    // when the response arrives.
                    nativeBannerAd.setAdListener(nativeAdListener);
                    // load the ad
                    nativeBannerAd.loadAd();
                }

                ///Facebook Native Medium Ad Main Code
                {
                    // Medium native ad requested with fbNative1 from the first settings entry; it
                    // renders through the NativeAd overload of inflateAd.
                    nativeAd = new NativeAd(this,Driving_Main_Application.adSettings.get(0).fbNative1);
                    NativeAdListener nativeAdListener = new NativeAdListener() {
                        @Override
                        public void onMediaDownloaded(Ad ad) {

                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Only render the ad that is currently held
                            if (nativeAd == null || nativeAd != ad) {
                                return;
                            }
                            // Render Ad, in this case it will add Native Ad to the Linear Layout
                            inflateAd(nativeAd);
                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    };
                    // The listener is attached first; onAdLoaded then renders through inflateAd
                    // only if the loaded ad is still the one held in nativeAd.
                    nativeAd.setAdListener(nativeAdListener);

                    // Request an ad
                    nativeAd.loadAd();
                }

        }
    }

        // Looked up whether or not ad settings exist.
        showingAdLayout = findViewById(R.id.showingAd);

        // These lookups and the listener wiring below run in every case, so the buttons respond
        // even when no ads were set up.
        textButton = findViewById(R.id.txtTextId);
        nameButton = findViewById(R.id.txtNameId);
        numberButton = findViewById(R.id.txtNumberId);



        textButton.setOnClickListener(this);
        nameButton.setOnClickListener(this);
        numberButton.setOnClickListener(this);
    }


    /**
     * For each button: with ad settings present, records the target in both fields, then shows the
     * interstitial of the network named by checkAdMainAct if it has loaded and lets its close
     * callback open the screen; otherwise it opens the screen at once. "off" and any unrecognised
     * value both open directly.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.txtNameId:
                //Main Admob Interstitial Ad

                if(Driving_Main_Application.adSettings != null && Driving_Main_Application.adSettings.size() > 0) {
                    // Both fields are set before any show() call, so whichever network's close
                    // listener fires reads 1 and opens NameActivity.
                    interstitialTargetScreen=1;
                    targetScreen=1;
                    //Admob Interstitial Ad;

                    if(Driving_Main_Application.adSettings.get(0).checkAdMainAct.equals("admob")){
                        // isLoaded is false while a request is pending or after one failed; the
                        // tap then opens NameActivity with no ad, and no new request is made here.
                        if (InterstitialAdPreparer.interstitialAd.isLoaded()){
                            InterstitialAdPreparer.interstitialAd.show();
                        }else{
                            Intent intent = new Intent(MainActivity.this,NameActivity.class);
                            startActivity(intent);
                        }}
                    // FB Interstitial Ad
                    else if(Driving_Main_Application.adSettings.get(0).checkAdMainAct.equals("fb")) {
                        // interstitialAd is created only in onCreate, and only if settings existed
                        // then, so it is checked for null as well as for a loaded ad.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this,NameActivity.class);
                            startActivity(intent);
                        }
                    }

                    else if(Driving_Main_Application.adSettings.get(0).checkAdMainAct.equals("off")) {
                        Intent intent = new Intent(MainActivity.this,NameActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(MainActivity.this,NameActivity.class);
                        startActivity(intent);
                    }
                }  else
                {Intent intent = new Intent(MainActivity.this,NameActivity.class);
                    startActivity(intent);}

                break;


            // Same flow as the name button, with 2 as the target so the close listeners open
            // NumberActivity.
            case R.id.txtNumberId:
                if(Driving_Main_Application.adSettings != null && Driving_Main_Application.adSettings.size() > 0) {
                    // Example: with checkAdMainAct "admob" and a loaded ad, show() runs and the
                    // screen opens later from onAdClosed; with no loaded ad, NumberActivity opens
                    // right away.
                    interstitialTargetScreen=2;
                    targetScreen=2;

                    //Admob Interstitial Ad;
                    if(Driving_Main_Application.adSettings.get(0).checkAdMainAct.equals("admob")){
                        if (InterstitialAdPreparer.interstitialAd.isLoaded()){
                            InterstitialAdPreparer.interstitialAd.show();
                        }else {
                            Intent intent = new Intent(MainActivity.this,NumberActivity.class);
                            startActivity(intent);
                        }}
                    //Facebook Interstitial Ad;
                    else if(Driving_Main_Application.adSettings.get(0).checkAdMainAct.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this,NumberActivity.class);
                            startActivity(intent);
                        }
                    }

                    else if(Driving_Main_Application.adSettings.get(0).checkAdMainAct.equals("off")) {
                        Intent intent = new Intent(MainActivity.this,NumberActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(MainActivity.this,NumberActivity.class);
                        startActivity(intent);
                    }
                }   else

                {Intent intent = new Intent(MainActivity.this,NumberActivity.class);
                    startActivity(intent);}


                break;
            // Same flow with 3 as the target, so the close listeners open TextActivity.
            case R.id.txtTextId:
                if(Driving_Main_Application.adSettings != null && Driving_Main_Application.adSettings.size() > 0) {

                    interstitialTargetScreen = 3;
                    targetScreen = 3;
                    //Admob Interstitial Ad;
                    if (Driving_Main_Application.adSettings.get(0).checkAdMainAct.equals("admob")) {
                        if (InterstitialAdPreparer.interstitialAd.isLoaded()) {
                            InterstitialAdPreparer.interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, TextActivity.class);
                            startActivity(intent);
                        }
                    }
                    //Facebook Interstitial Ad;
                    else if (Driving_Main_Application.adSettings.get(0).checkAdMainAct.equals("fb")) {
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, TextActivity.class);
                            startActivity(intent);
                        }
                    } else if (Driving_Main_Application.adSettings.get(0).checkAdMainAct.equals("off")) {
                        Intent intent = new Intent(MainActivity.this, TextActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, TextActivity.class);
                        startActivity(intent);
                    }
                }
                else
                {
                    Intent intent = new Intent(MainActivity.this, TextActivity.class);
                    startActivity(intent);
                }


                break;
        }
    }
    /**
     * Inflates main_menu; returning true makes the menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Builds one intent for the chosen item and starts it in one place after the switch; an
     * ActivityNotFoundException, raised when no installed app can handle the intent, is swallowed.
     */
    @SuppressLint("ResourceType")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.menuShareId: {


                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The share text is the app name followed by a store listing address built from
                // getPackageName(), so it always points to the package of the running build.
                String shareBody = "Download "+ getResources().getString(R.string.app_name)+"\nhttps://play.google.com/store/apps/details?id="+getPackageName()+" \n";
                String shareSub = getResources().getString(R.string.app_name);
                intent.putExtra(Intent.EXTRA_SUBJECT,shareSub);
                intent.putExtra(Intent.EXTRA_TEXT,shareBody);
                // Wrapping the intent in a chooser titled "Share Via:" asks the user to pick the
                // target app each time.
                intent = Intent.createChooser(intent,"Share Via:");

                break;
            }
            case R.id.menuRateId: {
                final String appPackageName =getPackageName(); // getPackageName() from Context or Activity object

                // Opens this package's store listing in whichever app handles the address.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName));



                break;
            }
        }

        try {
            startActivity(intent);

        } catch (ActivityNotFoundException ignored) {

        }
        // The intent is started first, and then the superclass result is returned.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Replaces the default back action: it opens Driving_Tap_Main_Activity with no transition
     * animation and then finishes this activity, removing it from the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MainActivity.this, Driving_Tap_Main_Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();


    }

    // Facebook Native Banner Inflate
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Detaches any views registered earlier for this ad before a new layout is built and
        // registered.
        nativeBannerAd.unregisterView();

        //Facebook Native Ad Inflater
        {
            nativeBannerContainer = findViewById(R.id.native_banner_ad_container);
            // Inflated with attachToRoot false so the container supplies the layout params, then
            // added explicitly; each call appends one more copy to the container.
            inflatedAdLayout = (LinearLayout) LayoutInflater.from(MainActivity.this).inflate(R.layout.native_banner_ad_layout, nativeBannerContainer, false);
            nativeBannerContainer.addView(inflatedAdLayout);
        }

        // add the ad options view
        {
            RelativeLayout adChoicesContainer = inflatedAdLayout.findViewById(R.id.ad_choices_container);
            // The options view gets the native banner container as its layout;
            // ad_choices_container is cleared first, so it holds a single options icon.
            AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeBannerContainer);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }

        // create native UI objects
        {
            TextView nativeAdTitle = inflatedAdLayout.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = inflatedAdLayout.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = inflatedAdLayout.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconView = inflatedAdLayout.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = inflatedAdLayout.findViewById(R.id.native_ad_call_to_action);

            // Set the Text
            nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
            // The button is hidden with INVISIBLE, which keeps its space, when the ad has no call
            // to action.
            nativeAdCallToAction.setVisibility(
                    nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
            sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the Title and CTA button to listen for clicks.
            nativeBannerAd.registerViewForInteraction(inflatedAdLayout, nativeAdIconView, clickableViews);
        }
    }

    //Facebook Native Ad Inflate
    private void inflateAd(NativeAd nativeAd) {
        // Detaches any earlier registration for this ad before a fresh layout is attached.
        nativeAd.unregisterView();

        // Add the Ad view into the Layout.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // Inflated with the application context. The views below are looked up through the
        // activity rather than within inflatedAdLayout, so each id is resolved across the
        // activity's whole view tree.
        inflatedAdLayout = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.fb_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(inflatedAdLayout);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        // The AdChoices view goes in at index 0 of the same container, so it sits before the
        // inflated ad layout.
        AdChoicesView adOptionsView = new AdChoicesView(getApplicationContext(), nativeAd, true);
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        // Setting the Text
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // Hidden with INVISIBLE when the ad has no call to action, so the button keeps its place
        // in the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registers the inflated layout as the ad view, with the media view for the main creative,
        // the icon view, and only the title and button as click targets.
        nativeAd.registerViewForInteraction(
                inflatedAdLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }
}
