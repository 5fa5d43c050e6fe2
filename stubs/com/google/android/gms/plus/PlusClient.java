// Stand-in for Google Play services' PlusClient (Google+ sign-in): without Play services the
// connection fails; with them the first Google account on the device is the signed-in one.
package com.google.android.gms.plus;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Connects asynchronously and reports the outcome to the callbacks on the main thread.
 */
public class PlusClient implements GooglePlayServicesClient {
    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final OnConnectionFailedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String accountName;

    PlusClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        this.context = context;
        this.callbacks = callbacks;
        this.listener = listener;
    }

    public void connect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
                Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
                if (status == ConnectionResult.SUCCESS && accounts.length > 0) {
                    accountName = accounts[0].name;
                    callbacks.onConnected(null);
                } else {
                    // With no Google account this yields SIGN_IN_REQUIRED, but unlike the SDK's
                    // result it has no resolution.
                    listener.onConnectionFailed(new ConnectionResult(
                            status == ConnectionResult.SUCCESS ? ConnectionResult.SIGN_IN_REQUIRED : status));
                }
            }
        });
    }

    /**
     * Drops a connection under way and signs out.
     */
    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        accountName = null;
    }

    /**
     * Gives null when not connected, where the SDK throws IllegalStateException.
     */
    public String getAccountName() {
        return accountName;
    }

    public static class Builder {
        private final Context context;
        private final ConnectionCallbacks callbacks;
        private final OnConnectionFailedListener listener;

        public Builder(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
            this.context = context;
            this.callbacks = callbacks;
            this.listener = listener;
        }

        /**
         * The app activity types and scopes matter only to the real server; they are not kept.
         */
        public Builder setActions(String... actions) {
            return this;
        }

        public Builder setScopes(String... scopes) {
            return this;
        }

        public PlusClient build() {
            return new PlusClient(context, callbacks, listener);
        }
    }
}
