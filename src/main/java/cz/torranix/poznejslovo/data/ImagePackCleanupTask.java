package cz.torranix.poznejslovo.data;

import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;

import cz.privetix.util.DebugLogger;
import cz.torranix.poznejslovo.GameDatabase;

import java.io.File;
import java.util.Set;

/**
 * Runs on a background thread. Deletes files from every external "ImagePacks" directory whose
 * names match pack ids that the database reports as processed. A volume that is unavailable, or
 * whose directory cannot be listed, is skipped.
 */
public class ImagePackCleanupTask
		extends AsyncTask<Void, Void, Void> {

	private final static DebugLogger logger
			= new DebugLogger(ImagePackCleanupTask.class.getSimpleName(),
					false);

	private final Activity activity;

	public ImagePackCleanupTask(final Activity activity) {
		this.activity = activity;
	}

	protected Void deleteStaleFiles(final Void... voids) {
		final GameDatabase db = GameDatabase.getInstance();
		final Set<Long> imagePackIds = db.getProcessedPackIds();

		for (final File externalDir : ContextCompat.getExternalFilesDirs(activity, "ImagePacks")) {
			final String[] externalFiles = externalDir != null ? externalDir.list() : null;
			if (externalFiles == null) {
				continue;
			}
			logger.debug("externalFilesDir: " + externalDir.getAbsolutePath());
			for (final String externalFile : externalFiles) {
				logger.debug("externalFile: " + externalFile);
				// Every file name must parse as a long; any other name throws
				// NumberFormatException and ends the task.
				if (imagePackIds.contains(Long.valueOf(externalFile))) {
					final File file = new File(externalDir, externalFile);
					logger.debug("deleting " + file.getAbsolutePath());
					file.delete();
				}
			}
		}

		return null;
	}

	@Override
	protected Void doInBackground(final Void[] params) {
		return deleteStaleFiles(params);
	}
}
