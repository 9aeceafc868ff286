package elnetra.chatstyle.Main_Activity;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Driving_Main_Application$1 extends JsonHttpResponseHandler {
    private Driving_Main_Application app;
    Driving_Main_Application$1(Driving_Main_Application act)
    {
        app = act;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        try {
            // A success code other than 1 reports failure.
            JSONObject responseBody = new JSONObject(String.valueOf(response));
            app.successCode = responseBody.getInt("success");

            if (app.successCode == 1) {
                JSONArray app_array = responseBody.getJSONArray("data");
                // Declared outside the loop and overwritten for each entry.
                String appName = "", packageName = "", iconUrl = "";
                String admIntertial = "", admBanner = "", admNative = "", admAppId = "";
                String privacyPolicy = "", moreApps = "";

                for (int i = 0; i < app_array.length(); i++) {
                    JSONObject app = app_array.getJSONObject(i);
                    // random display rating between 4 and 5
                    float rating = (float) (new Random().nextDouble()*1D + 4D);
                    // A missing key throws JSONException. That stops the loop, leaves earlier
                    // entries in apps, and reports failure.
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

                    // Only the first entry fills AdConfig and sets adEnabled. Later entries only
                    // add to apps.
                    if(i == 0){
                        AdConfig.adProvider = admIntertial;
                        AdConfig.adUnitId = admBanner;
                        AdConfig.appLink = admNative;
                        AdConfig.shareText = admAppId;
                        AdConfig.adEnabled = true;
                    }

                    Driving_Main_Application.apps.add(ad);
                }

                // Called once after all entries are added. An empty data array still counts as
                // success.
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
        // Runs for error responses whose body parses as JSON. The other onFailure handles non-JSON
        // bodies.
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (app.listener != null) {
            app.listener.onLoadFailed();
        }
    }
}
