/*
 * Looks up the icon, name and rating views of one grid item once, in the constructor, so every
 * later fill of this recycled item reuses the views it found.
 */
package elnetra.chatstyle.Main_Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elnetra.chatstyle.R;

/**
 * One app of the exit screen's more-apps grid (adview_listitem_exit).
 */
public final class AppViewHolder extends RecyclerView.ViewHolder {

    ImageView appIcon;
    TextView appName, rateText;

    public AppViewHolder(View view) {
        super(view);
        appIcon = view.findViewById(R.id.imgAppIconId);
        appName = view.findViewById(R.id.txtAppNameId);
        rateText = view.findViewById(R.id.txtAppRateId);
    }
}
