/*
 * Receives the outcome of a Facebook share dialog and only logs it, through InitialActivity's
 * shared logger. Success is logged at debug level, and failure is logged as an error with the
 * exception text.
 */
package cz.torranix.poznejslovo;

import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

class FacebookShareCallback implements FacebookDialog.Callback {

    final InitialActivity activity;

    FacebookShareCallback(InitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
        InitialActivity.log.debug("FB Success!");
    }

    @Override
    public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
        InitialActivity.log.error(String.format("FB Error: %s", error.toString()));
    }
}
