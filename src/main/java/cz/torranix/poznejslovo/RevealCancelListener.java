/*
 * Dismisses the reveal dialog on click, leaving the close event to its dismiss listener.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class RevealCancelListener implements View.OnClickListener {

    final RevealLetterDialog dialog;

    RevealCancelListener(RevealLetterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
