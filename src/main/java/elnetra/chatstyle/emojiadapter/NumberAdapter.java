/*
 * Shows a shared number string in each digit style, and opens NumberDetailActivity when a row is
 * tapped. Each item is a space-separated list whose entry i is the styled form of digit i.
 * onBindViewHolder maps every character of number through that list. setNumber replaces number and
 * rebinds every row. NumberClickListener reads and rewrites the package-private number field.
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

public final class NumberAdapter extends RecyclerView.Adapter {

    Context context;
    private String[] items;
    /**
     * Default shown until setNumber is given non-empty input.
     */
    String number = "12345";

    public NumberAdapter(Context context, String[] items) {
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

        NumberViewHolder viewHolder = (NumberViewHolder) holder;

        StringBuilder stringBuilder = new StringBuilder();
        String data = items[position];
        // Entry 0 of the split array styles digit 0, entry 1 digit 1, and so on.
        String [] str = data.split(" ");

        // each digit of the number selects its styled form from the item's space-separated list
        for(int i=0 ; i<number.length(); i++)
        {
            try
            {
                // Example: with number "12", entries 1 and then 2 are appended. A non-digit gives
                // Character.digit −1, and a digit past the list's end gives an index out of range.
                // The catch drops either case, so that character adds nothing.
                stringBuilder.append(str[Character.digit(number.charAt(i), 10)]);
            }
            catch (Exception e)
            {}
        }

        viewHolder.numberText.setText(stringBuilder.toString());

        viewHolder.layout.setOnClickListener(new NumberClickListener(NumberAdapter.this, position));
    }

    /**
     * Empty input resets number to "12345", and null throws at length(). Every row is rebound
     * afterwards.
     */
    public final void setNumber(String number) {
        this.number = "";
        if (number.length() == 0){
            this.number = "12345";
        }
        else {
            this.number = number;
        }
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_number, parent, false);
        return new NumberViewHolder(view);
    }


    public final class NumberViewHolder extends RecyclerView.ViewHolder{

        LinearLayout layout;
        TextView numberText;

        public NumberViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.llItemNumberId);
            numberText = view.findViewById(R.id.txtItemNumberId);
        }
    }
}
