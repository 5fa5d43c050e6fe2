package cz.torranix.poznejslovo;

import android.view.View;

class PruneConfirmListener implements View.OnClickListener {

    final PruneBasketDialog dialog;

    PruneConfirmListener(PruneBasketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // selectedIndex holds the tile count picked in the spinner, so removeExtraTiles runs once
        // per tile.
        for (int i = 0; i < dialog.selectedIndex; i++)
            dialog.activity.getCurrentLevel().removeExtraTiles();
        // selectedCount is the price at 15 per tile, so 3 tiles cost 45.
        AppPreferences.getInstance().spendCredit(dialog.selectedCount);
        if (AppPreferences.getInstance().isSoundOn())
            SoundPlayer.getInstance().play(SoundPlayer.cardShuffleSound);
        // Must be set before dismiss, so the dismiss listener skips the closed event.
        dialog.loggedView = true;
        dialog.dismiss();
        dialog.activity.updateCreditText();
        dialog.activity.updateSolutionButtons();
        dialog.activity.updateLetterButtons();
        Analytics.logPruneBasketBought(dialog.getContext(), dialog.activity.getCurrentLevel().getWord(), dialog.selectedIndex, AppPreferences.getInstance().getCurrentLevel());
    }
}
