/*
 * Toggles the download between paused and running through the connected downloader, and records
 * the new state in the dialog with setPaused.
 */
package cz.torranix.poznejslovo;

import android.view.View;

/**
 * Pauses a running download and resumes a paused one; the button label follows.
 */
class PauseResumeListener implements View.OnClickListener {

    final ExpansionDownloadDialog dialog;

    PauseResumeListener(ExpansionDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The downloader is null until the service connects.
        if (dialog.downloader != null) {
            if (dialog.paused) {
                dialog.downloader.requestContinueDownload();
            } else {
                dialog.downloader.requestPauseDownload();
            }
            // Flipped only after a request is sent; with no downloader, neither the request nor
            // the flag changes.
            dialog.setPaused(!dialog.paused);
        }
    }
}
