/*
 * Opens an EvaluationDialog given, as text, the level saved in AppPreferences.
 */
package cz.torranix.poznejslovo;

import android.view.View;

/**
 * Long press on the level display lets testers rate the current level.
 */
class EvaluationLongClickListener implements View.OnLongClickListener {
	final MainActivity activity;
	
	EvaluationLongClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public boolean onLongClick(View v) {
		new EvaluationDialog(activity, String.valueOf(AppPreferences.getInstance().getCurrentLevel())).show();
		// Returning true consumes the press, so the level text's click listener does not also run.
		return true;
	}

}
