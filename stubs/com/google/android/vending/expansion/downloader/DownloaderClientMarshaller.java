// Stand-in for DownloaderClientMarshaller of Google's APK expansion downloader library.
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

/**
 * Starts the download service and makes the client's end of its exchange.
 */
public class DownloaderClientMarshaller {
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    /**
     * The service was started to ask the licence server where to download from.
     */
    public static final int LVL_CHECK_REQUIRED = 1;
    /**
     * A message to the client carrying a new state in arg1.
     */
    public static final int MSG_ONDOWNLOADSTATE_CHANGED = 10;

    /**
     * No download ever completes without the licence server's answer, so the service is always
     * started to ask it. The notification's intent goes unused: the service shows none.
     */
    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient, Class<?> serviceClass)
            throws NameNotFoundException {
        return startService(context, serviceClass);
    }

    /**
     * The same for an alarm's intent.
     */
    public static int startDownloadServiceIfRequired(Context context, Intent notificationClient, Class<?> serviceClass)
            throws NameNotFoundException {
        return startService(context, serviceClass);
    }

    private static int startService(Context context, Class<?> serviceClass) {
        context.startService(new Intent(context, serviceClass));
        return LVL_CHECK_REQUIRED;
    }

    public static IStub CreateStub(IDownloaderClient itf, Class<?> downloaderService) {
        return new Stub(itf, downloaderService);
    }

    /**
     * Binds to the service and hands its messenger to the client; the service's messages reach the
     * client on the main thread.
     */
    private static class Stub extends Handler implements IStub, ServiceConnection {
        private final IDownloaderClient client;
        private final Class<?> serviceClass;
        private final Messenger messenger = new Messenger(this);
        private boolean bound;

        Stub(IDownloaderClient client, Class<?> serviceClass) {
            super(Looper.getMainLooper());
            this.client = client;
            this.serviceClass = serviceClass;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only state changes reach the client; the library's stub also passes on progress and
            // service-connected messages.
            if (msg.what == MSG_ONDOWNLOADSTATE_CHANGED) {
                client.onDownloadStateChanged(msg.arg1);
            }
        }

        @Override
        public Messenger getMessenger() {
            return messenger;
        }

        @Override
        public void connect(Context c) {
            bound = c.bindService(new Intent(c, serviceClass), this, Context.BIND_AUTO_CREATE);
        }

        @Override
        public void disconnect(Context c) {
            if (bound) {
                c.unbindService(this);
                bound = false;
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            client.onServiceConnected(new Messenger(service));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
