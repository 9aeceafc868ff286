/*
 * Application class that installs MultiDex and holds two process-wide static lists read by the
 * screens: apps, filled from a remote more-apps service, and adSettings. fetchAds clears apps,
 * remembers the caller's LoadListener and posts this package's name. MoreAppsResponseHandler
 * parses the JSON reply, appends one AdData per entry, copies the first entry's AdMob ids into
 * AdConfig, and reports success or failure to the listener. Callers should wait for onLoadSuccess
 * before reading apps.
 */
package elnetra.chatstyle.Main_Activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Driving_Main_Application extends Application {
    
    private AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Only the listener from the latest fetchAds call is kept; the handler reads it when the reply
     * arrives, so an earlier caller is not told about its own request.
     */
    LoadListener listener;
    /**
     * Holds the last parsed success value; 1 means the reply carried data.
     */
    int successCode;
    /**
     * One promoted app from the service reply. Its rating is generated locally, not read from the
     * reply.
     */
    public static final class AdData {
        String appName = "";
        String packageName = "";
        String iconUrl = "";
        String privacyPolicy;
        String moreApps;
        float rating;
    }
    
    /**
     * Shared across the process and changed in place. fetchAds clears it, so readers see an empty
     * list until the reply has been parsed.
     */
    public static ArrayList<AdData> apps = new ArrayList<>();
    public static ArrayList<AdSettings> adSettings = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before classes from secondary dex files are needed.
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
    
    
    public final void fetchAds(final LoadListener listener) {
        this.listener = listener;
        apps.clear();
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());

        // The chatstyle.more_apps_url system property can override the default URL. The reply
        // arrives asynchronously on the handler.
        httpClient.post(System.getProperty("chatstyle.more_apps_url", "https://apps.example/localadservice/getalladsnew.php"), params, new MoreAppsResponseHandler(this));
    }

    public interface LoadListener {
        void onLoadSuccess();
        void onLoadFailed();
    }

    static final class MoreAppsResponseHandler extends JsonHttpResponseHandler {
        private Driving_Main_Application app;
        MoreAppsResponseHandler(Driving_Main_Application act)
        {
            app = act;
        }
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            try {
                // A success code other than 1 reports failure.
                JSONObject responseBody = new JSONObject(String.valueOf(response));
                // getInt throws JSONException when success is missing or not numeric; the catch
                // below then reports failure.
                app.successCode = responseBody.getInt("success");

                if (app.successCode == 1) {
                    JSONArray app_array = responseBody.getJSONArray("data");
                    String appName = "", packageName = "", iconUrl = "";
                    String admIntertial = "", admBanner = "", admNative = "", admAppId = "";
                    String privacyPolicy = "", moreApps = "";

                    // An empty data array adds nothing, leaves AdConfig unchanged and still
                    // reports success.
                    for (int i = 0; i < app_array.length(); i++) {
                        // This local named app hides the handler's app field inside the loop;
                        // after the loop, app again refers to the application.
                        JSONObject app = app_array.getJSONObject(i);
                        // random display rating between 4 and 5
                        float rating = (float) (new Random().nextDouble()*1D + 4D);
                        // nextDouble returns a value in [0, 1), so a draw of 0.25 gives a rating
                        // of 4.25, and 5 is never reached. Every key read below is required: a
                        // missing one throws and ends the loop, so apps keeps the entries already
                        // added while the listener hears onLoadFailed.
                        appName = app.getString("app_name");
                        packageName = app.getString("package_name");
                        iconUrl = app.getString("app_icon");
                        privacyPolicy = app.getString("privacypolicy");
                        moreApps = app.getString("moreapps");

                        admIntertial = app.getString("admob_inter");
                        admBanner = app.getString("admob_banner");
                        admNative = app.getString("admob_native");
                        admAppId = app.getString("admob_appid");

                        Driving_Main_Application.AdData ad = new Driving_Main_Application.AdData();
                        ad.appName = appName;
                        ad.packageName = packageName;
                        ad.iconUrl = iconUrl;
                        ad.privacyPolicy = privacyPolicy;
                        ad.moreApps = moreApps;

                        ad.rating = rating;

                        // Only the first entry sets the AdMob ids and turns ads on; the ids read
                        // from later entries are discarded.
                        if(i == 0){
                            AdConfig.admobInter = admIntertial;
                            AdConfig.admobBanner = admBanner;
                            AdConfig.admobNative = admNative;
                            AdConfig.admobAppId = admAppId;
                            AdConfig.adEnabled = true;
                        }

                        Driving_Main_Application.apps.add(ad);
                    }

                    if (app.listener != null) {
                        app.listener.onLoadSuccess();
                    }
                } else if (app.listener != null) {
                    app.listener.onLoadFailed();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (app.listener != null) {
                    app.listener.onLoadFailed();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A failure whose body is not JSON arrives here and is reported as a failed load.
            if (app.listener != null) {
                app.listener.onLoadFailed();
            }
        }

        @Override
        public void onRetry(int retryNo) {
            super.onRetry(retryNo);
            // A retry is no outcome: the listener hears once, when the request succeeds or fails.
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
            // A failure whose body parses as a JSON object arrives here instead of the string
            // overload; both report a failed load.
            super.onFailure(statusCode, headers, throwable, errorResponse);
            if (app.listener != null) {
                app.listener.onLoadFailed();
            }
        }
    }
}
