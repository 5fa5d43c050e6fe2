/*
 * Shows a list of other games taken from a JSON feed named after this app's package. On each start
 * it rebinds an already parsed apps array, or else downloads the feed; the callback then parses it
 * with parseApps and calls populateList. For each app, parsing takes the device-language unit, or
 * the feed's default-language unit when the feed allows it. Installed packages are skipped unless
 * dev mode is on. Launch extras set dev mode and an optional banner ad, whose pause, resume and
 * destroy follow the activity lifecycle.
 */
package cz.privetix.otherapps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import cz.privetix.util.PlayStoreLinks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages list of other games by downloading a feed file, parsing
 * it and displaying results to the user.
 */
public class OtherGamesActivity extends Activity {
    /**
     * Log tag shared with GamesListCallback.
     */
    static final String TAG = OtherGamesActivity.class.getSimpleName();

    /**
     * In dev mode, apps already installed on the device are listed too.
     */
    boolean devMode;
    /**
     * Created in onCreate before any list is shown; GamesAdapter uses it to put each item's icon
     * into its row.
     */
    com.b.a.b imageLoader;
    /**
     * Stays null until the first download callback, and onStart uses null to decide whether to
     * fetch. A failed parse stores an empty array, so later starts do not download again.
     */
    GameItem[] apps = null;

    /**
     * Fills app.localized when the unit's -lang equals the device language, else app.fallback when
     * it equals the feed default; units matching neither are ignored. If both languages are equal,
     * only localized is filled because the first branch wins. A later unit with the same language
     * overwrites an earlier one.
     */
    private void parseLocalization(JSONObject lang, AppData app,
                                   String preferredLang, String defaultLang) throws JSONException {
        String localeName = lang.getString("-lang");
        // store these data
        if (localeName.equals(preferredLang)) {
            app.localized = new LocalizedInfo(this);
            app.localized.name = lang.getString("name");
            app.localized.description = lang.getString("description");

            try {
                app.localized.icon = lang.getString("icon");
            } catch (JSONException e) {
                // icon may not be customized for localization
            }
        } else if (localeName.equals(defaultLang)) {
            app.fallback = new LocalizedInfo(this);
            app.fallback.name = lang.getString("name");
            app.fallback.description = lang.getString("description");
            // Unlike the device-language unit, the default unit must have an icon; a missing name,
            // description or icon throws JSONException to the caller.
            app.fallback.icon = lang.getString("icon");
        }
    }

    /**
     * Parse array of "app" JSONObjects into array of GameItems
     *
     * @return Array of GameItems
     */
    GameItem[] parseApps(String json) {
        JSONArray apps;

        try {
            // The feed is expected as {"apps":{"app":[...]}}, where each app has an id and a
            // languages object holding -all, -default and localization.
            JSONObject jsonObject = new JSONObject(json);
            JSONObject appsJSON = jsonObject.getJSONObject("apps");
            apps = appsJSON.getJSONArray("app");

            List<GameItem> list = new ArrayList<GameItem>();

            // current lang as string like 'cs'
            String preferredLang = Locale.getDefault().getLanguage();

            JSONObject app;
            for (int i = 0; i < apps.length(); i++) {
                app = apps.getJSONObject(i);
                AppData appData = new AppData(this);
                appData.id = app.getString("id");
                // parse language data
                JSONObject languages = app.getJSONObject("languages");
                // When -all is true, an app with no unit in the device language is still listed in
                // its default language.
                boolean showFallback = languages.getBoolean("-all");
                String defaultLang = languages.getString("-default");
                // localization may be an array of units or a single object. getJSONArray throws
                // for an object, and the catch then retries as one object. A JSONException thrown
                // by parseLocalization inside the loop also lands in that catch, and there the
                // object retry fails, so the outer catch ends the whole parse.
                try {
                    JSONArray langArray = languages.getJSONArray("localization");
                    // parse several language units
                    for (int j = 0; j < langArray.length(); j++) {
                        JSONObject unit = langArray.getJSONObject(j);
                        parseLocalization(unit, appData, preferredLang, defaultLang);
                    }
                } catch (JSONException e) {
                    // there is only one language unit
                    JSONObject langObject = languages
                            .getJSONObject("localization");
                    parseLocalization(langObject, appData, preferredLang,
                            defaultLang);
                }
                // unless devmode, skip already installed apps
                if (devMode || !PlayStoreLinks.isPackageInstalled(this, appData.id)) {
                    // Icon example: device cs, default en, the cs unit has no icon and the en unit
                    // has one, so the en icon is used. With no en unit parsed, the icon stays
                    // null.
                    if (appData.localized != null) {
                        // Without a localized icon the default-language icon is used, when a
                        // default unit was parsed.
                        String icon = appData.localized.icon != null || appData.fallback == null
                                ? appData.localized.icon : appData.fallback.icon;
                        list.add(new GameItem(this, icon, appData.id, appData.localized.name,
                                appData.localized.description));
                    } else if (showFallback && appData.fallback != null) {
                        // Reached only without a device-language unit, and only if -all is true
                        // and a default unit exists; otherwise the app is dropped.
                        list.add(new GameItem(this, appData.fallback.icon, appData.id,
                                appData.fallback.name, appData.fallback.description));
                    }
                }

            }

            // Feed order is kept in the returned array.
            return toArray(list);
        } catch (JSONException e) {
            Log.e(TAG, "JSON parsing error: " + e.getMessage());
            Toast.makeText(this, "Chyba při zpracování dat", Toast.LENGTH_LONG).show();
            // The empty result makes the list show no rows and, because apps is then non-null,
            // prevents a refetch on the next start.
            return new GameItem[0];
        }
    }

