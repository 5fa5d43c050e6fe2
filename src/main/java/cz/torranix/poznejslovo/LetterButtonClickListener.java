/*
 * Click listener of one letter button. While the level is unsolved, it moves its tile into the
 * solution, redraws both rows and finishes the level when the word becomes complete.
 * MainActivity.updateLetterButtons builds a new listener for each tile on every redraw, so the
 * tile is always the one shown on that button.
 */
package cz.torranix.poznejslovo;

import android.view.View;

/**
 * Places a letter into the next free solution position, taken from the tile this listener was made
 * for.
 */
class LetterButtonClickListener implements View.OnClickListener {
	final MainActivity activity;
	private final Tile tile;
	
	LetterButtonClickListener(MainActivity mainActivity, Tile tile) {
		activity = mainActivity;
		this.tile = tile;
	}

	@Override
	public void onClick(View v) {
			// Taps on a solved level are ignored, without sound.
			if (!activity.currentLevel.isSolved()) {
		// No free position while the level is unfinished counts as an error. It is logged, and the
		// refusal sound plays.
		if (activity.currentLevel.firstEmptySlot() != null) {
				if (activity.isSoundEnabled()) {
					SoundPlayer.getInstance().play(SoundPlayer.foldSound, 0.5f);
				}
				
				// The model is updated before both rows are redrawn.
				activity.currentLevel.useTile(tile.getIndex());
				activity.updateSolutionButtons();
				activity.updateLetterButtons();
				// Checked after adding, so the letter that fills the last position finishes the
				// level.
				if (activity.currentLevel.isSolved()) {
					activity.onLevelFinished();
				}
		} else {
			MainActivity.LOG.error("no free solution position even though game not finished");
			if (activity.isSoundEnabled()) {
				SoundPlayer.getInstance().play(SoundPlayer.cannotClickSound, 0.5f);
			}
		}
	}
	}

}
