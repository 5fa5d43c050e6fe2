/*
 * Downloads one image pack's blob to external storage on a background thread, checks it, and
 * reports the outcome on the UI thread. downloadInBackground checks the storage state, clears old
 * copies and opens the target file. It then fetches the size and MD5 with a HEAD request, GETs the
 * blob in byte ranges and hashes the written file. Each helper that can fail sets one
 * error-category flag before rethrowing, and showResult reads those flags in a fixed order to
 * choose the toast. Progress flows from publishProgress through onProgressUpdate to the dialog.
 */
package cz.torranix.poznejslovo.data;

import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import cz.privetix.util.DebugLogger;
import cz.torranix.poznejslovo.Analytics;
import cz.torranix.poznejslovo.AppPreferences;
import cz.torranix.poznejslovo.MainActivity;
import cz.torranix.poznejslovo.Utils;
import cz.torranix.poznejslovo.imagepack.model.ImagePack;
import cz.torranix.poznejslovo.imagepack.model.ImagePackKey;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.List;

public class ImagePackDownloadTask
		extends AsyncTask<Void, Long, Void> {

	private final static DebugLogger logger
			= new DebugLogger(ImagePackDownloadTask.class.getSimpleName(),
					false);

	final DownloadDialog dialog;
	final MainActivity activity;
	private final ImagePack imagePack;
	/**
	 * Holds the Throwable caught by downloadInBackground; showResult treats a null value as
	 * success.
	 */
	private Throwable error = null;
	/**
	 * These flags are written on the background thread and read in showResult; more than one may
	 * be set, and showResult checks them in the order network, storage, external storage,
	 * checksum.
	 */
	private boolean networkError = false;
	private boolean storageError = false;
	private boolean externalStorageError = false;
	private boolean checksumError = false;
	/**
	 * Set by onCancelled; downloadBlob checks it together with isCancelled after each chunk read.
	 */
	private boolean cancelled = false;

	public ImagePackDownloadTask(
			final DownloadDialog dialog,
			final MainActivity activity,
			final ImagePack imagePack) {

		this.dialog = dialog;
		this.activity = activity;
		this.imagePack = imagePack;
	}

	/**
	 * Wraps read so that a failure while streaming the response counts as a network error; like
	 * InputStream.read it returns -1 at end of stream.
	 */
	private int readChunk(final InputStream input, final byte[] chunk)
			throws IOException {
		try {
			return input.read(chunk);
		} catch (final IOException e) {
			networkError = true;
			throw e;
		}
	}

	/**
	 * Downloads the blob at the base URL from preferences plus blobId into output, and returns the
	 * size and MD5 from the HEAD request. Ranges are requested in ascending order over separate
	 * connections and written one after another to the same stream, so the file is complete only
	 * if every range is read in order.
	 */
	private BlobInfo downloadBlob(
			final FileOutputStream output, final String blobId)
			throws IOException {
		final URL url = buildUrl(blobId);
		final BlobInfo blobInfo = fetchBlobInfo(url);

		// The size from the HEAD response is split into ByteRange pieces, each fetched with its
		// own Range header.
		final List<ByteRange> ranges = Utils.splitRanges(
				blobInfo.getSizeBytes(), 31457280L);

		long totalReadBytes = 0;
		// Elapsed time in progress updates is measured from here, across all ranges.
		final Date startDate = new Date();

		// download the blob range by range
		for (int i = 0; i < ranges.size(); ++i) {
			final ByteRange range = ranges.get(i);
			InputStream input = null;
			HttpURLConnection urlConnection = null;

			try {
				urlConnection = openConnection(url);
				urlConnection.setRequestProperty("Range",
						range.rangeHeader());
				// Only the connect phase gets a 30 second limit here; no read timeout is set.
				urlConnection.setConnectTimeout(30000);
				input = new BufferedInputStream(openInputStream(urlConnection));

				final byte[] chunk = new byte[8192];
				int chunkReadBytes = 0;
				// Each read fills up to 8192 bytes but may return fewer, so only chunkReadBytes
				// bytes are counted and written.
				while ((chunkReadBytes = readChunk(input, chunk)) != -1) {
					// The cancel check comes after a read, so the bytes just read are not written;
					// the break leaves only the loop for the current range.
					if (cancelled || isCancelled()) {
						break;
					}

					totalReadBytes += chunkReadBytes;
					writeChunk(output, chunk, chunkReadBytes);

					final Date now = new Date();
					// Passes the total size, the bytes written so far and the milliseconds since
					// start; for example, 8192 of 20000 bytes after 150 ms gives (20000, 8192,
					// 150).
					publishProgress(blobInfo.getSizeBytes(), totalReadBytes,
							now.getTime() - startDate.getTime());
				}
			} finally {
				// Closing in finally releases the stream and the connection even when a read or
				// write throws.
				if (input != null) {
					input.close();
				}
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}
		}

		return blobInfo;
	}

	/**
	 * Sends a HEAD request to learn the blob size and expected MD5 without downloading the body;
	 * any IOException, including a non-200 status, marks a network error.
	 */
	private BlobInfo fetchBlobInfo(final URL url) throws IOException {
		HttpURLConnection urlConnection = null;
		InputStream input = null;

		try {
			urlConnection = openConnection(url);
			urlConnection.setConnectTimeout(20000);
			urlConnection.setRequestMethod("HEAD");
			final int httpCode = urlConnection.getResponseCode();
			if (httpCode != HttpURLConnection.HTTP_OK) {
				throw new IOException("http code: " + httpCode);
			}
			// A missing or non-numeric Content-Length makes Long.valueOf throw
			// NumberFormatException, which this catch does not handle, so no error flag is set.
			final long size = Long
					.valueOf(urlConnection.getHeaderField("Content-Length"));
			// Null if the header is absent; verifyChecksum compares it as a string.
			final String md5 = urlConnection.getHeaderField("Content-MD5");
			logger.debug("size: " + size + ", md5: '" + md5 + "'");

			return new BlobInfo(size, md5);
		} catch (final IOException e) {
			networkError = true;
			throw e;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (final IOException e) {
				}
			}
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
	}

	/**
	 * Deletes files named after the given pack id from all external
	 * "ImagePacks" directories and returns the file to download into, located
	 * in the app-specific external files directory (which gets created).
	 *
	 * @param packId id of the image pack, used as the file name
	 */
	private File prepareTargetFile(final Long packId) {
		// Any Throwable from the cleanup or from creating the directory counts as a storage error
		// and is rethrown.
		try {
			final String fileName = packId.toString();

			// Removes old copies of this pack's file from every external volume, not just the one written
			// to below. A volume that is unavailable, or whose directory cannot be listed, is
			// skipped.
			for (final File dir : ContextCompat.getExternalFilesDirs(activity, "ImagePacks")) {
				final String[] cacheFiles = dir != null ? dir.list() : null;
				if (cacheFiles == null) {
					continue;
				}
				for (final String cacheFile : cacheFiles) {
					if (cacheFile.equals(fileName)) {
						final File file = new File(dir, cacheFile);
						file.delete();
					}
				}
			}

			// getExternalFilesDir returns null when the primary volume is unavailable; mkdirs then
			// throws and the failure is reported as a storage error.
			final File externalDir = activity.getExternalFilesDir("ImagePacks");
			final File output = new File(externalDir, fileName);
			externalDir.mkdirs();

			return output;
		} catch (final Throwable t) {
			storageError = true;
			throw t;
		}
	}

	/**
	 * Creates the file if needed and opens it in overwrite mode, so a partial file from an earlier
	 * attempt is truncated. If creation fails, only a warning is logged, and the FileOutputStream
	 * constructor then throws FileNotFoundException, which marks a storage error.
	 */
	private FileOutputStream openOutputStream(final File target)
			throws IOException {
		try {
			if (! target.exists()) {
				if (! target.createNewFile()) {
					logger.warning("could not create file "
							+ target.getAbsolutePath());
				}
			}
			return new FileOutputStream(target,
					false);
		} catch (final FileNotFoundException e) {
			storageError = true;
			throw e;
		}
	}

	private InputStream openInputStream(HttpURLConnection urlConnection)
			throws IOException {
		try {
			return urlConnection.getInputStream();
		} catch (final IOException e) {
			networkError = true;
			throw e;
		}
	}

	/**
	 * Transforms a byte[] to a hexadecimal format string (two digits for each
	 * byte, always).
	 *
	 * @param byteHash the byte array
	 * @return hexadecimal format string
	 */
	private String toHex(final byte[] byteHash) {
		final StringBuffer sb = new StringBuffer();

		for (int i = 0; i < byteHash.length; ++i) {
			// make sure that each hexa digit is printed as 2-character string
			String hex = Integer.toHexString(byteHash[i] & 0xff);
			// Single-digit values get a leading zero: 0x0A gives "a", which becomes "0a".
			if (hex.length() == 1) {
				sb.append('0');
			}
			sb.append(hex);
		}

		return sb.toString();
	}

	/**
	 * Appends blobId directly to the base URL from preferences, with no separator added.
	 */
	private URL buildUrl(final String blobId) throws MalformedURLException {
		try {
			final StringBuilder url = new StringBuilder();
			url.append(AppPreferences.getImagePackUrl());
			url.append(blobId);
			return new URL(url.toString());
		} catch (IOException e) {
			networkError = true;
			throw e;
		}
	}

	/**
	 * Checks whether the external device is accessible for writing. Toasts a
	 * message and throws an exception if not.
	 */
	private void checkStorageMounted()
			throws Exception {
		// Only MEDIA_MOUNTED passes; read-only media and every other state fail.
		final String state = Environment.getExternalStorageState();
		if (! Environment.MEDIA_MOUNTED.equals(state)) {
			externalStorageError = true;
			// The toast is posted to the UI thread because this method runs in the background; the
			// exception message carries the state string.
			activity.runOnUiThread(new StorageStateToast(this, state));
			throw new Exception(state);
		}
	}

	/**
	 * Hashes the written file with MD5 and compares the lowercase hex result to the Content-MD5
	 * value from the HEAD response.
	 */
	private void verifyChecksum(final BlobInfo blobInfo, final File target)
			throws IOException {
		activity.runOnUiThread(new ShowCheckingRunnable(this));
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");

			FileInputStream fis = null;
			DigestInputStream dis = null;
			try {
				fis = new FileInputStream(target);
				dis = new DigestInputStream(fis, md5);
				final byte[] chunk = new byte[8192];
				// Reading through the DigestInputStream feeds every byte into md5; the data itself
				// is discarded.
				while (dis.read(chunk) != -1) {
					// noop
				}

				final byte[] digestBytes = md5.digest();
				String digestHash = toHex(digestBytes);
				logger.debug("expected: " + blobInfo.getMd5());
				logger.debug("computed: " + digestHash);
				// The comparison is case-sensitive, so the expected value must be lowercase hex to
				// match.
				if (! digestHash.equals(blobInfo.getMd5())) {
					checksumError = true;
					throw new IOException("checksum doesn't match");
				}
			} catch (IOException e) {
				// A mismatch leaves networkError false, so showResult picks the checksum branch;
				// any other failure while reading the file counts as a network error.
				networkError = ! checksumError;
				throw e;
			} finally {
				if (fis != null) {
					fis.close();
				}
				if (dis != null) {
					dis.close();
				}
			}

		} catch (final NoSuchAlgorithmException e) {
			// Without MD5 support the method returns normally, so the download is reported as
			// finished with no comparison made.
			logger.warning("MD5 algorithm not supported", e);
			// not throwing
		}
	}

	private void writeChunk(
			final FileOutputStream output,
			final byte[] chunk,
			final int chunkReadBytes)
			throws IOException {
		// Write failures count as storage errors, kept apart from network read failures.
		try {
			output.write(chunk, 0, chunkReadBytes);
		} catch (IOException e) {
			storageError = true;
			throw e;
		}
	}

	private String selectBlobId() {
		final String blobId;

		// Masking keeps only the size bits of screenLayout.
		final int layoutSize
				= activity.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		switch (layoutSize) {
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				logger.debug("detecting 'small' layout");
				blobId = imagePack.getVersionSmallBlobId();
				break;
			case Configuration.SCREENLAYOUT_SIZE_NORMAL:
				logger.debug("detecting 'normal' layout");
				blobId = imagePack.getVersionNormalBlobId();
				break;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				logger.debug("detecting 'large' layout");
				blobId = imagePack.getVersionLargeBlobId();
				break;
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				logger.debug("detecting 'xlarge' layout");
				blobId = imagePack.getVersionExtraLargeBlobId();
				break;
			// Covers SCREENLAYOUT_SIZE_UNDEFINED and any other value.
			default:
				logger.debug("cannot detect screen size, using 'normal'");
				// unknown size, fall back to the normal one
				blobId = imagePack.getVersionNormalBlobId();
		}

		return blobId;
	}

	/**
	 * Only creates the connection object; no request is sent until a response code or stream is
	 * requested.
	 */
	private HttpURLConnection openConnection(final URL url)
			throws IOException {
		try {
			return (HttpURLConnection) url.openConnection();
		} catch (final IOException e) {
			networkError = true;
			throw e;
		}
	}

	/**
	 * Runs the storage check, target file, output stream, download and checksum in order and stops
	 * at the first failure. Every Throwable is caught and stored in error, so the task always
	 * reaches onPostExecute unless it is cancelled.
	 */
	protected Void downloadInBackground(Void... voids) {
		final ImagePackKey key = imagePack.getKey();
		Analytics.logImageDownloadStarted(activity, key.getId());

		final String blobId = selectBlobId();

		FileOutputStream output = null;
		try {
			checkStorageMounted();
			final File target = prepareTargetFile(key.getId());
			output = openOutputStream(target);
			final BlobInfo blobInfo = downloadBlob(output, blobId);
			verifyChecksum(blobInfo, target);
		} catch (final Throwable t) {
			logger.debug("unknown error", t);
			if (error == null) {
				error = t;
			}
		} finally {
			// output is closed only after verifyChecksum has read the file; a null output means a
			// step before openOutputStream failed.
			if (output != null) {
				try {
					output.close();
				} catch (final IOException e) {
					logger.debug("error closing file on external storage");
				}
			} else {
				logger.warning("error opening file on external storage");
			}
		}

		return null;
	}

	/**
	 * Runs from onPostExecute on the UI thread. On failure every branch logs, offers the pack
	 * again through the activity and dismisses the dialog, and only the toast differs. The
	 * external storage branch shows no toast because checkStorageMounted already posted one.
	 */
	protected void showResult(final Void result) {
		if (error != null) {
			Analytics.logImageDownloadFailed(activity, imagePack.getKey().getId());

			if (networkError) {
				Toast.makeText(activity, "Chyba ve stahování dat",
						Toast.LENGTH_LONG).show();
				logger.error("Exception when downloading image pack blob", error);
				activity.offerImagePack(imagePack);
				dialog.dismiss();
			} else if (storageError) {
				Toast.makeText(activity, "Chyba v ukládání dat",
						Toast.LENGTH_LONG).show();
				logger.error("Exception when saving data to internal storage",
						error);
				activity.offerImagePack(imagePack);
				dialog.dismiss();
			} else if (externalStorageError) {
				// the error message has been toasted before
				logger.error("External storage exception", error);
				activity.offerImagePack(imagePack);
				dialog.dismiss();
			} else if (checksumError) {
				Toast.makeText(activity, "Chyba ve stažených datech",
						Toast.LENGTH_LONG).show();
				logger.error("Exception when checking md5", error);
				activity.offerImagePack(imagePack);
				dialog.dismiss();
			} else {
				Toast.makeText(activity, "Neočekávaná chyba",
						Toast.LENGTH_LONG).show();
				logger.error("Unidentified IOException ", error);
				activity.offerImagePack(imagePack);
				dialog.dismiss();
			}
		} else {
			Analytics.logImageDownloadFinished(activity, imagePack.getKey().getId());
			logger.debug("downloading blob finished OK");
			dialog.onDownloadComplete(imagePack);
		}
	}

	/**
	 * Values arrive in the order given to publishProgress in downloadBlob: total size, bytes read,
	 * elapsed milliseconds.
	 */
	protected void reportProgress(final Long... progress) {
		dialog.updateProgress(progress[0], progress[1], progress[2]);
	}

	@Override
	protected Void doInBackground(final Void... params) {
		return downloadInBackground(params);
	}

	/**
	 * AsyncTask calls this on the UI thread instead of onPostExecute when the task was cancelled,
	 * so showResult is skipped and only the cancellation is logged.
	 */
	@Override
	protected void onCancelled() {
		cancelled = true;
		Analytics.logImageDownloadCanceled(activity, imagePack.getKey().getId());
	}

	@Override
	protected void onPostExecute(final Void result) {
		showResult(result);
	}

	@Override
	protected void onProgressUpdate(final Long... values) {
		reportProgress(values);
	}
}
