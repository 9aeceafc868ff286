/*
 * Drives the app under Robolectric from launch through its navigation shell, checking which
 * activity each click or back press starts and what the exit screen and its sheet do. Each test
 * gets an AdServiceStub from AppHost in startService and stops it in stopService, so one server
 * lives for one test. mainScreen is the shared entry point: it launches the splash, waits for the
 * settings and more-apps lists, and lets splash time pass between them. click taps a view, runs
 * the main looper, and follows to the activity that was started.
 */
package elnetra.chatstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adservice.AdServiceStub;
import elnetra.chatstyle.Main_Activity.AdViewExitActivity;
import elnetra.chatstyle.Main_Activity.Driving_MainActivity;
import elnetra.chatstyle.Main_Activity.Driving_Main_Application;
import elnetra.chatstyle.Main_Activity.Driving_Tap_Main_Activity;
import elnetra.chatstyle.Main_Activity.Final_Exit;
import elnetra.chatstyle.myactivity.ArtDetailActivity;
import elnetra.chatstyle.myactivity.EmojiActivity;
import elnetra.chatstyle.myactivity.MainActivity;

/** The shell from the splash on: main screen, hub, home, exit screen and Final_Exit. */
@RunWith(RobolectricTestRunner.class)
public class ShellFlowTest {

    /**
     * Kept so stopService can shut the server down after every test, whatever the test's outcome.
     */
    private AdServiceStub service;

    @Before
    public void startService() throws Exception {
        service = AppHost.service();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Starts the app and waits on the main screen until the more-apps list is in. */
    private Activity mainScreen() throws Exception {
        Activity splash = AppHost.launch();
        // This polls the static list instead of idling a fixed amount, since the settings reply
        // comes over a socket from the local server and not at a known looper tick.
        AppHost.idleUntil(() -> Driving_Main_Application.adSettings.size() > 0);
        // Moves the paused main looper's clock six seconds ahead so delayed posts run; the next
        // line expects the splash to have started the main screen by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Activity main = AppHost.next(splash);
        // The exit-screen grid test expects this list to be filled before it reaches the exit
        // screen.
        AppHost.idleUntil(() -> Driving_MainActivity.appAds.size() > 0);
        return main;
    }

    private Activity click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        // Idling runs the click's startActivity and any posted work before AppHost.next looks for
        // the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.next(activity);
    }

    @Test
    public void startReachesHubWhichOpensItsScreens() throws Exception {
        Activity hub = click(mainScreen(), R.id.btnStartId);
        assertTrue(hub instanceof Driving_Tap_Main_Activity);

        Activity home = click(hub, R.id.btnHomeId);
        assertTrue(home instanceof MainActivity);
        // Back on the home screen should return to the hub and finish the home screen.
        home.onBackPressed();
        hub = AppHost.next(home);
        assertTrue(hub instanceof Driving_Tap_Main_Activity);
        assertTrue(home.isFinishing());

        // Both taps are made from the same hub instance.
        assertTrue(click(hub, R.id.btnEmojiId) instanceof EmojiActivity);
        assertTrue(click(hub, R.id.btnArtId) instanceof ArtDetailActivity);
    }

    @Test
    public void homeMenuSharesOnceAndRatesOnTheStore() throws Exception {
        Activity home = click(click(mainScreen(), R.id.btnStartId), R.id.btnHomeId);
        shadowOf(home).clickMenuItem(R.id.menuShareId);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/store/apps/details?id=elnetra.chatstyle"));
        // getNextStartedActivity removes the intent it returns, so this null check shows the share
        // click started exactly one activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(home).clickMenuItem(R.id.menuRateId);
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=elnetra.chatstyle", rate.getDataString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void exitScreenShowsTheServicesAppsAndOpensTheirStorePage() throws Exception {
        Activity hub = click(mainScreen(), R.id.btnStartId);
        // Back on the hub leads to the exit screen, not out of the app.
        hub.onBackPressed();
        Activity exit = AppHost.next(hub);
        assertTrue(exit instanceof AdViewExitActivity);

        RecyclerView grid = exit.findViewById(R.id.ad_recycle_view);
        // Idling lets the RecyclerView bind and lay out its rows before the children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Three rows are expected from the apps the service data holds for this package.
        assertEquals(3, grid.getChildCount());
        TextView name = grid.getChildAt(1).findViewById(R.id.txtAppNameId);
        assertEquals("Daily Quotes", name.getText().toString());
        float rating = Float.parseFloat(((TextView) grid.getChildAt(1).findViewById(R.id.txtAppRateId)).getText().toString());
        // Only the range is checked, so any rating from 4 through 5 passes.
        assertTrue(rating >= 4 && rating <= 5);

        grid.getChildAt(1).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=elnetra.dailyquotes", store.getDataString());
    }

    @Test
    public void exitSheetNoReturnsToHubAndYesCloses() throws Exception {
        // The exit screen is built directly, so no hub sits below it; No must still start the hub.
        Activity exit = Robolectric.buildActivity(AdViewExitActivity.class).setup().get();
        exit.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.exit_no).performClick();
        assertTrue(AppHost.next(exit) instanceof Driving_Tap_Main_Activity);
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(AdViewExitActivity.class).setup().get();
        exit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes).performClick();
        Activity last = AppHost.next(exit);
        // Yes leads to Final_Exit, which is expected to be finishing at once.
        assertTrue(last instanceof Final_Exit);
        assertTrue(last.isFinishing());
    }

    @Test
    public void noMoreAppsLeavesTheGridOut() throws Exception {
        Activity exit = Robolectric.buildActivity(AdViewExitActivity.class).setup().get();
        // Reached without going through mainScreen, this test expects the grid to get no adapter
        // at all, not an empty one.
        assertNull(((RecyclerView) exit.findViewById(R.id.ad_recycle_view)).getAdapter());
    }
}
