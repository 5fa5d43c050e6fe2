/*
 * Dialog for buying credit packs over MainActivity: it shows the current balance, wires the cancel
 * and two buy buttons, and asks the billing helper for both packs' details. InventoryListener
 * stores the details and enables the buttons with their prices. A buy click starts a purchase, and
 * the purchase listener sends a verified purchase to consumption. The consume listener then adds
 * the credits, sets loggedView and dismisses. Dismissing without that flag is logged as a
 * cancelled purchase.
 */
package cz.torranix.poznejslovo;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cz.privetix.util.DebugLogger;
import cz.torranix.poznejslovo.billing.util.OnConsumeFinishedListener;
import cz.torranix.poznejslovo.billing.util.OnPurchaseFinishedListener;
import cz.torranix.poznejslovo.billing.util.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class CreditDialog extends TimedDialog {

    static final DebugLogger log = new DebugLogger(CreditDialog.class.getSimpleName(), false);

    /**
     * Shared with the listener classes, which reach the billing helper and credit text through it.
     */
    MainActivity activity;
    SkuDetails pack200, pack500;

    SkuDetails pendingPack;

    public CreditDialog(final MainActivity activity) {
        super(activity, R.layout.credit_dialog);
        this.activity = activity;
        bindCancelButton();
        TextView credit = findViewById(R.id.current_credit_value);
        // The balance shown is read once, when the dialog is built.
        credit.setText(String.valueOf(AppPreferences.getInstance().getCredit()));
        bindBuy200Button();
        bindBuy500Button();
        setOnDismissListener(newDismissListener());
        // An exception while starting the query is caught below and shown as a purchase error
        // toast, leaving pack200 and pack500 unset.
        queryInventory();
    }

    final OnPurchaseFinishedListener newPurchaseListener(String payload) {
        return new PurchaseFinishedListener(this, payload);
    }


    private DialogInterface.OnDismissListener newDismissListener() {
        return new CreditDialogDismissListener(this);
    }



    private void queryInventory() {
        try {
            List<String> q = new ArrayList<>();
            q.add("credit_200_prod");
            q.add("credit_500_prod");

            activity.getBillingHelper().queryInventoryAsync(true, q, new InventoryListener(this));
        } catch (Exception e) {
            log.info("" + e);
            Toast.makeText(activity, R.string.toast_err_purchase, Toast.LENGTH_SHORT).show();
        }
    }

    private void bindCancelButton() {
        Button cancel = findViewById(R.id.btnCancel);
        cancel.setOnClickListener(new CancelClickListener(this));
    }

    final OnConsumeFinishedListener newConsumeListener() {
        return new ConsumeFinishedListener(this);
    }

    private void bindBuy200Button() {
        findViewById(R.id.buy_200_cr_button).setOnClickListener(new Buy200ClickListener(this));
    }

    private void bindBuy500Button() {
        findViewById(R.id.buy_500_cr_button).setOnClickListener(new Buy500ClickListener(this));
    }
}
