/*
 * Shows a short hint toast when the credit button is long-pressed, and returning true consumes the
 * press so no ordinary click follows.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.Toast;

class CreditLongClickListener implements View.OnLongClickListener {
	final MainActivity activity;
	
	CreditLongClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public boolean onLongClick(View v) {
		Toast.makeText(activity, R.string.toast_credit_btn, Toast.LENGTH_SHORT).show();
		return true;
	}

}
