/*
 * Long-pressing the sound switcher shows a short toast describing it, and returning true consumes
 * the press so no ordinary click follows.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.Toast;

class SoundSwitcherLongClickListener implements View.OnLongClickListener {
	final InitialActivity activity;

	SoundSwitcherLongClickListener(InitialActivity initialActivity) {
		activity = initialActivity;
	}

	@Override
	public boolean onLongClick(View v) {
		Toast.makeText(activity, R.string.init_act_toast_sound_switcher, Toast.LENGTH_SHORT).show();
		return true;
	}

}