    /**
     * Set in onCreate and read by fetchApps.
     */
    private String feedUrl;

    /**
     * The feed name ends in games_ plus the package name plus .json, so package a.b gives
     * games_a.b.json. The base can be overridden by the otherapps.feed.url system property.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        feedUrl = System.getProperty("otherapps.feed.url", "https://files.example/android-static/") + "games_"
                + this.getPackageName() + ".json";
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        // The launching intent must carry extras. Missing boolean keys read as false, and a
        // missing ad unit id reads as null.
        Bundle bundle = intent.getExtras();
        devMode = bundle.getBoolean("dev_mode");
        adsEnabled = bundle.getBoolean("admob_show");
        adUnitId = bundle.getString("admob_ad_unit_id");
        Log.d(TAG, "adUnitId: " + adUnitId);
        imageLoader = new com.b.a.b(this);

        setContentView(LayoutIds.activity_other_games);

        // Runs after setContentView because it looks up the ad container in the inflated layout.
        setupAdView();
    }

    private String adUnitId;

    private boolean adsEnabled;

    private AdView adView;

    private void setupAdView() {
        // With ads disabled, no AdView is created, so every later lifecycle call skips its ad
        // branch.
        LinearLayout parent = (LinearLayout) findViewById(ViewIds.adViewContainer);

        if (adsEnabled) {

            adView = new AdView(this);
            adView.setAdSize(AdSize.SMART_BANNER);

            adView.setAdUnitId(adUnitId);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            parent.addView(adView, params);
            // The emulator and the listed device ids are registered as test devices for the ad
            // request.
            adView.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice("F2B2952A8AB03A974A3343D12F9A923C")
                    .addTestDevice("F27A002E6CBAC32C1C15BACA6D4EDC39")
                    .addTestDevice("22C716D1D777B952F44228334E03CF8D")
                    .addTestDevice("D1FCCC115D21E267F2FA88E0BE9DAA0A").build());
        } else {
            // GONE also frees the container's layout space.
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * Display list of apps when we already have the data
     */
    final void populateList() {
        // Requires apps to be non-null. A new adapter is built on each call, both after a download
        // and on every start that reuses cached apps.
        ListView listView = (ListView) findViewById(ViewIds.listView);
        listView.setAdapter(new GamesAdapter(this, this,
                LayoutIds.other_games_listview_item, apps));
    }

    /**
     * The http client holds its response handler only weakly, so the activity keeps it alive.
     */
    private GamesListCallback gamesListCallback;

    /**
     * Download the list of apps to be shown
     */
    private void fetchApps() {
        // A new client is created for each fetch.
        com.loopj.android.http.AsyncHttpClient httpClient = new com.loopj.android.http.AsyncHttpClient();
        httpClient.get(feedUrl, gamesListCallback = new GamesListCallback(this));
    }

    /**
     * The ad is destroyed before the superclass call. Pending finalizers are run only when the
     * activity is finishing.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null && adsEnabled) {
            adView.destroy();
        }
        super.onDestroy();
        if (isFinishing()) {
            System.runFinalization();
        }
    }

    /**
     * The ad is paused before the superclass pauses the activity.
     */
    @Override
    public void onPause() {
        if (adView != null && adsEnabled) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null && adsEnabled) {
            // The ad is resumed only when Google Play services report SUCCESS; otherwise it stays
            // paused.
            int playstatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
            if (playstatus == ConnectionResult.SUCCESS) {
                adView.resume();
            }
        }
    }

    /**
     * Analytics activityStart here is paired with activityStop in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker googleAnalytics = EasyTracker
                .getInstance(this);
        googleAnalytics.activityStart(this);
        // apps survives stop and start of the same instance, so the list is rebuilt without a new
        // download.
        if (apps != null) {
            populateList();
        } else {
            fetchApps();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EasyTracker googleAnalytics = EasyTracker.getInstance(this);
        googleAnalytics.activityStop(this);
    }

    GameItem[] toArray(List<GameItem> list) {
        GameItem[] items = new GameItem[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i);
        }
        return items;
    }
}
