/*
 * Drives the end-of-rounds check for new word packs through MainActivity, with a GameServer
 * started on a temporary folder. setUp starts the server, sets both poznejslovo URL properties to
 * its address and moves the player to the last round. Each test then writes a pack index (with
 * blobs from pack), installs the last round's pictures and calls finishRounds. AsyncTasks run
 * inline and settle drains the main looper, so after each click the check or download is done
 * before the asserts read views, toasts, the database and files.
 */
package cz.torranix.poznejslovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.google.android.vending.expansion.downloader.Helpers;

import cz.torranix.poznejslovo.data.ZipSource;

import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * New word packs at the end of the rounds, against the stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
public class NewWordsTest {

    private File folder;
    private GameServer server;
    private GameDatabase db;
    /**
     * Round count before any pack is added: setUp makes it the current level, install zips this
     * round's pictures, and tests compare countRounds against it.
     */
    private int lastLevel;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        folder = Files.createTempDirectory("gameserver").toFile();
        server = GameServer.start(folder);
        System.setProperty("poznejslovo.api.root", server.baseUrl());
        System.setProperty("poznejslovo.imagepack.url", server.baseUrl() + "imagePack?id=");
        // AsyncTask work runs on the calling thread, so only the results posted to the main looper
        // are left for settle to run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        db = GameDatabase.getInstance();
        // With the current level set to the round count, the player is on the last round, so
        // goToNextLevel in finishRounds goes past it; e.g. 120 rounds give level 120.
        lastLevel = db.countRounds();
        AppPreferences.getInstance().setCurrentLevel(lastLevel);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("poznejslovo.api.root");
        System.clearProperty("poznejslovo.imagepack.url");
    }

    /**
     * Puts the last round's pictures where the game reads them: the expansion file, or the file of
     * the active pack.
     */
    private File install(Long packId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Same path the APKExpansionSupport stub opens for main version 10912.
        File file = new File(Helpers.generateSaveFileName(app, Helpers.getExpansionAPKFileName(app, true, 10912)));
        // With a pack id, the zip goes to ImagePacks/<id> under external files and the pack is
        // made active; with null it stays the main expansion file.
        if (packId != null) {
            db.setActivePack(packId);
            file = new File(app.getExternalFilesDir("ImagePacks"), packId.toString());
        }
        file.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            for (Picture picture : db.loadRound(lastLevel).getEntries()) {
                putPicture(zip, picture.getResName());
            }
        }
        return file;
    }

    private static void putPicture(ZipOutputStream zip, String name) throws Exception {
        zip.putNextEntry(new ZipEntry("pics-optimized/" + name + ".png"));
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Colour from the name's hash with alpha forced opaque, e.g. hash 0x12345678 gives
        // 0xFF345678; lossless PNG keeps it exact, so a decoded pixel tells which picture was
        // read.
        bitmap.eraseColor(0xFF000000 | name.hashCode());
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, zip);
        zip.closeEntry();
    }

    private void write(String path, String text) throws Exception {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A pack of 50 words, ten for each difficulty, and its blob with the words' pictures.
     */
    private String pack(long id) throws Exception {
        StringBuilder words = new StringBuilder();
        new File(folder, "imagePack").mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(folder, "imagePack/b" + id)))) {
            for (int i = 0; i < 50; i++) {
                // First letter from i / 5 (a to j), second from i % 5 (a to e): i = 0 gives kosaa,
                // i = 7 gives kosbc, i = 49 gives kosjj; difficulty i % 5 + 1 cycles 1 to 5.
                String word = "kos" + (char) ('a' + i / 5) + (char) ('a' + i % 5);
                words.append(i == 0 ? "" : ",").append("{\"word\": \"").append(word)
                        .append("\", \"difficulty\": ").append(i % 5 + 1).append("}");
                // Four pictures per word, pic_<word>_1 to pic_<word>_4, 200 entries in all.
                for (int n = 1; n <= 4; n++) {
                    putPicture(zip, "pic_" + word + "_" + n);
                }
            }
        }
        return "{\"key\": {\"id\": \"" + id + "\"}, \"versionNormalBlobId\": \"b" + id + "\", \"wordPicturesMetadata\": [" + words + "]}";
    }

    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The game on a phone whose second storage volume is unmounted.
     */
    public static class UnmountedVolumeActivity extends MainActivity {
        @Override
        public File[] getExternalFilesDirs(String type) {
            // Keeps the first volume and reports the second as null, as getExternalFilesDirs does
            // for storage that is unavailable.
            return new File[]{super.getExternalFilesDirs(type)[0], null};
        }
    }

    /**
     * Opens the game at its last round and moves on, which checks the server.
     */
    private void finishRounds() {
        finishRounds(MainActivity.class);
    }

    private void finishRounds(Class<? extends MainActivity> game) {
        // setup() takes the activity through create, start and resume; the first settle lets
        // startup work finish before moving on.
        activity = Robolectric.buildActivity(game).setup().get();
        settle();
        activity.goToNextLevel(null);
        settle();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void newPackIsOfferedDownloadedAndShown() throws Exception {
        // Pack 1 is installed and active, so of the two index items only 777 is new.
        File oldPack = install(1L);
        write("imagepackendpoint/v1/imagepack/index.json", "{\"items\": [{\"key\": {\"id\": \"1\"}}, " + pack(777) + "]}");

        finishRounds();
        assertTrue(shown(R.id.newWordsFoundView));
        assertEquals(Long.valueOf(777), activity.offeredImagePack.getKey().getId());

        activity.findViewById(R.id.downloadNewWordsButton).performClick();
        settle();
        // The download adds the pack's 50 words as rounds after the old last one, moves the player
        // to the first of them, makes 777 active and deletes pack 1's file.
        assertEquals(lastLevel + 50, db.countRounds());
        assertEquals(lastLevel + 1, AppPreferences.getInstance().getCurrentLevel());
        assertEquals(Long.valueOf(777), db.getActivePackId());
        assertFalse(oldPack.exists());
        // the next round reads the pack's pictures from the downloaded pack
        Picture picture = activity.getCurrentLevel().getEntries().get(0);
        assertTrue(picture.getResName().startsWith("pic_kos"));
        assertTrue(activity.getImagePack() instanceof ZipSource);
        // The pixel matches the colour putPicture gave this name, so the image came out of the
        // downloaded blob through the activity's ZipSource.
        assertEquals(0xFF000000 | picture.getResName().hashCode(), BitmapFactory.decodeStream(
                activity.getImagePack().open("pics-optimized/" + picture.getResName() + ".png")).getPixel(4, 4));
    }

    @Test
    public void anUnmountedVolumeStopsNeitherTheDownloadNorTheCleanup() throws Exception {
        // Same download as above, but getExternalFilesDirs gives a null second entry; the switch
        // and the removal must still happen.
        File oldPack = install(1L);
        write("imagepackendpoint/v1/imagepack/index.json", "{\"items\": [" + pack(777) + "]}");
        finishRounds(UnmountedVolumeActivity.class);
        activity.findViewById(R.id.downloadNewWordsButton).performClick();
        settle();
        assertEquals(Long.valueOf(777), db.getActivePackId());
        assertFalse(oldPack.exists());
    }

    @Test
    public void knownPacksOnlyShowNoNewWords() throws Exception {
        // 777 is installed and active and is the only index item, so nothing is offered.
        install(777L);
        write("imagepackendpoint/v1/imagepack/index.json", "{\"items\": [{\"key\": {\"id\": \"777\"}}]}");
        finishRounds();
        assertTrue(shown(R.id.noNewWordsView));
        assertEquals("Nenalezena žádná nová slova", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedCheckShowsConnectionError() throws Exception {
        install(null);
        finishRounds();
        assertTrue(shown(R.id.noNewWordsView));
        assertEquals("Chyba připojení k serveru", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blobNotMatchingItsMd5ShowsDataError() throws Exception {
        write("imagepackendpoint/v1/imagepack/index.json", "{\"items\": [" + pack(777) + "]}");
        write("imagePack/b777.md5", "0123456789abcdef0123456789abcdef");
        install(null);
        finishRounds();
        activity.findViewById(R.id.downloadNewWordsButton).performClick();
        settle();
        assertEquals("Chyba ve stažených datech", ShadowToast.getTextOfLatestToast());
        // A rejected blob adds no rounds and leaves the new-words offer shown.
        assertEquals(lastLevel, db.countRounds());
        assertTrue(shown(R.id.newWordsFoundView));
    }
}
