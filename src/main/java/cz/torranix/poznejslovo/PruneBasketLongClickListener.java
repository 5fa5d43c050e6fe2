/*
 * Long-pressing the prune-basket button shows a short toast through the second-row listener's
 * activity, and returning true consumes the press so no ordinary click follows.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.Toast;

class PruneBasketLongClickListener implements View.OnLongClickListener {
	final SecondRowLayoutListener parent;

	PruneBasketLongClickListener(SecondRowLayoutListener secondRowLayoutListener) {
		parent = secondRowLayoutListener;
	}

	@Override
	public boolean onLongClick(View v) {
		Toast.makeText(parent.activity, R.string.toast_prune_basket_btn, Toast.LENGTH_SHORT).show();
		return true;
	}
}
