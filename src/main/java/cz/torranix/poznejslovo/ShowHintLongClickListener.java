/*
 * Long-pressing the reveal-letter button shows a short explanatory toast, and returning true
 * consumes the press so no ordinary click follows.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.Toast;

class ShowHintLongClickListener implements View.OnLongClickListener {
	final FirstRowLayoutListener parent;

	ShowHintLongClickListener(FirstRowLayoutListener firstRowLayoutListener) {
		parent = firstRowLayoutListener;
	}

	@Override
	public boolean onLongClick(View v) {
		Toast.makeText(parent.activity, R.string.toast_reveal_letter_btn, Toast.LENGTH_SHORT).show();
		return true;
	}

}
