// Stand-in for IStub of Google's APK expansion downloader library.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

/**
 * The client's end of the download service exchange (see DownloaderClientMarshaller.CreateStub).
 */
public interface IStub {
    Messenger getMessenger();

    void connect(Context c);

    void disconnect(Context c);
}
