package elnetra.chatstyle.myactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import elnetra.chatstyle.R;
import elnetra.chatstyle.extrass.ZoomOutPageTransformer;
import elnetra.chatstyle.fragments.EmojiStyleFragment;

/**
 * Pages through the styles of one list screen, opening at the tapped one. The "position", "text"
 * and "size" extras come from the list's click listener; each page's text is the one the list's
 * adapter puts in that style's row.
 */
public abstract class StyleDetailActivity extends AppCompatActivity {

    RecyclerView.Adapter adapter;
    private Toolbar toolbar;

    abstract RecyclerView.Adapter createAdapter();

    abstract void setText(String text);

    // The row's view that the adapter writes the styled text into.
    abstract int textViewId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_detail);

        toolbar = findViewById(R.id.toolbarEmojiDetailId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        adapter = createAdapter();
        setText(intent.getStringExtra("text"));
        final int size = intent.getIntExtra("size", 0);

        final ViewPager viewPager = findViewById(R.id.pgrEmojiId);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(viewPager, 0);
                adapter.bindViewHolder(holder, position);
                TextView textView = holder.itemView.findViewById(textViewId());
                return EmojiStyleFragment.newInstance(textView.getText().toString(), (position + 1) + " / " + size);
            }

            @Override
            public int getCount() {
                return size;
            }
        });
        viewPager.setPageMargin(20);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setCurrentItem(intent.getIntExtra("position", 0));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
