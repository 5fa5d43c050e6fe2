// Stand-in for Facebook SDK 3's UiLifecycleHelper: with no Facebook login here it only hands
// share dialog results to their callback.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    private FacebookDialog.PendingCall pendingCall;

    /**
     * No session ever opens or closes here, so callback is never called.
     */
    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Saves nothing, so a tracked dialog call is lost if the activity is recreated; the SDK's
     * helper keeps it in the bundle.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        pendingCall = null;
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
        this.pendingCall = pendingCall;
    }

    /**
     * A result for the tracked dialog goes to dialogCallback: OK completes it, anything else is an
     * error.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data,
            FacebookDialog.Callback dialogCallback) {
        if (pendingCall == null || requestCode != pendingCall.getRequestCode()) {
            return;
        }
        FacebookDialog.PendingCall call = pendingCall;
        pendingCall = null;
        Bundle extras = data == null ? null : data.getExtras();
        if (resultCode == Activity.RESULT_OK) {
            dialogCallback.onComplete(call, extras);
        } else {
            dialogCallback.onError(call, new FacebookException("Sdílení se nepodařilo"), extras);
        }
    }
}
