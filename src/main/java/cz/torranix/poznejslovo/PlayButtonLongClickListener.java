/*
 * Long-pressing the play button shows a short toast describing it, and returning true consumes the
 * press so no ordinary click follows.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.Toast;

class PlayButtonLongClickListener implements View.OnLongClickListener {
	final InitialActivity activity;

	PlayButtonLongClickListener(InitialActivity initialActivity) {
		activity = initialActivity;
	}

	@Override
	public boolean onLongClick(View v) {
		Toast.makeText(activity, R.string.init_act_toast_play_btn, Toast.LENGTH_SHORT).show();
		return true;
	}
}
