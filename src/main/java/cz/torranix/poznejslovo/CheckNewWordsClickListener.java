/*
 * Reruns MainActivity.checkNewWords, which hides both result views, shows the checking view and
 * starts a new server query.
 */
package cz.torranix.poznejslovo;

import android.view.View;

/**
 * Asks the server for new words again.
 */
class CheckNewWordsClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	CheckNewWordsClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.checkNewWords();
	}

}
