/*
 * Checkbox listener of the expansion download dialog that turns the checkbox state into the
 * downloader's cellular flag. It acts only once the dialog holds a connected downloader, so a
 * change made before that is dropped.
 */
package cz.torranix.poznejslovo;

import android.widget.CompoundButton;

import com.google.android.vending.expansion.downloader.IDownloaderService;

/**
 * Allows or forbids downloading over mobile data; allowing it resumes the download.
 */
class DownloadCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ExpansionDownloadDialog dialog;

    DownloadCheckListener(ExpansionDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The downloader is null until the service connects.
        if (dialog.downloader != null) {
            // Unchecking passes 0 and requests no pause.
            dialog.downloader.setDownloadFlags(isChecked ? IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR : 0);
            if (isChecked) {
                dialog.downloader.requestContinueDownload();
            }
        }
    }
}
