/*
 * Handles the end of consuming a purchased credit pack. On success it maps the product id to 200
 * or 500 credits, logs the sale to Analytics and grants the credits. Any other product id, or a
 * failed result, is only logged.
 */
package cz.torranix.poznejslovo;

import cz.torranix.poznejslovo.error.BillingResult;
import cz.torranix.poznejslovo.billing.util.OnConsumeFinishedListener;
import cz.torranix.poznejslovo.billing.util.Purchase;

class ConsumeFinishedListener implements OnConsumeFinishedListener {
    final CreditDialog dialog;

    ConsumeFinishedListener(CreditDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Sets loggedView before dismissing, so the dismiss listener does not log a cancelled
     * purchase. The credit label is refreshed only after the stored balance has changed.
     */
    private void grantCredits(int credit) {
        if (AppPreferences.getInstance().isSoundOn()) {
            SoundPlayer.getInstance().play(SoundPlayer.moneyBagSound, 0.5F);
        }
        AppPreferences.getInstance().addCredit(credit);
        dialog.loggedView = true;
        dialog.dismiss();
        dialog.activity.updateCreditText();
    }

    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {

        if (result.isSuccess()) {
            String sku = purchase.getSku();
            if ("credit_200_prod".equals(sku)) {
                CreditDialog.log.debug("200 credits consumed: " + sku);
                Analytics.logPurchase(dialog.getContext(), purchase.getOrderId(), "200 zla\u0165\u00e1k\u016f", sku, 20.0d);
                grantCredits(200);
            } else if ("credit_500_prod".equals(sku)) {
                CreditDialog.log.debug("500 credits consumed: " + sku);
                Analytics.logPurchase(dialog.getContext(), purchase.getOrderId(), "500 zla\u0165\u00e1k\u016f", sku, 30.0d);
                grantCredits(500);
            } else {
                CreditDialog.log.debug("Consumed item: " + sku);
            }

        } else {
            CreditDialog.log.debug("Error consuming purchase: " + result);
        }
    }
}
