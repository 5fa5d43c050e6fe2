/*
 * Opens the about-app dialog showing the localized version prefix and the installed versionName
 * joined by a space. The lookup is for the app's own package, and a NameNotFoundException is
 * rethrown as an unchecked exception.
 */
package cz.torranix.poznejslovo;

import android.content.pm.PackageManager;
import android.view.View;

class VersionClickListener implements View.OnClickListener {

    final InitialActivity activity;

    VersionClickListener(InitialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            String versionPrefix = activity.getResources().getString(R.string.version);
            AboutAppDialog dialog = new AboutAppDialog(activity, versionPrefix + ' ' + version);
            dialog.show();
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
