/*
 * Checks the launch path under Robolectric against AdServiceStub: the manifest's application and
 * launcher, and the settings stored from the service's answer. It also checks that the splash
 * opens Driving_MainActivity exactly once, whether the service answers, fails, has no entry for
 * this package, or answers only after back is pressed. Two tests cover the storage permission
 * step: it is skipped on old Android, and a denial closes the splash without going on. Timing is
 * checked against real clock time with idleUntil, since answers come over real sockets while the
 * main looper is idled by hand.
 */
package elnetra.chatstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import adservice.AdServiceStub;
import com.sun.net.httpserver.HttpServer;
import elnetra.chatstyle.Main_Activity.AdSettings;
import elnetra.chatstyle.Main_Activity.Driving_MainActivity;
import elnetra.chatstyle.Main_Activity.Driving_Main_Application;
import elnetra.chatstyle.Main_Activity.Driving_Splash_Screen;

/** The app's start: the manifest's application and launcher, the splash and its service. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startFromManifestStoresSettingsAndReachesMain() throws Exception {
        // No keys are replaced, so the values asserted below are those of the shipped data file.
        AdServiceStub service = AppHost.service();
        try {
            assertTrue(RuntimeEnvironment.getApplication() instanceof Driving_Main_Application);
            Activity splash = AppHost.launch();
            assertTrue(splash instanceof Driving_Splash_Screen);
            // Polls because the answer comes over the network; a single idle could run before it
            // arrives.
            AppHost.idleUntil(() -> Driving_Main_Application.adSettings.size() > 0);

            AdSettings settings = Driving_Main_Application.adSettings.get(0);
            assertEquals("admob", settings.checkAd);
            assertEquals("admob-interstitial-1", settings.admobInterId);
            assertEquals("admob", settings.checkAdSplash);
            assertEquals("fb-interstitial-5", settings.fbInter5);
            assertEquals("fb-native-banner-6", settings.nativeBanner6);
            assertEquals("fb-native-2", settings.fbNative2);
            // FALSE rather than null shows that check_localad reached setLocalAd.
            assertEquals(Boolean.FALSE, settings.localAd);

            // "admob" on the splash: the interstitial shows after 5 s, and its close opens the main screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(AppHost.next(splash) instanceof Driving_MainActivity);
            // Starting the main screen also finishes the splash.
            assertTrue(splash.isFinishing());
        } finally {
            service.stop();
        }
    }

    @Test
    public void unreachableServiceStillReachesMain() throws Exception {
        AdServiceStub service = AppHost.service();
        // A page the service doesn't have answers 404 with a page that isn't JSON: the request fails.
        System.setProperty("chatstyle.ad_config_url", service.url("/adservice/gone.php"));
        try {
            Activity splash = AppHost.launch();
            long start = System.currentTimeMillis();
            // Waits only for the splash to finish, which the failure path does without waiting for
            // a timer.
            AppHost.idleUntil(splash::isFinishing);
            // Finishing under 7000 ms shows that the failure, not the splash's 7 s timer, opened
            // the main screen.
            assertTrue(System.currentTimeMillis() < start + 7000);
            assertTrue(AppHost.next(splash) instanceof Driving_MainActivity);
            // A failed request stores no settings.
            assertTrue(Driving_Main_Application.adSettings.isEmpty());
            // The failure has cancelled the 7 s timer, so no second main screen follows.
            AppHost.idleUntil(() -> System.currentTimeMillis() > start + 7500);
            // next already took the first start off the queue, so null here means nothing else
            // started.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            service.stop();
        }
    }

    @Test
    public void serviceWithoutThisPackageLeavesMainToTheTimer() throws Exception {
        // Called to clear the shared lists; the service it starts is stopped at once, and both URL
        // properties are overwritten below.
        AppHost.service().stop();
        Path empty = Files.createTempFile("chatstyle-none", ".json");
        // An empty JSON object, so the service has no entry for elnetra.chatstyle.
        Files.write(empty, "{}".getBytes(StandardCharsets.UTF_8));
        AdServiceStub service = new AdServiceStub(empty.toString(), 0);
        System.setProperty("chatstyle.ad_config_url", service.url("/adservice/get_demoapp.php"));
        System.setProperty("chatstyle.more_apps_url", service.url("/localadservice/getalladsnew.php"));
        try {
            Activity splash = AppHost.launch();
            long start = System.currentTimeMillis();
            // The answer is success 0: nothing opens until the timer runs out, then one main screen.
            AppHost.idleUntil(() -> System.currentTimeMillis() > start + 5000);
            // Five seconds in, the splash has started nothing.
            assertNull(shadowOf(splash).getNextStartedActivity());
            AppHost.idleUntil(() -> System.currentTimeMillis() > start + 7500);
            assertTrue(AppHost.next(splash) instanceof Driving_MainActivity);
            // Exactly one main screen: the first start was taken by next, and no second one
            // follows.
            assertNull(shadowOf(splash).getNextStartedActivity());

            // The more-apps list answers success 0 as well: its listener hears of the failure.
            boolean[] failed = {false};
            ((Driving_Main_Application) RuntimeEnvironment.getApplication()).fetchAds(new Driving_Main_Application.LoadListener() {
                @Override
                public void onLoadSuccess() {
                }

                @Override
                public void onLoadFailed() {
                    failed[0] = true;
                }
            });
            // Polls, because the listener is called only once the answer arrives.
            AppHost.idleUntil(() -> failed[0]);
            assertTrue(failed[0]);
        } finally {
            service.stop();
            Files.delete(empty);
        }
    }

    @Test
    public void backBeforeTheAnswerOpensMainOnce() throws Exception {
        AdServiceStub service = AppHost.service();
        // The splash's settings request waits in front of the service until back is pressed.
        CountDownLatch back = new CountDownLatch(1);
        // A second server on a free loopback port sits between the splash and AdServiceStub. It
        // reads the request, blocks on the latch, forwards the same form as a POST to
        // AdServiceStub at the same path, and relays the reply with status 200.
        HttpServer held = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        held.createContext("/", exchange -> {
            // The body is read before waiting so the form can be forwarded unchanged.
            byte[] form = exchange.getRequestBody().readAllBytes();
            try {
                // Holds this request's thread until back.countDown() below.
                back.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            HttpURLConnection post = (HttpURLConnection) new URL(service.url(exchange.getRequestURI().getPath())).openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
            post.getOutputStream().write(form);
            byte[] reply = post.getInputStream().readAllBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        held.start();
        // Only the settings request goes through the holding server; the more-apps URL still
        // points at AdServiceStub.
        System.setProperty("chatstyle.ad_config_url", "http://127.0.0.1:" + held.getAddress().getPort() + "/adservice/get_demoapp.php");
        try {
            Activity splash = AppHost.launch();
            long start = System.currentTimeMillis();
            // Back before any answer has to open the main screen itself.
            splash.onBackPressed();
            assertTrue(AppHost.next(splash) instanceof Driving_MainActivity);
            // Releases the held request only after back has been handled.
            back.countDown();
            // Neither the answer's ad nor the 7 s timer opens a second main screen.
            AppHost.idleUntil(() -> Driving_Main_Application.adSettings.size() > 0);
            // Exactly one entry: the late answer is still stored, once.
            assertEquals(1, Driving_Main_Application.adSettings.size());
            // Runs the looper past the ad's five-second wait, then waits out the 7 s timer in real
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            AppHost.idleUntil(() -> System.currentTimeMillis() > start + 7500);
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            // Stops the holding server with no grace delay.
            held.stop(0);
            service.stop();
        }
    }

    @Test
    public void backWhileTheAdWaitsOpensMainOnce() throws Exception {
        AdServiceStub service = AppHost.service();
        try {
            Activity splash = AppHost.launch();
            View adContainer = splash.findViewById(R.id.showingAd);
            // Waits until the splash shows its ad view, that is until the ad has loaded and is
            // waiting for its delay.
            AppHost.idleUntil(() -> adContainer.getVisibility() == View.VISIBLE);
            splash.onBackPressed();
            assertTrue(AppHost.next(splash) instanceof Driving_MainActivity);
            // The ad that was due 5 s after loading is not shown, so its close opens nothing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // No further start follows after the one taken by next.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            service.stop();
        }
    }

    @Test
    public void oldAndroidGoesOnWithoutAskingForStorage() throws Exception {
        AdServiceStub service = AppHost.service();
        // The real level is kept so the finally block can restore it.
        int sdk = Build.VERSION.SDK_INT;
        // Before runtime permissions, storage is granted at install.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            // Built directly instead of through launch, so no storage permission is granted; at
            // API 21 the splash doesn't ask for it.
            Activity splash = Robolectric.buildActivity(Driving_Splash_Screen.class).setup().get();
            AppHost.idleUntil(() -> Driving_Main_Application.adSettings.size() > 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertTrue(AppHost.next(splash) instanceof Driving_MainActivity);
        } finally {
            // Restores the real SDK level so later tests in the same process run as before.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            service.stop();
        }
    }

    @Test
    public void deniedStorageClosesSplashWithoutGoingOn() throws Exception {
        // Nothing is granted, so the splash's first step is the permission request.
        Activity splash = Robolectric.buildActivity(Driving_Splash_Screen.class).setup().get();
        // Without storage permission the splash asks for it, and goes on only once both are granted.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        // Results 0 (granted) and -1 (denied) for request code 1: one denial is enough to finish
        // the splash.
        splash.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, new int[]{0, -1});
        assertTrue(splash.isFinishing());
        // Finishing without a start means a denial never reaches the main screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
