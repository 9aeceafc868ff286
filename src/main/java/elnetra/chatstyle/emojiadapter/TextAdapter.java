/*
 * Shows the shared input text in each letter style, and opens TextDetailActivity when a row is
 * tapped. Each item holds styled forms separated by "~~~". Each input character is looked up with
 * LetterIndex.of, and the matching form is appended. setInputText replaces the text and rebinds
 * every row. TextClickListener reads the package-private context and text fields.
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

public final class TextAdapter extends RecyclerView.Adapter {

    Context context;
    private String[] items;
    /**
     * Default shown until setInputText is given non-empty input.
     */
    String text = "Type Hear";

    public TextAdapter(Context context, String[] items) {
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

        TextViewHolder textViewHolder = (TextViewHolder) holder;

        StringBuilder stringBuilder = new StringBuilder();
        String data = items[position];
        // The position of a form in this array must match the index LetterIndex.of returns for its
        // character.
        String [] str = data.split("~~~");

        // characters without a styled form become a space
        for(int i=0 ; i<text.length(); i++)
        {
            String ch = String.valueOf(text.charAt(i));
            int index = LetterIndex.of(ch);
            if (index == -1) {
                stringBuilder.append(" ");
            }
            else {
                // Each item needs an entry for every index LetterIndex.of can return; nothing here
                // catches an index out of range.
                stringBuilder.append(str[index]);
            }
        }
        textViewHolder.textView.setText(stringBuilder.toString());

        textViewHolder.layout.setOnClickListener(new TextClickListener(TextAdapter.this, position));
    }

    /**
     * Empty input resets text to "Type Hear", and null throws at length(). Every row is rebound
     * afterwards.
     */
    public final void setInputText(String text) {
        this.text = "";
        if (text.length() == 0){
            this.text = "Type Hear";
        }
        else {
            this.text = text;
        }
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        return new TextViewHolder(view);
    }


    public final class TextViewHolder extends RecyclerView.ViewHolder{

        LinearLayout layout;
        TextView textView;

        public TextViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.llItemClickId);
            textView = view.findViewById(R.id.txtItemTextId);
        }
    }
}
