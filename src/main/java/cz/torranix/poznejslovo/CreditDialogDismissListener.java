/*
 * On each dismiss, logs an abandoned credit purchase to Analytics unless a consumed purchase has
 * set loggedView. It passes the current level's word and the stored level number.
 */
package cz.torranix.poznejslovo;

import android.content.DialogInterface;

class CreditDialogDismissListener implements DialogInterface.OnDismissListener {
    final CreditDialog dialog;

    CreditDialogDismissListener(CreditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (!dialog.loggedView) {
            Analytics.logCreditPurchaseCanceled(dialog.getContext(), dialog.activity.getCurrentLevel().getWord(), AppPreferences.getInstance().getCurrentLevel());
        }
    }
}
