/*
 * Lets a background download task switch its dialog to the checking state on the thread this
 * runnable is posted to.
 */
package cz.torranix.poznejslovo.data;

/**
 * Posted to the UI thread so the dialog can switch to its checking state.
 */
class ShowCheckingRunnable implements Runnable {

	final ImagePackDownloadTask downloader;

	ShowCheckingRunnable(final ImagePackDownloadTask downloader) {
		this.downloader = downloader;
	}

	@Override
	public void run() {
		downloader.dialog.showChecking();
	}
}
