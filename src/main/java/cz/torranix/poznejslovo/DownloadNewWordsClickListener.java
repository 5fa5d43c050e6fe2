package cz.torranix.poznejslovo;

import android.view.View;

import cz.torranix.poznejslovo.data.DownloadDialog;

/**
 * Shows the download dialog for the activity's current download state.
 */
class ShowStatsClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	ShowStatsClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		new DownloadDialog(activity, activity.downloadState).show();
	}
	
}
