// Stand-in for IDownloaderService of Google's APK expansion downloader library.
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * Requests a client sends to the download service (see DownloaderServiceMarshaller.CreateProxy).
 */
public interface IDownloaderService {
    /**
     * Lets the download run over mobile data too.
     */
    int FLAGS_DOWNLOAD_OVER_CELLULAR = 1;

    void requestPauseDownload();

    void requestContinueDownload();

    void setDownloadFlags(int flags);

    /**
     * Tells the service where to send states; it answers with its current state.
     */
    void onClientUpdated(Messenger clientMessenger);
}
