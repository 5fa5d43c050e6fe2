/*
 * On dismiss, logs a prune-dialog close with the current word and level, unless the confirm
 * listener has set loggedView, in which case it logs its own purchase event instead.
 */
package cz.torranix.poznejslovo;

import android.content.DialogInterface;

class PruneDismissListener implements DialogInterface.OnDismissListener {

    final PruneBasketDialog dialog;

    PruneDismissListener(PruneBasketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (dialog.loggedView)
            return;
        // we get here by clicking Cancel button too
        Analytics.logPruneBasketClosed(dialog.getContext(), dialog.activity.getCurrentLevel().getWord(), AppPreferences.getInstance().getCurrentLevel());
    }
}
