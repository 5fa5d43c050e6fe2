/*
 * Keeps the prune dialog's selected tile count and price in step with the spinner, and enables the
 * confirm button or shows the buy-credit hint according to the stored credit.
 */
package cz.torranix.poznejslovo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

class CountSpinnerListener implements AdapterView.OnItemSelectedListener {

    final PruneBasketDialog dialog;
    private final TextView priceText;

    CountSpinnerListener(PruneBasketDialog dialog, TextView priceText) {
        this.dialog = dialog;
        this.priceText = priceText;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        // The tile count comes from choices, not from the spinner position.
        dialog.selectedTileCount = dialog.choices.get((int) id);
        // every removal costs 15 credits
        dialog.selectedPrice = dialog.selectedTileCount * 15;
        priceText.setText(String.valueOf(dialog.selectedPrice));
        int credit = AppPreferences.getInstance().getCredit();
        Button confirmBtn = (Button) dialog.findViewById(R.id.btnReduce);
        // For example, 4 tiles cost 60; with 50 credits the button is disabled, and the hint shows
        // 50 next to a button for buying credit.
        if (credit >= dialog.selectedPrice) {
            confirmBtn.setEnabled(true);
            dialog.findViewById(R.id.buyCreditHint).setVisibility(View.GONE);
        } else {
            confirmBtn.setEnabled(false);
            ((TextView) dialog.findViewById(R.id.buyCreditCredit)).setText(String.valueOf(credit));
            dialog.findViewById(R.id.buyCreditHint).setVisibility(View.VISIBLE);
            // A fresh listener replaces the previous one each time the hint is shown.
            dialog.findViewById(R.id.buyCreditButton).setOnClickListener(new BuyCreditClickListener(this));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        ((Button) dialog.findViewById(R.id.btnReduce)).setEnabled(false);
        // Only the price is reset here; selectedTileCount keeps its last value.
        dialog.selectedPrice = 0;
        priceText.setText(String.valueOf(dialog.selectedPrice));
    }
}
