/*
 * Buys a letter reveal for 30 credits. It reveals a random letter, charges the credit, plays a
 * sound if sound is on and refreshes the activity's credit and button views. It then closes the
 * dialog, finishes the level if the word is now solved, and logs the purchase.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class RevealConfirmListener implements View.OnClickListener {

    final RevealLetterDialog dialog;

    RevealConfirmListener(RevealLetterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.activity.getCurrentLevel().revealRandomLetter();
        AppPreferences.getInstance().spendCredit(30);
        if (AppPreferences.getInstance().isSoundOn())
            SoundPlayer.getInstance().play(SoundPlayer.foldRevealSound);
        dialog.activity.updateCreditText();
        dialog.activity.updateSolutionButtons();
        dialog.activity.updateLetterButtons();
        // Set before dismiss so the dismiss listener does not also log a close.
        dialog.loggedView = true;
        dialog.dismiss();
        if (dialog.activity.getCurrentLevel().isSolved())
            dialog.activity.onLevelFinished();
        Analytics.logRevealBought(dialog.getContext(), dialog.activity.getCurrentLevel().getWord(), AppPreferences.getInstance().getCurrentLevel());
    }
}
