/*
 * Opens the prune dialog with the count of letters still remaining, reached through the second-row
 * listener's activity; when none remain, the tap does nothing and the dialog never gets an empty
 * choice list.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class PruneBasketClickListener implements View.OnClickListener {
	final SecondRowLayoutListener parent;

	PruneBasketClickListener(SecondRowLayoutListener secondRowLayoutListener) {
		parent = secondRowLayoutListener;
	}

	@Override
	public void onClick(View v) {
		final int n = parent.activity.countRemainingLetters();
		if (n == 0) {
			// do nothing
		} else {
			PruneBasketDialog dialog = new PruneBasketDialog(parent.activity, n);
			dialog.show();
		}
	}

}
