package elnetra.chatstyle.myactivity;

import androidx.recyclerview.widget.RecyclerView;

import elnetra.chatstyle.R;
import elnetra.chatstyle.emojiadapter.NameAdapter;

/**
 * The typed text in every style of the name_style array.
 */
public class NameActivity extends StyleListActivity {

    @Override
    RecyclerView.Adapter createAdapter() {
        return new NameAdapter(this, getResources().getStringArray(R.array.name_style));
    }

    @Override
    void setText(String text) {
        ((NameAdapter) adapter).setPreviewText(text);
    }
}
