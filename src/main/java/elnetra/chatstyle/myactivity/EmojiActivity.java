/*
 * Lists emoji categories in a two-column grid. onCreate sets the toolbar title and back arrow,
 * then starts a task that loads the cat_name string array in the background. When the task
 * completes, it creates an EmojiAdapter over those names and attaches it to the RecyclerView.
 */
package elnetra.chatstyle.myactivity;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import elnetra.chatstyle.R;
import elnetra.chatstyle.emojiadapter.EmojiAdapter;

public class EmojiActivity extends AppCompatActivity {

    /**
     * Written by the background task before the adapter exists, and null until then.
     */
    String[] categoryNames;
    /**
     * Created in onPostExecute from categoryNames, so it never sees an unloaded array.
     */
    EmojiAdapter emojiAdapter;
    private Toolbar toolbar;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji);

        toolbar = findViewById(R.id.toolbarEmojiId);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.title_emoji));

        // The empty argument array is never read; doInBackground ignores its arguments.
        new LoadCategoriesTask().execute(new Void[0]);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and behaves like the back button.
        if(item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    final class LoadCategoriesTask extends AsyncTask{

        private EmojiActivity activity;

        private LoadCategoriesTask() {
            this.activity = EmojiActivity.this;
        }

        public final void onPreExecute() {
            super.onPreExecute();
        }

        public final Object doInBackground(Object[] args) {
            // Runs on a worker thread; the RecyclerView is only set up afterwards, in
            // onPostExecute on the main thread.
            activity.categoryNames = activity.getResources().getStringArray(R.array.cat_name);
            return null;
        }

        public final void onPostExecute(Object cat_name) {
            super.onPostExecute(cat_name);
            activity.emojiAdapter = new EmojiAdapter(activity, activity.categoryNames);
            RecyclerView recyclerView = activity.findViewById(R.id.recyclerEmojiId);
            // Lays the categories out two per row.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
            recyclerView.setAdapter(activity.emojiAdapter);
        }
    }
}
