/*
 * Opens the help screen on tap by starting HelpActivity with an explicit intent from the initial
 * activity.
 */
package cz.torranix.poznejslovo;

import android.content.Intent;
import android.view.View;

class HelpClickListener implements View.OnClickListener {
	final InitialActivity activity;
	
	HelpClickListener(InitialActivity initialActivity) {
		activity = initialActivity;
	}
	
	@Override
	public void onClick(View v) {
		Intent myIntent = new Intent(activity, HelpActivity.class);
		activity.startActivity(myIntent);	
	}

}
