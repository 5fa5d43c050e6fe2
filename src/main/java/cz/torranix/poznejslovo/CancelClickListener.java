/*
 * Closes the credit dialog when tapped, which runs the dialog's dismiss listener.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CreditDialog dialog;

    CancelClickListener(CreditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
