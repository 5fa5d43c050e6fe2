/*
 * Robolectric tests drive InitialActivity through the expansion file's life: a file of the exact
 * expected length skips the download, any other length is deleted and the download dialog opens, a
 * refused licence ends in a toast and a delayed finish, a completed download is opened as a zip
 * and kept or deleted, and the dialog's button toggles pause and continue. All helpers work on one
 * path in the app's save location. Each test writes or deletes that file before building the
 * activity, because the activity checks it in onCreate. Delays are observed by advancing the
 * paused main looper.
 */
package cz.torranix.poznejslovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.widget.Button;

import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The expansion file: its size check, the refused download, the validation and the pause button.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpansionTest {

    /**
     * JUnit makes a new test instance per test, so this field follows the sandbox application of
     * the running test; it supplies the save path, started services, strings and toasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Where Google Play delivers the expansion file for versionCode 10912. */
    private File expansionFile() {
        File file = new File(Helpers.generateSaveFileName(app, "main.10912.cz.torranix.poznejslovo.obb"));
        // The save directory may not exist yet in a fresh sandbox, and RandomAccessFile and
        // FileOutputStream fail unless the parent directory is there.
        file.getParentFile().mkdirs();
        return file;
    }

    private void writeSized(long size) throws Exception {
        // Mode "rw" creates the file, and setLength gives it exactly size bytes with undefined
        // contents, so only a check of the length can accept it.
        try (RandomAccessFile file = new RandomAccessFile(expansionFile(), "rw")) {
            file.setLength(size);
        }
    }

    /** A zip with one stored picture; corrupt changes a byte of its data. */
    private void writeZip(boolean corrupt) throws Exception {
        byte[] data = "PICTURE-DATA".getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(data);
        ZipEntry entry = new ZipEntry("pics-optimized/a.png");
        // A STORED entry keeps its bytes verbatim in the archive, which is what lets the
        // corruption step find them. ZipOutputStream requires size and CRC to be set before
        // putNextEntry for such an entry.
        entry.setMethod(ZipEntry.STORED);
        entry.setSize(data.length);
        entry.setCrc(crc.getValue());
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(expansionFile()))) {
            out.putNextEntry(entry);
            out.write(data);
        }
        if (corrupt) {
            byte[] zip = Files.readAllBytes(expansionFile().toPath());
            // ISO-8859-1 maps every byte to one char, so the string index equals the byte offset;
            // the entry name is lower case, so the first "PICTURE" is the data, and overwriting
            // its P breaks the stored CRC.
            zip[new String(zip, StandardCharsets.ISO_8859_1).indexOf("PICTURE")] = 'X';
            Files.write(expansionFile().toPath(), zip);
        }
    }

    private static void idle(int seconds) {
        // Moves the main looper's virtual clock forward and runs every task that comes due in that
        // span, such as a delayed finish.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void withoutFileTheRefusedLicenceEndsInErrorToastAndFinish() {
        // Only create runs here, because with no file on disk onCreate already starts the download
        // service and shows the dialog.
        ActivityController<InitialActivity> controller = Robolectric.buildActivity(InitialActivity.class).create();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ExpansionDownloaderService.class.getName(), started.getComponent().getClassName());
        assertTrue(controller.get().expansionDialog.isShowing());
        // the system's part: the started service binds to the activity's stub on resume
        IBinder binder = Robolectric.buildService(ExpansionDownloaderService.class, started).create().get().onBind(started);
        // Registers that binder for the service's component, so the activity's bind on resume gets
        // a connection instead of nothing.
        shadowOf(app).setComponentNameAndServiceForBindService(started.getComponent(), binder);
        controller.start().resume();
        // Draining the main looper delivers the service's state change, here the unlicensed
        // failure, to the activity.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.expansion_state_failed_unlicensed), ShadowToast.getTextOfLatestToast());
        // The finish is delayed: it must not have started when the toast appears, and must have
        // started after three seconds.
        assertFalse(controller.get().isFinishing());
        idle(3);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void fileOfRightSizeIsKeptAndWrongSizeDeleted() throws Exception {
        // This length is kept, while one byte less is deleted below, so only an exact match
        // passes.
        writeSized(14391077);
        InitialActivity activity = Robolectric.buildActivity(InitialActivity.class).setup().get();
        assertNull(activity.expansionDialog);
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(expansionFile().exists());

        writeSized(14391076);
        // create alone is enough, since the length check and the deletion happen when the activity
        // is created.
        activity = Robolectric.buildActivity(InitialActivity.class).create().get();
        assertFalse(expansionFile().exists());
        assertNotNull(activity.expansionDialog);
    }

    @Test
    public void completedDownloadIsValidated() throws Exception {
        // AsyncTask background work now runs inline on the calling thread, and its results land on
        // the main looper that the idle calls then drain.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // a good file closes the dialog
        InitialActivity activity = Robolectric.buildActivity(InitialActivity.class).create().get();
        writeZip(false);
        // Calls the client callback directly, standing in for the service reporting a finished
        // download.
        activity.onDownloadStateChanged(IDownloaderClient.STATE_COMPLETED);
        idle(3);
        assertFalse(activity.expansionDialog.isShowing());
        assertTrue(expansionFile().exists());
        assertFalse(activity.isFinishing());

        // a corrupt one is deleted and the app quits
        Files.delete(expansionFile().toPath());
        activity = Robolectric.buildActivity(InitialActivity.class).create().get();
        writeZip(true);
        activity.onDownloadStateChanged(IDownloaderClient.STATE_COMPLETED);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.expansion_toast_validation_failed), ShadowToast.getTextOfLatestToast());
        // The corrupt file is gone before the delayed finish, and the finish itself needs the
        // three seconds below.
        assertFalse(expansionFile().exists());
        idle(3);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pauseButtonPausesAndResumes() {
        // No file was written, so create builds the dialog that holds the pause button.
        ExpansionDownloadDialog dialog = Robolectric.buildActivity(InitialActivity.class).create().get().expansionDialog;
        final StringBuilder requests = new StringBuilder();
        // The stub records the order of the calls the button makes, so no real downloader service
        // is needed.
        dialog.setDownloader(new IDownloaderService() {
            public void requestPauseDownload() {
                requests.append("pause ");
            }

            public void requestContinueDownload() {
                requests.append("continue ");
            }

            public void setDownloadFlags(int flags) {
            }

            public void onClientUpdated(Messenger clientMessenger) {
            }
        });
        Button button = (Button) dialog.findViewById(R.id.pauseResumeButton);
        // The first click asks for a pause and turns the label into resume; the second asks to
        // continue and turns it back.
        button.performClick();
        assertEquals(app.getString(R.string.expansion_download_btn_resume), button.getText().toString());
        button.performClick();
        assertEquals(app.getString(R.string.expansion_download_btn_pause), button.getText().toString());
        assertEquals("pause continue ", requests.toString());
    }
}
