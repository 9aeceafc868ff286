/*
 * Opens NumberDetailActivity for one NumberAdapter row. It sends the row position, the adapter's
 * number and the row count as the "position", "text" and "size" extras.
 */
package elnetra.chatstyle.emojiadapter;

import android.content.Intent;
import android.view.View;

import elnetra.chatstyle.myactivity.NumberDetailActivity;

final class NumberClickListener implements View.OnClickListener{

    private NumberAdapter adapter;
    private int position;

    NumberClickListener(NumberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Writes the spaceless value back into the adapter, for example "1 2" becomes "12". The
        // list text does not change, because spaces already add nothing in onBindViewHolder.
        adapter.number = adapter.number.replace(" ", "");
        Intent intent = new Intent(adapter.context, NumberDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("text", adapter.number);
        intent.putExtra("size", adapter.getItemCount());
        adapter.context.startActivity(intent);
    }
}
