/*
 * Fetches ad lists from a server whose URL prefix comes from a native method, and hands them to
 * the host activity. The constructor reads the network country, replaces the four static place
 * lists and, if online, calls start(). start() posts download_app only on first run and
 * display_ads every time, both through the shared Volley queue. The display_ads reply reaches
 * parseResponse through AdsResponseListener; each place with id 1, 2, 4 or 7 fills its static list
 * and then calls AdsCallback.onAdsReady. Other classes read the static lists directly, so they see
 * whatever the newest manager parsed.
 */
package run.photo.editor.skull.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.volley.Request;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import run.photo.editor.skull.MitUtils.LoadMakSekure;
import run.photo.editor.skull.utils.ConnectivityReceiver;

public class AdsManager {

    /**
     * Set by DownloadResponseListener to the raw download_app reply.
     */
    String responseBody = "";
    private int retryCount = 0;
    private String unusedText = "";
    private String apiBase = "";
    Activity activity;
    private static String installPrefKey = "install_pref";
    public AdsCallback callback;
    /**
     * Sent as the country form field by DisplayAdsRequest.
     */
    String countryCode;
    private LoadMakSekure loader;

    public AdsManager(Activity activity) {
        this.activity = activity;

        TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        countryCode = tm.getNetworkCountryIso();

        Log.e("TAG", "Country Code: " + countryCode);

        loader = new LoadMakSekure(this.activity);
        // Each endpoint URL is this string with a path appended, so it must end where
        // "download_app" and "display_ads" can follow directly.
        apiBase = loader.MitAdsService();

        // Each new manager replaces the shared lists, so earlier results vanish from these fields
        // but stay in any adapter still holding the old list objects.
        placeOneAds = new ArrayList<>();
        placeFourAds = new ArrayList<>();
        placeTwoAds = new ArrayList<>();
        placeSevenAds = new ArrayList<>();

        setCallback(callback);
        // Only an activity that implements AdsCallback is stored as the callback that
        // parseResponse notifies.
        if (this.activity instanceof AdsCallback) {
            this.callback = (AdsCallback) this.activity;
        }

        // Connectivity is checked only here; a manager built offline sends nothing unless start()
        // is called later.
        if (ConnectivityReceiver.isConnected()) {
            start();
        }
    }

    public void setCallback(AdsCallback callback) {
        this.callback = callback;
    }

    /* If it is first time, then at first time it will make downloadApp request server entry.
     * Then it will make displayAds request for fetching Ads list. */
    public void start() {
        // checkFirstRun stores its flag before this request is sent, so download_app goes out once
        // while the app's preferences last, whatever the reply.
        if (!checkFirstRun()) {
            requestDownloadApp();
        }

        // Both requests are queued back to back; display_ads does not wait for the download_app
        // reply.
        requestDisplayAds();
    }

    /* Returns false the first time it is called (and stores the flag),
     * true on every later call */
    private boolean checkFirstRun() {
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE);
        boolean ret = preferences.getBoolean(installPrefKey, false);

