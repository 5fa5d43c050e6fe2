/*
 * On tap, toasts the player's progress, built from the stored current level and the activity's
 * maximum level.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.Toast;

class LevelInfoClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	LevelInfoClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		int currentLevel = AppPreferences.getInstance().getCurrentLevel();
		int maxLevel = activity.getMaxLevel();
		// The level comes first, then the resource string with no space before it, a space, and
		// the maximum: 3, "X" and 40 give "3X 40".
		String text = String.format("%d%s %d", currentLevel,  activity.getResources().getString(R.string.toast_level_info), maxLevel);
		Toast.makeText(activity, text , Toast.LENGTH_SHORT).show();
	}
}
