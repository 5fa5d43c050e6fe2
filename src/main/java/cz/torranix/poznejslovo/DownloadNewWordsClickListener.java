/*
 * Shows a DownloadDialog for the pack that MainActivity.offerImagePack stored; the field is read
 * at click time, so the latest offer is used.
 */
package cz.torranix.poznejslovo;

import android.view.View;

import cz.torranix.poznejslovo.data.DownloadDialog;

/**
 * Shows the download dialog for the image pack the activity offers.
 */
class DownloadNewWordsClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	DownloadNewWordsClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		new DownloadDialog(activity, activity.offeredImagePack).show();
	}
	
}
