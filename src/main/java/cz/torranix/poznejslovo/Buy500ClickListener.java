/*
 * Starts the store purchase of the 500-credit product when tapped. It builds one payload, sends it
 * with the launch and gives the same payload to the listener that checks the result.
 */
package cz.torranix.poznejslovo;

import android.view.View;

class Buy500ClickListener implements View.OnClickListener {
    final CreditDialog dialog;

    Buy500ClickListener(CreditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String payload = Utils.encodeParams("buy_credit500:");
        dialog.activity.getBillingHelper().launchPurchaseFlow(dialog.activity, "credit_500_prod", 10001, dialog.newPurchaseListener(payload), payload);
    }
}
