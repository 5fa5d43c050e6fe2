// Stand-in for Facebook SDK 3's FacebookDialog: the share dialog hands the link to the Facebook
// app, and can't be built when that app isn't installed.
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.FacebookException;

public class FacebookDialog {
    static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    static final int REQUEST_CODE = 0xFB;

    private final Activity activity;
    private final Intent intent;

    FacebookDialog(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * Opens the Facebook app; its result comes back to the activity's onActivityResult.
     */
    public PendingCall present() {
        activity.startActivityForResult(intent, REQUEST_CODE);
        return new PendingCall(REQUEST_CODE);
    }

    public static class ShareDialogBuilder {
        private final Activity activity;
        private String link;

        public ShareDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public FacebookDialog build() {
            try {
                activity.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                throw new FacebookException("Facebook app is not installed");
            }
            // A plain text ACTION_SEND to the Facebook app, rather than the SDK's own native
            // dialog protocol.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .setPackage(FACEBOOK_PACKAGE).putExtra(Intent.EXTRA_TEXT, link);
            return new FacebookDialog(activity, intent);
        }
    }

    /**
     * A presented dialog waiting for its result.
     */
    public static class PendingCall {
        private final int requestCode;

        PendingCall(int requestCode) {
            this.requestCode = requestCode;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    public interface Callback {
        void onComplete(PendingCall pendingCall, Bundle data);

        void onError(PendingCall pendingCall, Exception error, Bundle data);
    }
}
