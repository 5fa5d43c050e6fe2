package cz.torranix.poznejslovo;

import android.view.View;

class PruneConfirmListener implements View.OnClickListener {

    final PruneBasketDialog dialog;

    PruneConfirmListener(PruneBasketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // removeExtraTile removes one tile, so it runs once per tile picked in the spinner.
        for (int i = 0; i < dialog.selectedTileCount; i++)
            dialog.activity.getCurrentLevel().removeExtraTile();
        // The price is 15 per tile, so 3 tiles cost 45.
        AppPreferences.getInstance().spendCredit(dialog.selectedPrice);
        if (AppPreferences.getInstance().isSoundOn())
            SoundPlayer.getInstance().play(SoundPlayer.cardShuffleSound);
        // Must be set before dismiss, so the dismiss listener skips the closed event.
        dialog.loggedView = true;
        dialog.dismiss();
        dialog.activity.updateCreditText();
        dialog.activity.updateSolutionButtons();
        dialog.activity.updateLetterButtons();
        Analytics.logPruneBasketBought(dialog.getContext(), dialog.activity.getCurrentLevel().getWord(), dialog.selectedTileCount, AppPreferences.getInstance().getCurrentLevel());
    }
}
