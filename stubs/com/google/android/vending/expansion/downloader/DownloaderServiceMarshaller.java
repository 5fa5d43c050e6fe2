// Stand-in for DownloaderServiceMarshaller of Google's APK expansion downloader library.
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Makes the client's proxy of the download service: each request becomes a message to it.
 */
public class DownloaderServiceMarshaller {
    public static final int MSG_REQUEST_CLIENT_UPDATE = 1;
    public static final int MSG_REQUEST_PAUSE = 2;
    public static final int MSG_REQUEST_CONTINUE = 3;
    /**
     * The flags travel in arg1.
     */
    public static final int MSG_SET_DOWNLOAD_FLAGS = 4;

    public static IDownloaderService CreateProxy(Messenger msg) {
        return new Proxy(msg);
    }

    private static class Proxy implements IDownloaderService {
        private final Messenger service;

        Proxy(Messenger service) {
            this.service = service;
        }

        /**
         * Unlike the library's proxy, which packs flags and the client's messenger into the
         * message's Bundle, this one sends them in arg1 and replyTo.
         */
        private void send(int what, int arg1, Messenger replyTo) {
            Message msg = Message.obtain(null, what, arg1, 0);
            msg.replyTo = replyTo;
            try {
                service.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void requestPauseDownload() {
            send(MSG_REQUEST_PAUSE, 0, null);
        }

        @Override
        public void requestContinueDownload() {
            send(MSG_REQUEST_CONTINUE, 0, null);
        }

        @Override
        public void setDownloadFlags(int flags) {
            send(MSG_SET_DOWNLOAD_FLAGS, flags, null);
        }

        @Override
        public void onClientUpdated(Messenger clientMessenger) {
            send(MSG_REQUEST_CLIENT_UPDATE, 0, clientMessenger);
        }
    }
}
