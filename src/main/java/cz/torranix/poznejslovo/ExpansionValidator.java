/*
 * Checks the downloaded expansion zip in a background AsyncTask. doInBackground reads each entry
 * fully, recomputes its CRC32 and stops at the first entry that fails to read or does not match.
 * After each good entry it publishes a DownloadProgressInfo, so the download dialog's progress
 * display also shows validation. onPostExecute runs on the main thread and either dismisses the
 * dialog or deletes the file, shows a toast and ends the activity after a delay. startValidation
 * must be called only once, as AsyncTask.execute throws on a second call.
 */
package cz.torranix.poznejslovo;

import android.os.AsyncTask;
import android.widget.Toast;

import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

import cz.privetix.util.DebugLogger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

/**
 * Reads every entry of the expansion file through in the background and compares its CRC. A good
 * file closes the dialog; a bad one is deleted and the app quits.
 */
public class ExpansionValidator extends AsyncTask<Void, DownloadProgressInfo, ZipResourceFile.Entry> {

    static final DebugLogger log = new DebugLogger(ExpansionValidator.class.getSimpleName(), false);

    private final ZipResourceFile zipFile;

    private final ExpansionDownloadDialog dialog;

    private final InitialActivity activity;

    public ExpansionValidator(ZipResourceFile zipFile, ExpansionDownloadDialog dialog, InitialActivity activity) {
        this.zipFile = zipFile;
        this.dialog = dialog;
        this.activity = activity;
    }

    public void startValidation() {
        execute();
    }

    /**
     * Returns the first bad entry, or null when all are good.
     */
    @Override
    protected ZipResourceFile.Entry doInBackground(Void... params) {
        ZipResourceFile.Entry[] entries = zipFile.getAllEntries();
        long total = 0;
        for (ZipResourceFile.Entry entry : entries) {
            // Uncompressed sizes are summed, matching what the CRC loop reads, so progress reaches
            // the total exactly when every entry is good.
            total += entry.zipEntry.getSize();
        }
        long done = 0;
        long startTime = System.currentTimeMillis();
        byte[] buffer = new byte[16384];
        for (ZipResourceFile.Entry entry : entries) {
            // A fresh CRC for each entry, since each entry's stored CRC covers only its own data.
            CRC32 crc = new CRC32();
            try {
                InputStream in = zipFile.getInputStream(entry.zipEntry.getName());
                try {
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        crc.update(buffer, 0, count);
                    }
                } finally {
                    // Closed in finally, so a failed read does not leave the stream open.
                    in.close();
                }
            } catch (IOException e) {
                log.error("error reading '" + entry.zipEntry.getName() + "'", e);
                // A read failure is treated like a CRC mismatch.
                return entry;
            }
            if (crc.getValue() != entry.zipEntry.getCrc()) {
                return entry;
            }
            done += entry.zipEntry.getSize();
            // At least 1 ms, so a fast first entry does not divide by zero.
            long elapsed = Math.max(1, System.currentTimeMillis() - startTime);
            // Remaining time scales the elapsed time by the bytes left per byte done: 2000 ms for
            // 10 MB of 40 MB gives 2000 × 30 / 10 = 6000 ms. While nothing has been done it is 0.
            long remaining = done > 0 ? elapsed * (total - done) / done : 0;
            // bytes per millisecond are kB/s
            publishProgress(new DownloadProgressInfo(total, done, remaining, (float) done / elapsed));
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(DownloadProgressInfo... values) {
        // Runs on the main thread, so the dialog may update its views; only the newest value is
        // read.
        dialog.onDownloadProgress(values[0]);
    }

    @Override
    protected void onPostExecute(ZipResourceFile.Entry badEntry) {
        if (badEntry == null) {
            log.debug("expansion file valid");
            dialog.dismiss();
        } else {
            log.error("expansion file corrupted: '" + badEntry.zipEntry.getName() + "'");
            Toast.makeText(activity, R.string.expansion_toast_validation_failed, Toast.LENGTH_LONG).show();
            // deleted, so the next start downloads it again
            new File(badEntry.zipFile.getName()).delete();
            activity.finishAfterDelay(3000);
        }
    }
}
