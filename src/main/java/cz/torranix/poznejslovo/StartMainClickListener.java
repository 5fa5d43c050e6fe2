/*
 * Starts the main game screen on tap by launching MainActivity with an explicit intent from the
 * initial activity.
 */
package cz.torranix.poznejslovo;

import android.content.Intent;
import android.view.View;

class StartMainClickListener implements View.OnClickListener {
	final InitialActivity activity;
	
	StartMainClickListener(InitialActivity initialActivity) {
		activity = initialActivity;
	}

	@Override
	public void onClick(View v) {
		Intent myIntent = new Intent(activity, MainActivity.class);
		activity.startActivity(myIntent);
	}
	
}
