/*
 * Shows an exit screen with a four-column grid of other apps, a banner ad and an exit
 * confirmation, and sends the user on to Final_Exit or back to Driving_Tap_Main_Activity. onCreate
 * reads process-wide lists held by Driving_Main_Application and Driving_MainActivity. It fills the
 * grid, attaches a close listener to the shared AdMob interstitial in InterstitialAdShower, and
 * starts loading this screen's Facebook interstitial and banner. Pressing back opens a bottom
 * sheet whose yes button shows whichever interstitial the settings pick. When an ad is shown, the
 * ad's dismissal listener opens Final_Exit, not the button. The nested listener classes are static
 * and reach the screen only through the activity passed to them.
 */
package elnetra.chatstyle.Main_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import elnetra.chatstyle.R;
import elnetra.chatstyle.ads.InterstitialAdShower;

@SuppressLint("NewApi")
public class AdViewExitActivity extends Activity implements View.OnClickListener{

    RecyclerView adRecyclerView;
    Context context;
    private ImageView exitYesView,exitNoView;

    /**
     * This screen's Facebook interstitial. onCreate creates it only when ad settings exist, so it
     * stays null otherwise, which the yes button checks before showing it.
     */
    InterstitialAd interstitialAd;

    /**
     * Filled by NativeBannerListener once the banner has loaded; null until then.
     */
    NativeAdLayout nativeAdLayout;
    /**
     * Set in onCreate only when checkAd is "fb". NativeBannerListener compares each loaded ad
     * against this field, so a callback for any other ad object is ignored.
     */
    NativeBannerAd nativeBannerAd;
    LinearLayout nativeBannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adview_layout_exit);
        context = this;

        // The grid is built only when both the application's apps list and
        // Driving_MainActivity.appAds are non-empty; otherwise the recycler view gets no adapter
        // and shows nothing.
        if (null != Driving_Main_Application.apps && Driving_Main_Application.apps.size() > 0) {
            boolean moreAppAvailable = (null != Driving_MainActivity.appAds && Driving_MainActivity.appAds.size() > 0);
            if (moreAppAvailable) {
                adRecyclerView = findViewById(R.id.ad_recycle_view);
                adRecyclerView.setHasFixedSize(true);
                // Freezing the layout stops scrolling and relayout, so the grid stays as it was
                // first laid out.
                adRecyclerView.setLayoutFrozen(true);

                // Four columns filled row by row: for example, eight apps make two full rows.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
                gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                adRecyclerView.setLayoutManager(gridLayoutManager);

                AdItemAdapter adapter = new AdItemAdapter(context);
                adRecyclerView.setAdapter(adapter);

                // Taps reach AppClickListener with the tapped position, which it uses as an index
                // into appAds.
                ItemClickSupport.addTo(adRecyclerView).setOnItemClickListener(new AppClickListener(this));
            }
        }

        if (null != Driving_Main_Application.adSettings && Driving_Main_Application.adSettings.size() > 0) {

            final Activity activity = this;

            // Gives the shared AdMob interstitial a listener that opens Final_Exit when the ad
            // closes. The yes button only calls show(), so without this listener the admob path
            // would never leave the screen. Setting it here replaces any listener set on that
            // shared ad elsewhere.
            InterstitialAdShower.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(activity.getApplicationContext(), Final_Exit.class);
                    activity.startActivity(intent);
                    activity.finish();
                    // Starts loading a fresh ad into the shared instance after this one has
                    // closed.
                    InterstitialAdShower.loadAd();

                }

                @Override
                public void onAdLoaded() {

                }
            });



            // The placement id is fbInter5 of the first settings entry; this screen reads only
            // entry 0 of adSettings.
            interstitialAd = new InterstitialAd(this, Driving_Main_Application.adSettings.get(0).fbInter5);

            try{

                // The listener is attached before loadAd, so the dismissal callback that opens
                // Final_Exit is in place whenever the ad is shown.
                interstitialAd.setAdListener(new ExitInterstitialListener(this));

                interstitialAd.loadAd();
            }catch (Exception e){
            }

            // checkAd picks the banner. "admob" adds a fixed-size banner to l_adview; "fb" fills
            // its container once loaded; any other value shows none.
            if(Driving_Main_Application.adSettings.get(0).checkAd.equals("admob")){
                LinearLayout linear = findViewById(R.id.l_adview);
                try {
                    AdView adView = new AdView(getApplicationContext());
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdUnitId(AdConfig.admobBanner);
                    adView.setAdSize(AdSize.BANNER);
                    adView.loadAd(adRequest);
                    linear.addView(adView);
                } catch (Exception e) {
                }
            } else if (Driving_Main_Application.adSettings.get(0).checkAd.equals("fb")){
                nativeBannerAd = new NativeBannerAd(this, Driving_Main_Application.adSettings.get(0).nativeBanner6);
                nativeBannerAd.setAdListener(new NativeBannerListener(this));
                nativeBannerAd.loadAd();
            }
        }
    }

    /**
     * Binds each row to the entry at the same index in Driving_MainActivity.appAds. It reads that
     * list directly on every bind and keeps no copy of its own.
     */
    public final class AdItemAdapter extends RecyclerView.Adapter {
        private Context context;
        /**
         * Picasso is given this outer activity, not the context passed to the constructor.
         */
        private AdViewExitActivity activity = AdViewExitActivity.this;

        public AdItemAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with attachToRoot false because the RecyclerView attaches the row view
            // itself.
            View adView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adview_listitem_exit, viewGroup, false);
            return new AppViewHolder(adView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            AppViewHolder holder = (AppViewHolder) viewHolder;

            // Any exception while binding, such as an index outside appAds or a failed image call,
            // is swallowed and leaves the row with its inflated defaults.
            try {
                Picasso
                        .with(activity)
                        .load(Driving_MainActivity.appAds.get(i).iconUrl)
                        .into(holder.appIcon);

                holder.appName.setText(Driving_MainActivity.appAds.get(i).appName);
                // The size is in scaled pixels, the TextView default unit.
                holder.appName.setTextSize(11.0f);
                holder.appName.setSelected(true);
                // Float.toString prints the shortest digits that identify the value, so a rating
                // of 4.25 shows as "4.25" and 4.5 as "4.5".
                holder.rateText.setText(Float.toString(Driving_MainActivity.appAds.get(i).rating));
                holder.rateText.setSelected(true);
            } catch (Exception ex) {
            }
        }

        @Override
        public int getItemCount() {
            // The size is read at call time. onCreate attaches the adapter only when appAds is
            // non-null and non-empty.
            return Driving_MainActivity.appAds.size();
        }


    }
    /**
     * super is not called, so back never finishes the activity; it only leaves through the
     * dialog's buttons.
     */
    public void onBackPressed() {

        final BottomSheetDialog dialog = new BottomSheetDialog(this,R.style.SheetDialog);
        final View view = getLayoutInflater().inflate(R.layout.bottom_dialog, null);
        dialog.setContentView(view);


        // Not cancelable: back or a touch outside the sheet cannot dismiss it, so yes and no are
        // the only ways out.
        dialog.setCancelable(false);
        dialog.show();

        final Activity activity = this;

        // These fields are reassigned on every back press to the views of the newest dialog.
        exitYesView = view.findViewById(R.id.exit_yes);
        exitNoView = view.findViewById(R.id.exit_no);

        exitYesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before an interstitial is shown or another activity is
                // started.
                dialog.dismiss();
                // checkAdAdvExit picks the interstitial: "admob" uses the shared ad, "fb" this screen's
                // ad. Any other value, or no settings, opens Final_Exit at once.
                if (null != Driving_Main_Application.adSettings && Driving_Main_Application.adSettings.size() > 0) {
                    if(Driving_Main_Application.adSettings.get(0).checkAdAdvExit.equals("admob")){
                        // When the shared ad is shown, Final_Exit is opened by the onAdClosed
                        // listener set in onCreate, not here.
                        if (InterstitialAdShower.interstitialAd.isLoaded()) {
                            InterstitialAdShower.interstitialAd.show();
                        } else {

                            Intent intent = new Intent(activity.getApplicationContext(), Final_Exit.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else if (Driving_Main_Application.adSettings.get(0).checkAdAdvExit.equals("fb")){

                        // The null check covers the case where onCreate found no ad settings and
                        // never created this ad. Once shown, ExitInterstitialListener opens
                        // Final_Exit when the ad is dismissed.
                        if(null != interstitialAd && interstitialAd.isAdLoaded()){
                            interstitialAd.show();
                        } else {

                            Intent intent = new Intent(activity.getApplicationContext(), Final_Exit.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }else if(Driving_Main_Application.adSettings.get(0).checkAdAdvExit.equals("off")){
                        Intent intent = new Intent(activity.getApplicationContext(), Final_Exit.class);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    else {
                        Intent intent = new Intent(activity.getApplicationContext(), Final_Exit.class);
                        activity.startActivity(intent);
                        activity.finish();

                    }
                } else {

                    Intent intent = new Intent(activity.getApplicationContext(), Final_Exit.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        });

        exitNoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // No returns to Driving_Tap_Main_Activity and finishes this screen, so it does not
                // remain on the back stack.
                Intent intent = new Intent(activity, Driving_Tap_Main_Activity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Fills this screen's Facebook banner container when the ad loads, writing the banner fields
     * of the activity it was given.
     */
    static final class NativeBannerListener implements NativeAdListener {
        private AdViewExitActivity activity;
        NativeBannerListener(AdViewExitActivity act)
        {
            activity = act;
        }
        @Override
        public void onMediaDownloaded(Ad ad) {
        }

        @Override
        public void onError(Ad ad, AdError adError) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Ignores a callback for any ad other than the one this screen currently holds.
            if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
                return;
            }
            // Clears any earlier view registration before the ad is bound to newly inflated views.
            activity.nativeBannerAd.unregisterView();

            activity.nativeAdLayout = activity.findViewById(R.id.native_banner_ad_container);

            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated with attachToRoot false and then added on the next line, so one banner
            // layout is added to the container per accepted load.
            activity.nativeBannerLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.nativeAdLayout, false);
            activity.nativeAdLayout.addView(activity.nativeBannerLayout);

            RelativeLayout adChoicesContainer = activity.nativeBannerLayout.findViewById(R.id.ad_choices_container);
            // The options view is built against the outer ad layout. Its container is emptied
            // first, so only one options view sits at index 0.
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            TextView nativeAdTitle = activity.nativeBannerLayout.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = activity.nativeBannerLayout.findViewById(R.id.native_ad_social_context);
            TextView sponsoredLabel = activity.nativeBannerLayout.findViewById(R.id.native_ad_sponsored_label);
            AdIconView nativeAdIconView = activity.nativeBannerLayout.findViewById(R.id.native_icon_view);
            Button nativeAdCallToAction = activity.nativeBannerLayout.findViewById(R.id.native_ad_call_to_action);

            nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
            // INVISIBLE rather than GONE keeps the button's space, so the row keeps its shape when
            // the ad has no call to action.
            nativeAdCallToAction.setVisibility(
                    activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
            nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());

            sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

            // Only the title and the call-to-action button are listed as clickable; the icon is
            // passed separately as the icon view.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            activity.nativeBannerAd.registerViewForInteraction(
                    activity.nativeBannerLayout, nativeAdIconView, clickableViews);
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }

    /**
     * Opens the store page of the app at the tapped grid position.
     */
    static final class AppClickListener implements ItemClickSupport.OnItemClickListener {
        private AdViewExitActivity activity;
        AppClickListener(AdViewExitActivity act)
        {
            activity = act;
        }
        @Override
        public void onItemClick(int adPosition) {
            try {
                activity.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Driving_MainActivity.appAds.get(adPosition).packageName)));
            } catch (ActivityNotFoundException anfe) {
                activity.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Driving_MainActivity.appAds.get(adPosition).packageName)));
            }
        }
    }

    /**
     * Listener for this screen's Facebook interstitial; only dismissal has an effect.
     */
    static final class ExitInterstitialListener implements InterstitialAdListener {
        private AdViewExitActivity activity;
        ExitInterstitialListener(AdViewExitActivity act)
        {
            activity = act;
        }
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Dismissal is how the fb path reaches Final_Exit, because the yes button only calls
            // show().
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
}
