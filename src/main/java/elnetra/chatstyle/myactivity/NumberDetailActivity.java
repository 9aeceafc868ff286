package elnetra.chatstyle.myactivity;

import androidx.recyclerview.widget.RecyclerView;

import elnetra.chatstyle.R;
import elnetra.chatstyle.emojiadapter.NumberAdapter;

/**
 * One page for each style of the number_style array, showing the text typed on NumberActivity.
 */
public class NumberDetailActivity extends StyleDetailActivity {

    @Override
    RecyclerView.Adapter createAdapter() {
        return new NumberAdapter(this, getResources().getStringArray(R.array.number_style));
    }

    @Override
    void setText(String text) {
        ((NumberAdapter) adapter).setNumber(text);
    }

    @Override
    int textViewId() {
        return R.id.txtItemNumberId;
    }
}
