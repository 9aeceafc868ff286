/*
 * Shows a list of art styles as swipeable pages. onCreate sets up the toolbar and starts a
 * background task that loads the art_style string array into artStyles. When the task finishes, it
 * builds a pager adapter that makes one fragment per string and attaches it with a zoom-out
 * transition. The adapter reads artStyles directly, and it is only created in onPostExecute, after
 * the array has been filled.
 */
package elnetra.chatstyle.myactivity;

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
import elnetra.chatstyle.fragments.ArtStyleFragment;

/**
 * Registers itself as the pager's page-change listener; the three callbacks below take no action.
 */
public class ArtDetailActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled on the worker thread in doInBackground and read on the main thread by the adapter;
     * null until the task completes.
     */
    String[] artStyles;
    private Toolbar toolbar;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_art_detail);

        toolbar = findViewById(R.id.toolbarArtDetailId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_arts));

        // The empty argument array is never read; doInBackground ignores its arguments.
        new LoadArtsTask().execute(new Integer[0]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and behaves like the back button.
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

    final class ArtPagerAdapter extends FragmentPagerAdapter {

        private ArtDetailActivity activity;

        public ArtPagerAdapter(FragmentManager fm) {
            super(fm);
            this.activity = ArtDetailActivity.this;
        }

        public final Fragment getItem(int position) {
            // Builds a new fragment from the matching art style string; position runs from 0 to
            // getCount() - 1, so it always falls inside the array.
            return ArtStyleFragment.newInstance(activity.artStyles[position]);
        }

        public final int getCount() {
            return activity.artStyles.length;
        }
    }

    final class LoadArtsTask extends AsyncTask {

        private ArtDetailActivity activity;

        private LoadArtsTask() {
            this.activity = ArtDetailActivity.this;
        }

        public final void onPreExecute() {
            super.onPreExecute();
        }

        public final Object doInBackground(Object[] args) {
            // Only the resource lookup runs off the main thread; all view work waits for
            // onPostExecute.
            activity.artStyles = activity.getResources().getStringArray(R.array.art_style);
            return null;
        }

        public final void onPostExecute(Object art_style) {
            super.onPostExecute(art_style);
            // onPostExecute runs on the main thread, so touching views here is allowed.
            ViewPager viewPager = activity.findViewById(R.id.pgrArtDetailId);
            ArtPagerAdapter pagerAdapter = activity.new ArtPagerAdapter(activity.getSupportFragmentManager());
            viewPager.setOnPageChangeListener(activity);
            viewPager.setAdapter(pagerAdapter);
            // Leaves a 20-pixel gap between adjacent pages.
            viewPager.setPageMargin(20);
            // The true argument asks the pager to draw its pages in reverse order while the
            // transformer scales and fades them.
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        }
    }
}
