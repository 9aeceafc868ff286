package elnetra.chatstyle.myactivity;

import androidx.recyclerview.widget.RecyclerView;

import elnetra.chatstyle.R;
import elnetra.chatstyle.emojiadapter.TextAdapter;

/**
 * One page for each style of the text_style array, showing the text typed on TextActivity.
 */
public class TextDetailActivity extends StyleDetailActivity {

    @Override
    RecyclerView.Adapter createAdapter() {
        return new TextAdapter(this, getResources().getStringArray(R.array.text_style));
    }

    @Override
    void setText(String text) {
        ((TextAdapter) adapter).setInputText(text);
    }

    @Override
    int textViewId() {
        return R.id.txtItemTextId;
    }
}
