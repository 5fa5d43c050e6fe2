/*
 * Receives the result of the credit-pack product query. On failure it shows an error toast and
 * logs the response, leaving the dialog unchanged. On success it stores both packs' details on the
 * dialog, and for each pack found it enables the buy button and shows the store price. A toast
 * also reports when either pack is missing, while the other one still becomes buyable.
 */
package cz.torranix.poznejslovo;

import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cz.torranix.poznejslovo.error.BillingResult;
import cz.torranix.poznejslovo.billing.util.Inventory;
import cz.torranix.poznejslovo.billing.util.OnQueryInventoryFinishedListener;

class InventoryListener implements OnQueryInventoryFinishedListener {
    final CreditDialog dialog;

    InventoryListener(CreditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result,
                                         Inventory inventory) {
        if (result.isFailure()) {
            Toast.makeText(dialog.activity, R.string.toast_err_purchase, Toast.LENGTH_SHORT).show();
            CreditDialog.log.warning("querry iap inventory: ERROR, response=\"" + result.getResponse() + "\", "
                    + "message=" + result.getMessage());
            return;
        }
        CreditDialog.log.debug("querry iap inventory: OK");
        // A null result for either id means that pack is unavailable, and the checks below rely on
        // this.
        dialog.pack200 = inventory.getSkuDetails("credit_200_prod");
        dialog.pack500 = inventory.getSkuDetails("credit_500_prod");
        if (dialog.pack200 == null || dialog.pack500 == null) {
            Toast.makeText(dialog.activity, R.string.toast_err_purchase, Toast.LENGTH_SHORT).show();
        }

        if (dialog.pack200 != null) {
            ((Button) dialog.findViewById(R.id.buy_200_cr_button)).setEnabled(true);
            TextView t = dialog.findViewById(R.id.credit_200_prize);
            t.setText(dialog.pack200.getPrice());
        }

        if (dialog.pack500 != null) {
            ((Button) dialog.findViewById(R.id.buy_500_cr_button)).setEnabled(true);
            TextView t = (TextView) dialog.findViewById(R.id.credit_500_prize);
            t.setText(dialog.pack500.getPrice());
        }
    }
}
