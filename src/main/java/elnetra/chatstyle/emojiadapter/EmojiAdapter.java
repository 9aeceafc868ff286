/*
 * Lists emoji category names in a RecyclerView and opens EmojiDetailActivity for the tapped
 * category. Each row inflates item_emoji and shows one string from items. Its tap handler sends
 * the row position and that same string as the "position" and "title" extras. The adapter holds
 * the caller's array reference, so the row count and labels follow that array.
 */
package elnetra.chatstyle.emojiadapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import elnetra.chatstyle.R;
import elnetra.chatstyle.myactivity.EmojiDetailActivity;

public final class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * One category name per row; its index is the row position sent to the detail screen.
     */
    private String[] items;
    private int halfHeight, halfWidth;

    public EmojiAdapter(Context context, String[] items) {
        halfHeight = Resources.getSystem().getDisplayMetrics().heightPixels / 2;
        halfWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int
    getItemCount() {
        return items.length;
    }

    @Override
    public final RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the layout params from item_emoji apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_emoji, parent, false);
        return new EmojiViewHolder(view);
    }

    /**
     * Caches the row's click target and text views so binding does not repeat findViewById. Only
     * categoryText is filled here; emojiText is looked up but never set in this adapter.
     */
    public final class EmojiViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout layout;
        private TextView categoryText;
        private TextView emojiText;

        public EmojiViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.llItemEmojiId);
            categoryText = view.findViewById(R.id.txtEmojiCatId);
            emojiText = view.findViewById(R.id.txtEmojiId);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates EmojiViewHolder instances.
        EmojiViewHolder viewHolder = (EmojiViewHolder) holder;
        viewHolder.categoryText.setText(items[position]);
        // The category's index picks its emoji array in EmojiDetailActivity's switch.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the adapter's context, so that context must be able to start
                // activities, such as the hosting activity.
                Intent intent = new Intent(context, EmojiDetailActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("title", items[position]);
                context.startActivity(intent);
            }
        });
    }
}
