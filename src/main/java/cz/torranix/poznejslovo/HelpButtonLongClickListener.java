/*
 * Explains the help button with a short toast on long press, and returning true consumes the press
 * so no ordinary click follows.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.Toast;

class HelpButtonLongClickListener implements View.OnLongClickListener {
	final InitialActivity activity;
	
	HelpButtonLongClickListener(InitialActivity initialActivity) {
		activity = initialActivity;
	}

	@Override
	public boolean onLongClick(View v) {
		Toast.makeText(activity, R.string.init_act_toast_help_btn, Toast.LENGTH_SHORT).show();
		return true;
	}

}
