/*
 * Opens a new credit dialog on the reveal dialog's activity when clicked.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class RevealBuyCreditListener implements View.OnClickListener {

    final RevealLetterDialog dialog;

    RevealBuyCreditListener(RevealLetterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        new CreditDialog(dialog.activity).show();
    }
}
