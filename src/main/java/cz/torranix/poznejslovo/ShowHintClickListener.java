/*
 * Opens a new reveal-letter dialog on each tap, using the activity held by the first-row listener.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class ShowHintClickListener implements View.OnClickListener {
	final FirstRowLayoutListener parent;

	ShowHintClickListener(FirstRowLayoutListener firstRowLayoutListener) {
		parent = firstRowLayoutListener;
	}

	@Override
	public void onClick(View v) {
		new RevealLetterDialog(parent.activity).show();

	}

}
