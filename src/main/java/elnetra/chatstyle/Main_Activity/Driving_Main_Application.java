package elnetra.chatstyle.Main_Activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.kaopiz.kprogresshud.g;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class Driving_Main_Application extends Application {
    
    private AsyncHttpClient httpClient = new AsyncHttpClient();
    LoadListener listener;
    int successCode;
    public static final class AdData {
        String appName = "";
        String packageName = "";
        String iconUrl = "";
        String privacyPolicy;
        String moreApps;
        float rating;
    }
    
    /**
     * Shared across the process. apps is cleared at the start of each fetchAds and refilled by the
     * response handler.
     */
    public static ArrayList<AdData> apps = new ArrayList<>();
    public static ArrayList<g> adSettings = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before any secondary class is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
    
    
    /**
     * Only the most recent listener is kept; an earlier caller gets no callback.
     */
    public final void fetchAds(final LoadListener listener) {
        this.listener = listener;
        apps.clear();
        RequestParams params = new RequestParams();
        // The server selects entries by this app's package name.
        params.put("packagename", getApplicationContext().getPackageName());

        httpClient.post(System.getProperty("chatstyle.more_apps_url", "https://apps.example/localadservice/getalladsnew.php"), params, new Driving_Main_Application$1(this));
    }

    public interface LoadListener {
        void onLoadSuccess();
        void onLoadFailed();
    }
}
