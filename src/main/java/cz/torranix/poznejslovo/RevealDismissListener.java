/*
 * On dismiss, logs a reveal-dialog close with the current word and level, unless the confirm
 * listener has set loggedView, in which case it logs its own purchase event instead.
 */
package cz.torranix.poznejslovo;

import android.content.DialogInterface;

class RevealDismissListener implements DialogInterface.OnDismissListener {

    final RevealLetterDialog dialog;

    RevealDismissListener(RevealLetterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (dialog.loggedView)
            return;
        // we get here by Cancel button too
        Analytics.logRevealClosed(dialog.getContext(), dialog.activity.getCurrentLevel().getWord(), AppPreferences.getInstance().getCurrentLevel());
    }
}
