/*
 * Robolectric tests of OtherGamesActivity against a local GameServer. Each test writes a small PNG
 * icon and a feed file into a temporary folder that the server serves, points the
 * otherapps.feed.url property at the server, and launches the activity with a non-premium player's
 * extras. It then polls the main looper until the list or a toast appears. The tests cover
 * choosing the device language, leaving out installed apps and apps with no usable language,
 * opening the Play Store link, and a malformed feed.
 */
package cz.privetix.otherapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import gameserver.GameServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The other-games list, fed by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherGamesActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by open; it stays null, and tearDown skips it, if a test fails before the server starts.
     */
    private GameServer server;
    /**
     * Captured when JUnit creates the instance for each test, before the test changes the default,
     * so tearDown can put it back.
     */
    private final Locale locale = Locale.getDefault();

    /**
     * Read with device locale cs, the four apps give two rows. A has a cs entry. B has -all true
     * and only en, so it falls back to en. C is installed by the test. D has -all false and no cs
     * entry. For A the localization value is an array, for the others a single object, so both
     * shapes are parsed. BASE stands for the server URL.
     */
    private static final String FEED = "{\"apps\": {\"app\": ["
            + "{\"id\": \"com.example.a\", \"languages\": {\"-all\": false, \"-default\": \"en\", \"localization\": ["
            + "{\"-lang\": \"cs\", \"name\": \"Hra A\", \"description\": \"Popis A\"},"
            + "{\"-lang\": \"en\", \"name\": \"Game A\", \"description\": \"About A\", \"icon\": \"BASEicons/a.png\"}]}},"
            + "{\"id\": \"com.example.b\", \"languages\": {\"-all\": true, \"-default\": \"en\", \"localization\":"
            + " {\"-lang\": \"en\", \"name\": \"Game B\", \"description\": \"About B\", \"icon\": \"BASEicons/a.png\"}}},"
            + "{\"id\": \"com.example.c\", \"languages\": {\"-all\": true, \"-default\": \"en\", \"localization\":"
            + " {\"-lang\": \"en\", \"name\": \"Game C\", \"description\": \"About C\", \"icon\": \"BASEicons/a.png\"}}},"
            + "{\"id\": \"com.example.d\", \"languages\": {\"-all\": false, \"-default\": \"en\", \"localization\":"
            + " {\"-lang\": \"en\", \"name\": \"Game D\", \"description\": \"About D\", \"icon\": \"BASEicons/a.png\"}}}]}}";

    /**
     * The default locale and system properties are process-wide, so each test's changes must be
     * undone before the next test runs.
     */
    @After
    public void tearDown() {
        Locale.setDefault(locale);
        System.clearProperty("otherapps.feed.url");
        if (server != null) {
            server.stop();
        }
    }

    /**
     * The feed is written only after the server starts, because the base URL that replaces BASE in
     * the icon URLs is known only then. The file name is games_ plus the application package name,
     * so it sits at that path under the server's base URL.
     */
    private OtherGamesActivity open(String feed) throws Exception {
        File dir = tmp.newFolder();
        new File(dir, "icons").mkdir();
        // A 4x4 RGB image is enough for the icon URL to resolve to a real PNG.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "icons/a.png"));
        server = GameServer.start(dir);
        Files.write(new File(dir, "games_" + RuntimeEnvironment.getApplication().getPackageName() + ".json").toPath(),
                feed.replace("BASE", server.baseUrl()).getBytes("UTF-8"));
        // Points the activity at the local server for its feed.
        System.setProperty("otherapps.feed.url", server.baseUrl());
        // The extras of the launch screen's Other games button for a player who is not premium.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherGamesActivity.class)
                .putExtra("dev_mode", false).putExtra("admob_show", true)
                .putExtra("admob_ad_unit_id", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // setup drives the activity through create, start and resume. The feed arrives later, so
        // callers poll with waitFor.
        return Robolectric.buildActivity(OtherGamesActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 500 times, idling the main looper and then sleeping 20 ms, so about 10 s at
     * most. Idling runs whatever other threads posted to the main thread. The final assert fails
     * the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsNewAppsInDeviceLanguageAndOpensStore() throws Exception {
        // With a Czech locale, A is shown through its cs entry, and D, which has no cs entry and
        // -all false, is left out.
        Locale.setDefault(new Locale("cs"));
        // Registering com.example.c as installed removes it from the list, which the count of 2
        // below depends on.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.c";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        OtherGamesActivity activity = open(FEED);
        ListView list = activity.findViewById(ViewIds.listView);
        waitFor(() -> list.getAdapter() != null);

        ListAdapter adapter = list.getAdapter();
        // A and B remain of the four apps, in feed order, so position 0 is A.
        assertEquals(2, adapter.getCount());
        // the empty banner leaves the screen to the list, which shows both rows
        waitFor(() -> list.getChildCount() == 2);
        View row = adapter.getView(0, null, list);
        assertEquals("Hra A", ((TextView) row.findViewById(ViewIds.app_name)).getText().toString());
        assertEquals("Popis A", ((TextView) row.findViewById(ViewIds.app_description)).getText().toString());
        View second = adapter.getView(1, null, list);
        assertEquals("Game B", ((TextView) second.findViewById(ViewIds.app_name)).getText().toString());
        ImageView icon = row.findViewById(ViewIds.app_icon);
        // The icon is set asynchronously from the local server, so it is polled rather than read
        // at once.
        waitFor(() -> icon.getDrawable() != null);

        // The click starts an ACTION_VIEW on A's Play Store page. Its referrer value is
        // URL-encoded, so utm_source=com.example.a appears as utm_source%3Dcom.example.a.
        row.findViewById(ViewIds.item).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        String url = store.getDataString();
        assertTrue(url, url.startsWith("https://play.google.com/store/apps/details?id=com.example.a&referrer="));
        assertTrue(url, url.contains("utm_source%3Dcom.example.a"));
    }

    @Test
    public void appsWithoutADefaultUnitAreListedInDeviceLanguageOrLeftOut() throws Exception {
        // E has -all false and no en entry, but its cs entry matches the device, so it is listed.
        // F has -all true but neither a cs nor an en entry, so it is dropped, leaving one row.
        Locale.setDefault(new Locale("cs"));
        OtherGamesActivity activity = open("{\"apps\": {\"app\": ["
                + "{\"id\": \"com.example.e\", \"languages\": {\"-all\": false, \"-default\": \"en\", \"localization\":"
                + " {\"-lang\": \"cs\", \"name\": \"Hra E\", \"description\": \"Popis E\"}}},"
                + "{\"id\": \"com.example.f\", \"languages\": {\"-all\": true, \"-default\": \"en\", \"localization\":"
                + " {\"-lang\": \"de\", \"name\": \"Spiel F\", \"description\": \"Über F\", \"icon\": \"BASEicons/a.png\"}}}]}}");
        ListView list = activity.findViewById(ViewIds.listView);
        waitFor(() -> list.getAdapter() != null);

        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Hra E", ((TextView) row.findViewById(ViewIds.app_name)).getText().toString());
    }

    @Test
    public void malformedFeedShowsToast() throws Exception {
        // The feed breaks off after the opening bracket, so parsing fails.
        OtherGamesActivity activity = open("{\"apps\": [");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        // After the parse error the list still gets an adapter, and it has no rows.
        assertEquals("Chyba při zpracování dat", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) activity.findViewById(ViewIds.listView)).getAdapter().getCount());
    }
}
