// Stand-in for Google Play services' GooglePlayServicesUtil: availability comes from whether the
// Play services package is installed.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class GooglePlayServicesUtil {
    static final String PACKAGE = "com.google.android.gms";

    private GooglePlayServicesUtil() {
    }

    /**
     * SUCCESS when the Play services package is installed, else SERVICE_MISSING.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        // Checks only that the package is installed; the SDK also checks its version, that it is
        // enabled and its signature.
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }

    /**
     * A missing, outdated or disabled package can be put right by the user in the store.
     */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    /**
     * A dialog offering the store page of Play services; the store answers to onActivityResult
     * with requestCode.
     */
    public static Dialog getErrorDialog(int errorCode, final Activity activity, final int requestCode) {
        // Builds a dialog for any code, where the SDK gives null for errors the user can't recover
        // from.
        return new AlertDialog.Builder(activity)
                .setMessage("Aplikace potřebuje Služby Google Play (chyba " + errorCode + ").")
                .setPositiveButton("Získat", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + PACKAGE)), requestCode);
                    }
                })
                .create();
    }
}
