/*
 * Receives the expansion downloader's alarm broadcast and passes its intent to the downloader
 * library, which restarts ExpansionDownloaderService only if it decides a download is still
 * required. A missing package name is only printed.
 */
package cz.torranix.poznejslovo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

/**
 * Restarts the expansion file download service when its alarm fires.
 */
public class ExpansionAlarmReciever extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, ExpansionDownloaderService.class);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
