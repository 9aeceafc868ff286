package elnetra.chatstyle;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import adservice.AdServiceStub;
import elnetra.chatstyle.Main_Activity.Driving_MainActivity;
import elnetra.chatstyle.Main_Activity.Driving_Main_Application;

/**
 * Runs the app under Robolectric as Android starts it, against the stand-in ad service on this
 * machine.
 */
final class AppHost {

    /**
     * Starts the stand-in service on the shipped data file, with the given settings keys and
     * values replaced, and points the app's two service settings at it. The process-wide lists
     * the service fills start empty.
     */
    static AdServiceStub service(String... keysAndValues) throws Exception {
        Driving_Main_Application.adSettings.clear();
        Driving_Main_Application.apps.clear();
        Driving_MainActivity.appAds.clear();
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adservice/data.json")), StandardCharsets.UTF_8));
        JSONObject settings = data.getJSONObject("elnetra.chatstyle").getJSONArray("settings").getJSONObject(0);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            settings.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        Path file = Files.createTempFile("chatstyle-ads", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        file.toFile().deleteOnExit();
        AdServiceStub stub = new AdServiceStub(file.toString(), 0);
        System.setProperty("chatstyle.ad_config_url", stub.url("/adservice/get_demoapp.php"));
        System.setProperty("chatstyle.more_apps_url", stub.url("/localadservice/getalladsnew.php"));
        return stub;
    }

    /** Runs the main looper until done holds, for at most ten seconds of real time. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Creates and resumes the launcher activity that the manifest names, as a user who allows storage. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates and resumes the activity that the intent names. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Creates and resumes the next screen the app started. */
    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return start(intent);
    }
}
