package elnetra.chatstyle.myactivity;

import androidx.recyclerview.widget.RecyclerView;

import elnetra.chatstyle.R;
import elnetra.chatstyle.emojiadapter.TextAdapter;

/**
 * The typed text in every style of the text_style array.
 */
public class TextActivity extends StyleListActivity {

    @Override
    RecyclerView.Adapter createAdapter() {
        return new TextAdapter(this, getResources().getStringArray(R.array.text_style));
    }

    @Override
    void setText(String text) {
        ((TextAdapter) adapter).setInputText(text);
    }
}
