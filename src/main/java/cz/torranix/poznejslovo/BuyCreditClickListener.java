/*
 * Opens a new credit dialog on the activity of the prune dialog that the given spinner listener
 * serves.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class BuyCreditClickListener implements View.OnClickListener {

    final CountSpinnerListener spinnerListener;

    BuyCreditClickListener(CountSpinnerListener countSpinnerListener) {
        this.spinnerListener = countSpinnerListener;
    }

    @Override
    public void onClick(View view) {
        new CreditDialog(spinnerListener.dialog.activity).show();
    }
}
