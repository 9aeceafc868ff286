/*
 * Shows the emojis of one category as swipeable pages with a page counter. The launching intent
 * carries a toolbar title under "title" and a category index under "position", which defaults to
 * 0. A background task turns that index into the category's string array and stores it in
 * emojiNames. Afterwards it builds a pager adapter that makes one fragment per emoji, each
 * labelled "n / total", and attaches it with a zoom-out transition.
 */
package elnetra.chatstyle.myactivity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import elnetra.chatstyle.R;
import elnetra.chatstyle.extrass.ZoomOutPageTransformer;
import elnetra.chatstyle.fragments.EmojiStyleFragment;

/**
 * Registers itself as the pager's page-change listener; the three callbacks below take no action.
 */
public class EmojiDetailActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Strings of the selected category; set in doInBackground and read by the adapter on the main
     * thread once the task completes.
     */
    String[] emojiNames;
    private Toolbar toolbar;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_detail);

        toolbar = findViewById(R.id.toolbarEmojiDetailId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // The title comes from the launching intent, not from a string resource as in the other
        // screens.
        getSupportActionBar().setTitle(intent.getStringExtra("title"));

        // The category index travels as the task's single argument; a missing extra gives 0, the
        // first category.
        new LoadEmojisTask().execute(new Integer[]{intent.getIntExtra("position", 0)});
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    final class LoadEmojisTask extends AsyncTask {

        private EmojiDetailActivity activity;

        private LoadEmojisTask() {
            this.activity = EmojiDetailActivity.this;
        }

        public final void onPreExecute() {
            super.onPreExecute();
        }

        public final Object doInBackground(Object[] args) {
            // The task was started with an Integer array, so the cast holds and the first element
            // selects the category. Each index from 0 to 23 maps to exactly one string array in
            // this fixed order, so it must match the order of the category list the caller indexes
            // into. Any other value assigns nothing and leaves emojiNames unchanged.
            switch (((Integer[])args)[0]) {
                case(0):
                    // Index 0, the first case, loads the love category.
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_love);
                    break;
                case(1):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_sad);
                    break;
                case(2):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_sorry);
                    break;
                case(3):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_happy);
                    break;
                case(4):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_surprised);
                    break;
                case(5):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_scared);
                    break;
                case(6):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_sing_music);
                    break;
                case(7):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_dance);
                    break;
                case(8):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_smug);
                    break;
                case(9):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_failure);
                    break;
                case(10):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_newyear);
                    break;
                case(11):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_animals);
                    break;
                case(12):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_weapon);
                    break;
                case(13):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_flag);
                    break;
                case(14):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_evil);
                    break;
                case(15):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_number);
                    break;
                case(16):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_angry);
                    break;
                case(17):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_bye);
                    break;
                case(18):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_confused);
                    break;
                case(19):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_kiss);
                    break;
                case(20):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_shy);
                    break;
                case(21):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_tired);
                    break;
                case(22):
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_wink);
                    break;
                case(23):
                    // Index 23 is the highest value handled and loads cat_other.
                    activity.emojiNames = activity.getResources().getStringArray(R.array.cat_other);
                    break;
            }
            // The result is unused; the task hands its data back through emojiNames.
            return null;
        }

        @Override
        public void onPostExecute(Object cat_name) {
            super.onPostExecute(cat_name);
            // Runs on the main thread after doInBackground, so emojiNames is set by the time the
            // adapter reads it.
            ViewPager viewPager = activity.findViewById(R.id.pgrEmojiId);
            EmojiPagerAdapter pagerAdapter = activity.new EmojiPagerAdapter(activity.getSupportFragmentManager());
            viewPager.setOnPageChangeListener(activity);
            viewPager.setAdapter(pagerAdapter);
            // Leaves a 20-pixel gap between adjacent pages.
            viewPager.setPageMargin(20);
            // Uses the same shrink-and-fade transition as the art screen, with pages drawn in
            // reverse order.
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        }
    }

    /**
     * Reads emojiNames on every call, so getCount and getItem reflect whatever array the task
     * stored.
     */
    final class EmojiPagerAdapter extends FragmentPagerAdapter {

        private EmojiDetailActivity activity;

        public EmojiPagerAdapter(FragmentManager fm) {
            super(fm);
            this.activity = EmojiDetailActivity.this;
        }

        public final Fragment getItem(int position) {
            // The total in the label equals the page count that getCount reports.
            int numOfPage = activity.emojiNames.length;
            // The counter is 1-based: position 0 of 12 names gives "1 / 12", and the last page
            // gives "12 / 12".
            String pageIndicator = (position + 1) + " / " + numOfPage;
            // Each fragment receives its emoji string together with the counter text to display.
            return EmojiStyleFragment.newInstance(activity.emojiNames[position], pageIndicator);
        }

        public final int getCount() {
            // The page count equals the number of names in the chosen category.
            return activity.emojiNames.length;
        }
    }
}
