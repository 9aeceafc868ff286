/*
 * Opens TextDetailActivity for one TextAdapter row. It sends the row position, the adapter's input
 * text and the row count as the "position", "text" and "size" extras.
 */
package elnetra.chatstyle.emojiadapter;

import android.content.Intent;
import android.view.View;

import elnetra.chatstyle.myactivity.TextDetailActivity;

final class TextClickListener implements View.OnClickListener{

    private TextAdapter adapter;
    private int position;

    TextClickListener(TextAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The detail screen receives the text without spaces; the list keeps its own text.
        String text = adapter.text.replace(" ", "");
        Intent intent = new Intent(adapter.context, TextDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("text", text);
        intent.putExtra("size", adapter.getItemCount());
        adapter.context.startActivity(intent);
    }
}
