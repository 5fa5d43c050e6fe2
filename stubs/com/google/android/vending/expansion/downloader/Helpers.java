// Stand-in for Helpers of Google's APK expansion downloader library.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import cz.torranix.poznejslovo.R;

import java.io.File;

/**
 * Names and places expansion files and words the download states. The library's strings live in
 * the app's resources.
 */
public class Helpers {

    /**
     * Expansion files live in the app's obb folder on the shared storage, Android/obb/<package>.
     */
    public static String generateSaveFileName(Context c, String fileName) {
        return Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator + "obb"
                + File.separator + c.getPackageName() + File.separator + fileName;
    }

    /**
     * For example main.10912.cz.torranix.poznejslovo.obb.
     */
    public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
        return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
    }

    public static int getDownloaderStringResourceIDFromState(int state) {
        switch (state) {
        case IDownloaderClient.STATE_IDLE:
            return R.string.expansion_state_idle;
        case IDownloaderClient.STATE_FETCHING_URL:
            return R.string.expansion_state_fetching_url;
        case IDownloaderClient.STATE_CONNECTING:
            return R.string.expansion_state_connecting;
        case IDownloaderClient.STATE_DOWNLOADING:
            return R.string.expansion_state_downloading;
        case IDownloaderClient.STATE_COMPLETED:
            return R.string.expansion_state_completed;
        case IDownloaderClient.STATE_PAUSED_NETWORK_UNAVAILABLE:
            return R.string.expansion_state_paused_network_unavailable;
        case IDownloaderClient.STATE_PAUSED_BY_REQUEST:
            return R.string.expansion_state_paused_by_request;
        case IDownloaderClient.STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION:
            return R.string.expansion_state_paused_wifi_disabled;
        case IDownloaderClient.STATE_PAUSED_NEED_CELLULAR_PERMISSION:
            return R.string.expansion_state_paused_need_cellular;
        case IDownloaderClient.STATE_PAUSED_ROAMING:
            return R.string.expansion_state_paused_roaming;
        case IDownloaderClient.STATE_PAUSED_NETWORK_SETUP_FAILURE:
            return R.string.expansion_state_paused_network_setup_failure;
        case IDownloaderClient.STATE_PAUSED_SDCARD_UNAVAILABLE:
            return R.string.expansion_state_paused_sdcard_unavailable;
        case IDownloaderClient.STATE_FAILED_UNLICENSED:
            return R.string.expansion_state_failed_unlicensed;
        case IDownloaderClient.STATE_FAILED_FETCHING_URL:
            return R.string.expansion_state_failed_fetching_url;
        case IDownloaderClient.STATE_FAILED_SDCARD_FULL:
            return R.string.expansion_state_failed_sdcard_full;
        case IDownloaderClient.STATE_FAILED_CANCELED:
            return R.string.expansion_state_failed_canceled;
        case IDownloaderClient.STATE_FAILED:
            return R.string.expansion_state_failed;
        default:
            return R.string.expansion_state_unknown;
        }
    }
}
