/*
 * Flips the stored sound preference on each tap, swaps the icon of the tapped view to match the
 * new state, and logs the change both locally and to analytics.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.ImageView;

class SoundToggleClickListener implements View.OnClickListener {
	final InitialActivity activity;

	SoundToggleClickListener(InitialActivity initialActivity) {
		activity = initialActivity;
	}

	@Override
	public void onClick(View v) {
		// v must be an ImageView, as both branches cast it.
		if (AppPreferences.getInstance().isSoundOn()) {
			AppPreferences.getInstance().setSound(false);
			((ImageView)v).setImageResource(R.drawable.sound_off);
			InitialActivity.log.info("turning sound off");
			Analytics.logSoundOff(activity);
		} else {
			AppPreferences.getInstance().setSound(true);
			((ImageView)v).setImageResource(R.drawable.sound_on);
			InitialActivity.log.info("turning sound on");
			Analytics.logSoundOn(activity);
		}
	}
}
