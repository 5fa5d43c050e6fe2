// Stand-in for Google Play services' GooglePlayServicesClient callbacks.
package com.google.android.gms.common;

import android.os.Bundle;

/**
 * A client of Google Play services; its owner hears about connections through these callbacks.
 */
public interface GooglePlayServicesClient {

    interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
