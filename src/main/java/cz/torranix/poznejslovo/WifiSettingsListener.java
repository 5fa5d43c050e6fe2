/*
 * Starts the system Wi-Fi settings screen through the download dialog's context, without
 * dismissing the dialog.
 */
package cz.torranix.poznejslovo;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system Wi-Fi settings.
 */
class WifiSettingsListener implements View.OnClickListener {

    final ExpansionDownloadDialog dialog;

    WifiSettingsListener(ExpansionDownloadDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
