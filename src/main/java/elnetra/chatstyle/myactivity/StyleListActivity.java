package elnetra.chatstyle.myactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elnetra.chatstyle.R;

/**
 * A text field and a list of the typed text in every style of one array, shown by that array's
 * adapter and refreshed as the user types.
 */
public abstract class StyleListActivity extends AppCompatActivity implements TextWatcher {

    RecyclerView.Adapter adapter;

    abstract RecyclerView.Adapter createAdapter();

    // Hands the typed text to the adapter, which falls back to its own sample when it is empty.
    abstract void setText(String text);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_list);

        adapter = createAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerStyleId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        EditText editText = findViewById(R.id.edtStyleId);
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        setText(s.toString());
    }
}
