/*
 * Opens NameDetailActivity for one NameAdapter row. It sends the row position, the adapter's
 * previewText as read at tap time, and the row count as the "position", "text" and "size" extras.
 */
package elnetra.chatstyle.emojiadapter;

import android.content.Intent;
import android.view.View;

import elnetra.chatstyle.myactivity.NameDetailActivity;

final class NameClickListener implements View.OnClickListener{

    private NameAdapter adapter;
    private int position;

    NameClickListener(NameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, NameDetailActivity.class);
        intent.putExtra("position", position);
        // Read when tapped rather than when bound, so it reflects the latest setPreviewText call.
        intent.putExtra("text", adapter.previewText);
        intent.putExtra("size", adapter.getItemCount());
        adapter.context.startActivity(intent);
    }
}
