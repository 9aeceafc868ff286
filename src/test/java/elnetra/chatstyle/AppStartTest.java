package elnetra.chatstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adservice.AdServiceStub;
import com.kaopiz.kprogresshud.g;
import elnetra.chatstyle.Main_Activity.Driving_MainActivity;
import elnetra.chatstyle.Main_Activity.Driving_Main_Application;
import elnetra.chatstyle.Main_Activity.Driving_Splash_Screen;

/** The app's start: the manifest's application and launcher, the splash and its service. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startFromManifestStoresSettingsAndReachesMain() throws Exception {
        AdServiceStub service = AppHost.service();
        try {
            assertTrue(RuntimeEnvironment.getApplication() instanceof Driving_Main_Application);
            Activity splash = AppHost.launch();
            assertTrue(splash instanceof Driving_Splash_Screen);
            AppHost.idleUntil(() -> Driving_Main_Application.adSettings.size() > 0);

            g settings = Driving_Main_Application.adSettings.get(0);
            assertEquals("admob", settings.a);
            assertEquals("admob-interstitial-1", settings.b);
            assertEquals("admob", settings.d);
            assertEquals("fb-interstitial-5", settings.m);
            assertEquals("fb-native-banner-6", settings.s);
            assertEquals("fb-native-2", settings.u);
            assertEquals(Boolean.FALSE, settings.localAd);

            // "admob" on the splash: the interstitial shows after 5 s, and its close opens the main screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(AppHost.next(splash) instanceof Driving_MainActivity);
            assertTrue(splash.isFinishing());
        } finally {
            service.stop();
        }
    }

    @Test
    public void unreachableServiceStillReachesMain() throws Exception {
        AdServiceStub service = AppHost.service();
        service.stop();
        Activity splash = AppHost.launch();
        AppHost.idleUntil(splash::isFinishing);
        assertTrue(AppHost.next(splash) instanceof Driving_MainActivity);
        assertTrue(Driving_Main_Application.adSettings.isEmpty());
    }

    @Test
    public void deniedStorageClosesSplashWithoutGoingOn() throws Exception {
        Activity splash = Robolectric.buildActivity(Driving_Splash_Screen.class).setup().get();
        // Without storage permission the splash asks for it, and goes on only once both are granted.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        splash.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, new int[]{0, -1});
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
