/*
 * Plugs a NumberAdapter built on the number_style array into StyleListActivity, and hands each
 * edit of the typed text to the adapter's setNumber.
 */
package elnetra.chatstyle.myactivity;

import androidx.recyclerview.widget.RecyclerView;

import elnetra.chatstyle.R;
import elnetra.chatstyle.emojiadapter.NumberAdapter;

/**
 * The typed text in every style of the number_style array.
 */
public class NumberActivity extends StyleListActivity {

    @Override
    RecyclerView.Adapter createAdapter() {
        return new NumberAdapter(this, getResources().getStringArray(R.array.number_style));
    }

    @Override
    void setText(String text) {
        ((NumberAdapter) adapter).setNumber(text);
    }
}
