package elnetra.chatstyle.Main_Activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import elnetra.chatstyle.R;

/**
 * Fills the native banner container once the native banner ad loads.
 */
final class AdViewExitActivity$1 implements NativeAdListener {
    private AdViewExitActivity activity;
    AdViewExitActivity$1(AdViewExitActivity act)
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
        // Ignores callbacks for any ad other than the current one, such as an earlier instance.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }
        // Drops the previous registration before the views are registered again below.
        activity.nativeBannerAd.unregisterView();

        activity.nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without attaching so the container's layout params apply, then added
        // explicitly.
        activity.nativeBannerLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.nativeBannerLayout);

        RelativeLayout adChoicesContainer = activity.nativeBannerLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
        // Cleared first so repeated loads leave exactly one options view.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = activity.nativeBannerLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = activity.nativeBannerLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = activity.nativeBannerLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = activity.nativeBannerLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = activity.nativeBannerLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(activity.nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space, so the row does not shift when there is no call to
        // action.
        nativeAdCallToAction.setVisibility(
                activity.nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(activity.nativeBannerAd.getAdSocialContext());

        sponsoredLabel.setText(activity.nativeBannerAd.getSponsoredTranslation());

        // Only the title and button respond to taps. The icon view is passed separately.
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
