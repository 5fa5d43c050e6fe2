/*
 * Builds and shows a new CreditDialog for the activity on each tap; MainActivity.onCreate attaches
 * it to the credit text.
 */
package cz.torranix.poznejslovo;

import android.view.View;

/**
 * Opens the credit dialog from the credit display.
 */
class CreditClickListener implements View.OnClickListener {
	final MainActivity activity;
	
	CreditClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		new CreditDialog(activity).show();
	}

}
