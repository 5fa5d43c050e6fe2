/*
 * Robolectric tests of the credit purchase dialog that MainActivity opens from its credit text,
 * with in-app billing answered in-process by SellingService. Before each test an expansion zip of
 * blank 8x8 PNGs for round 1's pictures is written so the game screen can start. A test binds the
 * service (or leaves it unbound), opens the dialog and polls until the billing threads have posted
 * their results. It finishes a purchase by handing onActivityResult the purchase JSON the store
 * screen would return, then checks buttons, prices, toasts, consumed tokens, the stored credit and
 * analytics logging.
 */
package cz.torranix.poznejslovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.vending.expansion.downloader.Helpers;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CreditDialogTest {

    /**
     * A store that sells both credit packs; its purchase screen would answer with the data of
     * the last buy intent.
     */
    static class SellingService extends IInAppBillingService.Stub {
        /**
         * Recorded by getBuyIntent, so a test can check the SKU requested and send the same
         * payload back in the purchase result.
         */
        String sku, payload;
        /**
         * Tokens passed to consumePurchase, in call order.
         */
        final List<String> consumed = new ArrayList<>();

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // 0 is the success code, the same one BillingResult treats as success.
            return 0;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
            // Every requested SKU gets a price: an id containing 200 gets "20,00 Kč" and any other
            // "30,00 Kč". For example, credit_200_prod gets 20,00 Kč and the 500 pack gets 30,00
            // Kč.
            ArrayList<String> details = new ArrayList<>();
            for (String sku : skus.getStringArrayList("ITEM_ID_LIST")) {
                details.add("{\"productId\":\"" + sku + "\",\"price\":\"" + (sku.contains("200") ? "20,00" : "30,00") + " Kč\"}");
            }
            Bundle b = new Bundle();
            b.putInt("RESPONSE_CODE", 0);
            b.putStringArrayList("DETAILS_LIST", details);
            return b;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            this.sku = sku;
            this.payload = payload;
            Bundle b = new Bundle();
            // The test never sends this intent; it completes the purchase through answerPurchase.
            // FLAG_IMMUTABLE is given because Android 12 and later require a mutability flag when
            // creating a PendingIntent.
            b.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                    new Intent("buy"), PendingIntent.FLAG_IMMUTABLE));
            return b;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle b = new Bundle();
            // An empty list reports that the player owns no earlier purchases.
            b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            return b;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            consumed.add(purchaseToken);
            return 0;
        }
    }

    private Application app;
    private MainActivity activity;
    private CreditDialog dialog;

    /**
     * The game screen needs an expansion file with the pictures of round 1; blank ones do.
     */
    @Before
    public void putExpansionInPlace() throws Exception {
        // Version 10912 with main set to true gives the main expansion file name, and each entry
        // is pics-optimized/<resName>.png for one round-1 picture.
        app = RuntimeEnvironment.getApplication();
        File obb = new File(Helpers.generateSaveFileName(app, Helpers.getExpansionAPKFileName(app, true, 10912)));
        obb.getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(obb))) {
            for (Picture picture : GameDatabase.getInstance().loadRound(1).getEntries()) {
                zip.putNextEntry(new ZipEntry("pics-optimized/" + picture.getResName() + ".png"));
                // ImageIO.write leaves the stream open, so the zip can go on to the next entry.
                ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", zip);
                zip.closeEntry();
            }
        }
    }

    /**
     * Routes the billing bind intent, with that action on package com.android.vending, to a new
     * SellingService. It must run before openDialog for the bind to find the service.
     */
    private SellingService sell() {
        SellingService store = new SellingService();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "InAppBillingService"), store);
        return store;
    }

    /**
     * Starts MainActivity and clicks its credit text. The most recent dialog is taken as the
     * CreditDialog that the click opened.
     */
    private void openDialog() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.credit_text).performClick();
        dialog = (CreditDialog) ShadowDialog.getLatestDialog();
    }

    private Button button(int id) {
        return dialog.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Waits for the billing threads and runs what they posted to the main thread.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times, sleeping 10 ms and then idling the main looper, so about 3 s at
        // most. Idling runs the results that the billing threads posted. The final assert fails
        // the test on timeout.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The store's purchase screen answers with a bought 200 pack carrying the given payload.
     */
    private void answerPurchase(String payload) throws Exception {
        // Uses the JSON keys that Purchase reads and the 200-pack SKU. It delivers RESULT_OK and
        // RESPONSE_CODE 0 under the request code of the last intent sender the activity started,
        // as the store screen would after a successful buy.
        String data = new JSONObject().put("orderId", "order-1").put("productId", "credit_200_prod")
                .put("purchaseToken", "token-1").put("developerPayload", payload).toString();
        Intent result = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data);
        activity.onActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, result);
    }

    @Test
    public void withoutStoreTheDialogShowsCreditAndBuysNothing() throws Exception {
        // No service is bound, so billing setup fails: the purchase error toast appears, the
        // dialog still shows the stored credit and both buy buttons stay disabled.
        openDialog();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.toast_err_purchase), ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(AppPreferences.getInstance().getCredit()), text(R.id.current_credit_value));
        assertFalse(button(R.id.buy_200_cr_button).isEnabled());
        assertFalse(button(R.id.buy_500_cr_button).isEnabled());
    }

    @Test
    public void buyingThe200PackConsumesItAndAdds200Credits() throws Exception {
        SellingService store = sell();
        openDialog();
        // The buy buttons are enabled only after setup and the price query succeed, and the prices
        // follow SellingService's rule.
        waitFor(() -> button(R.id.buy_200_cr_button).isEnabled());
        assertTrue(button(R.id.buy_500_cr_button).isEnabled());
        assertEquals("20,00 Kč", text(R.id.credit_200_prize));
        assertEquals("30,00 Kč", text(R.id.credit_500_prize));
        assertNull(ShadowToast.getLatestToast());
        int credit = AppPreferences.getInstance().getCredit();

        // store.sku is read right after the click without waiting, so getBuyIntent runs within the
        // click.
        button(R.id.buy_200_cr_button).performClick();
        assertEquals("credit_200_prod", store.sku);
        // Returning the same payload that the dialog passed to getBuyIntent lets the purchase pass
        // verification.
        answerPurchase(store.payload);
        // Once the dialog closes, the single token must have been consumed and both the stored and
        // the shown credit must have risen by exactly 200, for example 50 to 250.
        waitFor(() -> !dialog.isShowing());
        assertEquals(List.of("token-1"), store.consumed);
        assertEquals(credit + 200, AppPreferences.getInstance().getCredit());
        assertEquals(String.valueOf(credit + 200), ((TextView) activity.findViewById(R.id.credit_text)).getText().toString());
    }

    @Test
    public void aPurchaseWithAnotherPayloadIsRefused() throws Exception {
        SellingService store = sell();
        openDialog();
        waitFor(() -> button(R.id.buy_200_cr_button).isEnabled());
        int credit = AppPreferences.getInstance().getCredit();

        button(R.id.buy_200_cr_button).performClick();
        // Appending x makes the payload differ from the one sent with the buy request.
        answerPurchase(store.payload + "x");
        shadowOf(Looper.getMainLooper()).idle();
        // After the refusal nothing is consumed, the credit is unchanged and the dialog stays
        // open.
        assertEquals(app.getString(R.string.toast_err_purchase), ShadowToast.getTextOfLatestToast());
        assertTrue(store.consumed.isEmpty());
        assertEquals(credit, AppPreferences.getInstance().getCredit());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void closingWithoutBuyingLogsTheCancellation() throws Exception {
        openDialog();
        // Clearing the log first leaves only entries written after the cancel click.
        ShadowLog.clear();
        button(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The GAv3 hit must carry the event category and action as the URL-encoded ec and ea
        // parameters, here "dialog Purchase credit" and "canceled".
        assertTrue(ShadowLog.getLogsForTag("GAv3").stream()
                .anyMatch(hit -> hit.msg.contains("&ec=dialog Purchase credit") && hit.msg.contains("&ea=canceled")));
    }
}