        if (!ret) {
            preferences.edit().putBoolean(installPrefKey, true).apply();
        }
        return ret;
    }

    /* Making a request to for downloadApp server operation */
    private void requestDownloadApp() {

        try {
            String downloadApp =
                    apiBase + "download_app";

            DownloadAppRequest downloadAppRequest = new DownloadAppRequest(this, Request.Method.POST, downloadApp
                    , new DownloadResponseListener(this), new DownloadErrorListener(this));

            AppController.getInstance().addToRequestQueue(downloadAppRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Making a request to for displayAds server operation */
    private void requestDisplayAds() {
        try {
            String displayAds =
                    apiBase + "display_ads";

            DisplayAdsRequest displayAdsRequest = new DisplayAdsRequest(this, Request.Method.POST, displayAds
                    , new AdsResponseListener(this), new AdsErrorListener(this));

            AppController.getInstance().addToRequestQueue(displayAdsRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Parsing response body of displayAds API */
    void parseResponse(String response) {

        try {

            // Expects {"places":[{"id":"7","ads":[{"name":..,"package_name":..,"icon":..}]}]}. A
            // missing key or wrong type throws JSONException, which stops the loop; places parsed
            // before it keep their entries, and their callbacks have already fired.
            JSONObject root = new JSONObject(response);

            JSONArray places = root.getJSONArray("places");

            for (int i = 0; i < places.length(); i++) {

                JSONObject place = places.getJSONObject(i);

                String id = place.getString("id");

                // Example: places with ids "7" and "3" add the "7" entries to placeSevenAds, fire
                // onAdsReady once, and skip "3".
                if (id.equalsIgnoreCase("1")) {

                    JSONArray apps = place.getJSONArray("ads");

                    for (int j = 0; j < apps.length(); j++) {
                        JSONObject app = apps.getJSONObject(j);

                        String name = app.getString("name");
                        String package_name = app.getString("package_name");
                        String icon = app.getString("icon");

                        AdsItem item = new AdsItem();
                        item.setName(name);
                        item.setPackageName(package_name);
                        item.setIcon(icon);

                        // Items are appended, so a second reply to the same manager adds its
                        // entries after the first.
                        placeOneAds.add(item);
                    }
                    // This fires even for an empty ads array, so the callback must check list
                    // sizes itself.
                    notifyPlaceOne();
                }

                if (id.equalsIgnoreCase("2")) {

                    JSONArray apps = place.getJSONArray("ads");

                    for (int j = 0; j < apps.length(); j++) {
                        JSONObject app = apps.getJSONObject(j);

                        String name = app.getString("name");
                        String package_name = app.getString("package_name");
                        String icon = app.getString("icon");

                        AdsItem item = new AdsItem();
                        item.setName(name);
                        item.setPackageName(package_name);
                        item.setIcon(icon);

                        placeTwoAds.add(item);
                    }
                    notifyPlaceTwo();
                }

                if (id.equalsIgnoreCase("4")) {

                    JSONArray apps = place.getJSONArray("ads");

                    for (int j = 0; j < apps.length(); j++) {
                        JSONObject app = apps.getJSONObject(j);

                        String name = app.getString("name");
                        String package_name = app.getString("package_name");
                        String icon = app.getString("icon");

                        AdsItem item = new AdsItem();
                        item.setName(name);
                        item.setPackageName(package_name);
                        item.setIcon(icon);

                        placeFourAds.add(item);
                    }
                    notifyPlaceFour();
                }

                if (id.equalsIgnoreCase("7")) {

                    JSONArray apps = place.getJSONArray("ads");

                    for (int j = 0; j < apps.length(); j++) {
                        JSONObject app = apps.getJSONObject(j);

                        String name = app.getString("name");
                        String package_name = app.getString("package_name");
                        String icon = app.getString("icon");

                        AdsItem item = new AdsItem();
                        item.setName(name);
                        item.setPackageName(package_name);
                        item.setIcon(icon);

                        placeSevenAds.add(item);
                    }
                    notifyPlaceSeven();
                }
            }

        } catch (JSONException e) {
            // Parse errors are only printed; no callback runs for places after the failure.
            e.printStackTrace();
        }
    }

    private void notifyPlaceOne() {
        if (placeOneAds != null) {
            callback.onAdsReady();
        }
    }

    private void notifyPlaceTwo() {
        if (placeTwoAds != null) {
            this.callback.onAdsReady();
        }
    }

    private void notifyPlaceFour() {
        if (placeFourAds != null) {
            callback.onAdsReady();
        }
    }

    private void notifyPlaceSeven() {
        if (placeSevenAds != null) {
            callback.onAdsReady();
        }
    }

    /**
     * Implemented by the host activity. onAdsReady runs once per matched place, on Volley's
     * delivery thread, which is the main thread by default.
     */
    public interface AdsCallback {
        void onAdsReady();
    }

    /**
     * Filled by place id in parseResponse; TrendingAppActivity and AdItemClickListener read
     * placeSevenAds directly.
     */
    public static ArrayList<AdsItem> placeOneAds;
    public static ArrayList<AdsItem> placeTwoAds;
    public static ArrayList<AdsItem> placeFourAds;
    public static ArrayList<AdsItem> placeSevenAds;
}
