/*
 * Walks the whole app three times, once per parameter, with all six ad-choice keys set to that
 * value: splash, main, hub, home, the name list, then back to the exit screen and its Yes. At each
 * tap it checks whether the next screen starts before the looper runs. That should happen only for
 * "off"; with an ad, the start comes from the ad's close during the next idle. Banner checks count
 * the children of the AdMob and native banner containers.
 */
package elnetra.chatstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adservice.AdServiceStub;
import elnetra.chatstyle.Main_Activity.AdViewExitActivity;
import elnetra.chatstyle.Main_Activity.Driving_MainActivity;
import elnetra.chatstyle.Main_Activity.Driving_Main_Application;
import elnetra.chatstyle.Main_Activity.Driving_Tap_Main_Activity;
import elnetra.chatstyle.Main_Activity.Final_Exit;
import elnetra.chatstyle.myactivity.MainActivity;
import elnetra.chatstyle.myactivity.NameActivity;

/**
 * Each ad setting's branches, walked from the splash to Final_Exit with every setting at one value:
 * "admob" and "fb" show their network's ad and go on when it closes, any other value goes on at once.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdBranchTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> values() {
        // The runner names each run after the value; "off" stands for any value that is neither
        // network.
        return Arrays.asList(new Object[]{"admob"}, new Object[]{"fb"}, new Object[]{"off"});
    }

    private final String value;
    private final boolean direct;

    public AdBranchTest(String value) {
        this.value = value;
        // direct is true only for "off", the one value whose steps start the next screen
        // immediately.
        this.direct = value.equals("off");
    }

    /** Taps the view and checks that the next screen opens at once only without an ad. */
    private Activity tap(View view) throws Exception {
        // Idling first lets pending ad loads finish, so an ad that should show is loaded when the
        // click comes.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // For "admob", the click shows the ad and starts nothing, so peekNextStartedActivity is
        // null and direct is false; the two match.
        assertEquals(direct, shadowOf((Activity) view.getContext()).peekNextStartedActivity() != null);
        // This idle runs the ad's close callback, which starts the screen that next then builds.
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.next((Activity) view.getContext());
    }

    private void assertBanner(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // l_adview holds exactly one child for "admob" and none otherwise; the native banner
        // container holds one only for "fb".
        assertEquals(value.equals("admob") ? 1 : 0, ((ViewGroup) activity.findViewById(R.id.l_adview)).getChildCount());
        assertEquals(value.equals("fb") ? 1 : 0, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    @Test
    public void everyStepFollowsItsSetting() throws Exception {
        AdServiceStub service = AppHost.service("check_ad", value, "check_ad_splash", value,
                "check_ad_chatstyle_main", value, "check_ad_chatstyle_tapmain", value,
                "check_ad_chatstyle_mainact", value, "check_ad_chatstyle_adv_exit", value);
        try {
            Activity splash = AppHost.launch();
            // Settings arrive over the network, so the test polls until the list fills.
            AppHost.idleUntil(() -> Driving_Main_Application.adSettings.size() > 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(direct, shadowOf(splash).peekNextStartedActivity() != null);
            // Six seconds covers the splash's five-second wait before showing its ad, and the ad's
            // close.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Activity main = AppHost.next(splash);
            assertTrue(main instanceof Driving_MainActivity);

            Activity hub = tap(main.findViewById(R.id.btnStartId));
            assertTrue(hub instanceof Driving_Tap_Main_Activity);

            Activity home = tap(hub.findViewById(R.id.btnHomeId));
            assertTrue(home instanceof MainActivity);
            assertBanner(home);
            // The home screen's native placeholder is filled only for "admob".
            assertEquals(value.equals("admob") ? 1 : 0, ((ViewGroup) home.findViewById(R.id.fl_adplaceholder)).getChildCount());
            assertTrue(tap(home.findViewById(R.id.txtNameId)) instanceof NameActivity);

            // The hub's back opens the exit screen and finishes the hub.
            hub.onBackPressed();
            Activity exit = AppHost.next(hub);
            assertTrue(exit instanceof AdViewExitActivity);
            assertBanner(exit);
            // Back on the exit screen brings up the dialog whose Yes button is tapped next.
            exit.onBackPressed();
            Activity last = tap(ShadowDialog.getLatestDialog().findViewById(R.id.exit_yes));
            assertTrue(last instanceof Final_Exit);
        } finally {
            // Stops the service even when an assertion fails, so the next parameter starts a fresh
            // one.
            service.stop();
        }
    }
}
