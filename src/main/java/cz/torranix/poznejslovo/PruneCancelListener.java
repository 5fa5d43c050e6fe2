/*
 * Dismisses the prune dialog on click, leaving the close event to its dismiss listener.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class PruneCancelListener implements View.OnClickListener {

    final PruneBasketDialog dialog;

    PruneCancelListener(PruneBasketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
