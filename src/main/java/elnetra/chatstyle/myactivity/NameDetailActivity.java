package elnetra.chatstyle.myactivity;

import androidx.recyclerview.widget.RecyclerView;

import elnetra.chatstyle.R;
import elnetra.chatstyle.emojiadapter.NameAdapter;

/**
 * One page for each style of the name_style array, showing the text typed on NameActivity.
 */
public class NameDetailActivity extends StyleDetailActivity {

    @Override
    RecyclerView.Adapter createAdapter() {
        return new NameAdapter(this, getResources().getStringArray(R.array.name_style));
    }

    @Override
    void setText(String text) {
        ((NameAdapter) adapter).setPreviewText(text);
    }

    @Override
    int textViewId() {
        return R.id.txtItemNameId;
    }
}
