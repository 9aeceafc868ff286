/*
 * Shows each name decoration from items wrapped around a shared preview text, and opens
 * NameDetailActivity when a row is tapped. onBindViewHolder builds each row from the decoration,
 * previewText and the reversed decoration. setPreviewText replaces previewText and rebinds every
 * row. NameClickListener reads the package-private context and previewText fields directly.
 */
package elnetra.chatstyle.emojiadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import elnetra.chatstyle.R;

public final class NameAdapter extends RecyclerView.Adapter {

    Context context;
    private String[] items;
    /**
     * Shared by all rows and read by NameClickListener at tap time.
     */
    String previewText = "Preview";

    public NameAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int
    getItemCount() {
        return items.length;
    }

    @Override
    public final void
    onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        NameViewHolder viewHolder = (NameViewHolder) holder;

        String name = items[position];
        // Example: the decoration "★~" reverses to "~★", so the row reads "★~Preview~★".
        // StringBuilder.reverse keeps surrogate pairs together, so emoji are not split.
        String reverse = new StringBuilder(name).reverse().toString();

        // the decoration wraps the text on both sides, mirrored on the right
        viewHolder.nameText.setText(name + previewText + reverse);

        // A new listener is made on each bind, so it holds the position this holder currently
        // shows.
        viewHolder.layout.setOnClickListener(new NameClickListener(NameAdapter.this, position));

    }

    @Override
    public final RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_name, parent, false);
        return new NameViewHolder(view);
    }

    public final class NameViewHolder extends RecyclerView.ViewHolder{

        LinearLayout layout;
        TextView nameText;

        public NameViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.llItemNameId);
            nameText = view.findViewById(R.id.txtItemNameId);
        }
    }

    /**
     * An empty string falls back to "Preview", and null throws. All rows are refreshed after the
     * change.
     */
    public final void setPreviewText(String previewText) {
        this.previewText = "";
        if (previewText.length() == 0){
            this.previewText = "Preview";
        }
        else{
            this.previewText = previewText;
        }
        notifyDataSetChanged();
    }
}
