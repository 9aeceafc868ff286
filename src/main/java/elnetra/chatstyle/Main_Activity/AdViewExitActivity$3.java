package elnetra.chatstyle.Main_Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

final class AdViewExitActivity$3 implements ItemClickSupport.OnItemClickListener {
    private AdViewExitActivity activity;
    AdViewExitActivity$3(AdViewExitActivity act)
    {
        activity = act;
    }
    @Override
    public void onItemClick(int adPosition) {
        try {
            // The market: link needs a store app. With no handler, the web page is opened instead,
            // and that call is not guarded.
            activity.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + Driving_MainActivity.appAds.get(adPosition).packageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + Driving_MainActivity.appAds.get(adPosition).packageName)));
        }
    }
}
