// Stand-in for DownloaderService of Google's APK expansion downloader library.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

/**
 * The download service. It asks the licence server where the expansion files are; here that
 * server always refuses, so no download starts and the client hears STATE_FAILED_UNLICENSED.
 */
public abstract class DownloaderService extends Service implements Handler.Callback {
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), this));
    private Messenger client;
    private int state = IDownloaderClient.STATE_IDLE;

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    /**
     * The receiver of the retry alarm; a refusal is final, so none is set.
     */
    public abstract String getAlarmReceiverClassName();

    @Override
    public void onCreate() {
        super.onCreate();
        checkLicence();
    }

    /**
     * A refused service has nothing left to do; a bound client keeps it alive.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The library's service queues each start intent and checks and downloads the files on a
        // worker thread; this stub ignores the intent and stops at once.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    /**
     * The licence server's stand-in refuses every app: no key passes it.
     */
    private void checkLicence() {
        setState(IDownloaderClient.STATE_FAILED_UNLICENSED);
    }

    private void setState(int newState) {
        state = newState;
        notifyClient();
    }

    private void notifyClient() {
        if (client != null) {
            try {
                client.send(Message.obtain(null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED, state, 0));
            } catch (RemoteException e) {
                client = null;
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case DownloaderServiceMarshaller.MSG_REQUEST_CLIENT_UPDATE:
            client = msg.replyTo;
            notifyClient();
            break;
        case DownloaderServiceMarshaller.MSG_REQUEST_PAUSE:
            setState(IDownloaderClient.STATE_PAUSED_BY_REQUEST);
            break;
        case DownloaderServiceMarshaller.MSG_REQUEST_CONTINUE:
            // continuing asks the licence server again
            checkLicence();
            break;
        case DownloaderServiceMarshaller.MSG_SET_DOWNLOAD_FLAGS:
            // the flags only steer a download, which the refusal never lets start
            break;
        default:
            return false;
        }
        return true;
    }
}
