/*
 * Advances to the next level on tap, first cancelling any running level-transition animation and
 * clearing the field so other code sees none pending.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class NextLevelClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	NextLevelClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.goToNextLevelAnimation != null) {
			activity.goToNextLevelAnimation.cancel();
			activity.goToNextLevelAnimation = null;
		}
		activity.goToNextLevel(v);
	}

}
