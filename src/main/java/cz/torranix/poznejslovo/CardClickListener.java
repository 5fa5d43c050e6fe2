/*
 * Handles a tap on a solution card by sending its tile back to the letter pool and redrawing both
 * rows.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class CardClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	CardClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.currentLevel.isSolved()) {
			
			// v must be one of solutionButtons, because its position in that list is the slot
			// index passed to returnTile.
			int cardIndex = activity.solutionButtons.indexOf(v);
			activity.currentLevel.returnTile(cardIndex);
			if (activity.isSoundEnabled()) {
				SoundPlayer.getInstance().play(SoundPlayer.foldSound, 0.5f);
			}
			activity.updateSolutionButtons();
			activity.updateLetterButtons();
		}
	}
}
