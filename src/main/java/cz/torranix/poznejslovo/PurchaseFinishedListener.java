/*
 * Checks a finished credit-pack purchase before sending it to consumption. A failed result, or a
 * developer payload that differs from the one sent at launch, only logs and shows an error toast.
 * A matching purchase is consumed with the dialog's consume listener, which grants the credits.
 */
package cz.torranix.poznejslovo;

import android.widget.Toast;

import cz.torranix.poznejslovo.error.BillingResult;
import cz.torranix.poznejslovo.billing.util.OnPurchaseFinishedListener;
import cz.torranix.poznejslovo.billing.util.Purchase;

class PurchaseFinishedListener implements OnPurchaseFinishedListener {
    final CreditDialog dialog;
    private final String developerPayload;

    PurchaseFinishedListener(CreditDialog dialog, String developerPayload) {
        this.dialog = dialog;
        this.developerPayload = developerPayload;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {

        if (result.isFailure()) {

            CreditDialog.log.warning("Error purchasing (Failure): " + result);
            Toast.makeText(dialog.activity, R.string.toast_err_purchase, Toast.LENGTH_SHORT).show();

        } else if (!purchase.getDeveloperPayload().equals(developerPayload)) {
            CreditDialog.log.warning("Error purchasing (developerPayload): " + result);
            Toast.makeText(dialog.activity, R.string.toast_err_purchase, Toast.LENGTH_SHORT).show();
        } else {
            CreditDialog.log.debug("purchased "  + purchase.getSku() + ", consuming" + result);
            dialog.activity.getBillingHelper().consumeAsync(purchase, dialog.newConsumeListener());
        }
    }
}
