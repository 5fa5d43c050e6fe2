/*
 * Talks to the Play billing service over its AIDL interface. startSetup binds and, once the
 * service confirms in-app support, stores it in service. Every later call reads that field once,
 * so before setup succeeds or after dispose it answers unavailable. Inventory and consume calls
 * each run on a new thread and post their result to mainHandler. A purchase starts with
 * launchPurchaseFlow and ends when the activity forwards onActivityResult to handleActivityResult;
 * only one purchase can wait at a time, and dispose unbinds and drops it.
 */
package cz.torranix.poznejslovo.billing.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

import cz.torranix.poznejslovo.error.BillingListener;
import cz.torranix.poznejslovo.error.BillingResult;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's client of Google Play's in-app billing service, version 3. Inventory and consume
 * calls run off the main thread, every listener is called on the main thread, and without a
 * bound service every call answers a failure.
 */
public class BillingHelper {
    /**
     * Passed as the API version in every service call.
     */
    static final int API_VERSION = 3;
    static final String ITEM_TYPE = "inapp";

    // Response codes of the billing service.
    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;
    static final int RESULT_BILLING_UNAVAILABLE = 3;
    static final int RESULT_ERROR = 6;

    private final Context context;
    /**
     * Posts the worker threads' results to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ServiceConnection connection;
    /**
     * Volatile, as the connection callbacks write it and whichever thread calls into the helper
     * reads it; null means no usable service.
     */
    private volatile IInAppBillingService service;

    // The purchase flow waiting for its result in handleActivityResult.
    private int purchaseRequestCode;
    /**
     * Set by launchPurchaseFlow and cleared once its result is handled. A second launch replaces
     * it and the request code, so the earlier purchase's result is no longer matched.
     */
    private OnPurchaseFinishedListener purchaseListener;

    public BillingHelper(Context context) {
        // Only the application context is kept, so the helper holds no reference to the activity
        // it was given.
        this.context = context.getApplicationContext();
    }

    /**
     * Binds to the billing service and checks that it supports in-app items. Where nothing
     * answers the bind (no Play Store), the listener gets billing unavailable.
     */
    public void startSetup(final BillingListener listener) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                IInAppBillingService s = IInAppBillingService.Stub.asInterface(binder);
                // asInterface returns null for a null binder.
                if (s == null) {
                    listener.onSetupFinished(unavailable());
                    return;
                }
                int response;
                try {
                    // Runs on the main thread, as connection callbacks do.
                    response = s.isBillingSupported(API_VERSION, context.getPackageName(), ITEM_TYPE);
                } catch (RemoteException e) {
                    listener.onSetupFinished(new BillingResult(RESULT_ERROR, "Remote exception while setting up billing: " + e));
                    return;
                }
                if (response != RESULT_OK) {
                    // The service's own code is passed on unchanged.
                    listener.onSetupFinished(new BillingResult(response, "Billing v3 not supported."));
                    return;
                }
                // Stored only after support is confirmed, so on a device without support every
                // call answers unavailable.
                service = s;
                listener.onSetupFinished(new BillingResult(RESULT_OK, "Setup successful."));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Calls answer unavailable until the service reconnects; onServiceConnected then
                // runs again and calls the setup listener a second time.
                service = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // The explicit package limits the bind to the Play Store app; newer Android versions
        // reject implicit service intents.
        intent.setPackage("com.android.vending");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            // A false return means nothing will connect, so the listener is answered now, on the
            // caller's thread.
            listener.onSetupFinished(unavailable());
        }
    }

    /**
     * Reads the owned purchases and, if asked, the details of the given SKUs.
     */
    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> skus,
                                    final OnQueryInventoryFinishedListener listener) {
        // Read once before the thread starts, so a dispose during the query does not change which
        // service it uses.
        final IInAppBillingService s = service;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The listener gets this inventory whatever the result: empty after a failure, or
                // holding the details parsed before a JSON error.
                final Inventory inventory = new Inventory();
                BillingResult result;
                try {
                    result = queryInventory(s, querySkuDetails, skus, inventory);
                } catch (RemoteException | JSONException e) {
                    result = new BillingResult(RESULT_ERROR, "Error refreshing inventory: " + e);
                }
                final BillingResult r = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onQueryInventoryFinished(r, inventory);
                    }
                });
            }
        }).start();
    }

    private BillingResult queryInventory(IInAppBillingService s, boolean querySkuDetails, List<String> skus,
                                         Inventory inventory) throws RemoteException, JSONException {
        if (s == null) {
            return unavailable();
        }
        // A null continuation token asks for the first page of owned items.
        Bundle owned = s.getPurchases(API_VERSION, context.getPackageName(), ITEM_TYPE, null);
        int response = responseCode(owned);
        if (response != RESULT_OK) {
            return new BillingResult(response, "Error refreshing inventory (querying owned items).");
        }

        if (querySkuDetails) {
            Bundle query = new Bundle();
            // skus must not be null when details are asked for. Otherwise the copy into an
            // ArrayList, which Bundle requires, throws, and the worker does not catch that
            // exception.
            query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus));
            Bundle details = s.getSkuDetails(API_VERSION, context.getPackageName(), ITEM_TYPE, query);
            response = responseCode(details);
            if (response != RESULT_OK) {
                return new BillingResult(response, "Error refreshing inventory (querying prices of items).");
            }
            // Details are keyed by SKU, so a repeated SKU keeps its last entry.
            for (String json : details.getStringArrayList("DETAILS_LIST")) {
                SkuDetails d = new SkuDetails(json);
                inventory.skuDetails.put(d.sku, d);
            }
        }
        return new BillingResult(RESULT_OK, "Inventory refresh successful.");
    }

    /**
     * Starts the store's purchase screen; its result comes back through handleActivityResult,
     * which hands the purchase, carrying the payload, to the listener.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
                                   OnPurchaseFinishedListener listener, String payload) {
        IInAppBillingService s = service;
        if (s == null) {
            // Without a service the listener is called at once on the caller's thread, with a null
            // purchase.
            listener.onPurchaseFinished(unavailable(), null);
            return;
        }
        try {
            Bundle buy = s.getBuyIntent(API_VERSION, context.getPackageName(), sku, ITEM_TYPE, payload);
            int response = responseCode(buy);
            if (response != RESULT_OK) {
                listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item " + sku), null);
                return;
            }
            PendingIntent intent = buy.getParcelable("BUY_INTENT");
            // Both are stored before the screen starts, so handleActivityResult can match its
            // result to this purchase.
            purchaseRequestCode = requestCode;
            purchaseListener = listener;
            // An empty fill-in intent and zero flags start the store's pending intent as it is.
            act.startIntentSenderForResult(intent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (RemoteException | IntentSender.SendIntentException e) {
            // Cleared so that no later activity result is taken for this failed launch.
            purchaseListener = null;
            listener.onPurchaseFinished(new BillingResult(RESULT_ERROR, "Failed to start the purchase: " + e), null);
        }
    }

    /**
     * Returns false for results that are not the pending purchase's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        OnPurchaseFinishedListener listener = purchaseListener;
        // A result is handled only while a purchase waits and its request code matches: with
        // request code 10001 pending, a result for 42 returns false and is left to the activity.
        if (listener == null || requestCode != purchaseRequestCode) {
            return false;
        }
        // Cleared before the listener runs, so each purchase is answered once.
        purchaseListener = null;
        Bundle extras = data == null ? null : data.getExtras();
        // Missing extras count as an error code.
        int response = extras == null ? RESULT_ERROR : responseCode(extras);
        String json = extras == null ? null : extras.getString("INAPP_PURCHASE_DATA");
        // Success needs the activity result, the service code and the purchase data all to agree.
        if (resultCode == Activity.RESULT_OK && response == RESULT_OK && json != null) {
            Purchase purchase;
            try {
                purchase = new Purchase(json);
            } catch (JSONException e) {
                listener.onPurchaseFinished(new BillingResult(RESULT_ERROR, "Failed to parse purchase data."), null);
                return true;
            }
            listener.onPurchaseFinished(new BillingResult(RESULT_OK, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            // Cancelling counts as the user's cancel whatever the service code says.
            listener.onPurchaseFinished(new BillingResult(RESULT_USER_CANCELED, "User canceled."), null);
        } else {
            // An OK service code with a failed result or missing data becomes a general error; any
            // other code is passed on, so 7 stays 7.
            listener.onPurchaseFinished(new BillingResult(response == RESULT_OK ? RESULT_ERROR : response,
                    "Problem purchasing item."), null);
        }
        return true;
    }

    /**
     * Consumes the purchase so that its SKU can be bought again.
     */
    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
        final IInAppBillingService s = service;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BillingResult result;
                if (s == null) {
                    result = unavailable();
                } else {
                    try {
                        int response = s.consumePurchase(API_VERSION, context.getPackageName(), purchase.getToken());
                        // The service's code is passed through unchanged as the result.
                        result = new BillingResult(response, "Consuming " + purchase.getSku());
                    } catch (RemoteException e) {
                        result = new BillingResult(RESULT_ERROR, "Remote exception while consuming: " + e);
                    }
                }
                final BillingResult r = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onConsumeFinished(purchase, r);
                    }
                });
            }
        }).start();
    }

    public void dispose() {
        // The null check makes a second dispose skip the unbind; threads already running keep
        // their own service reference and still post their results.
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
        purchaseListener = null;
    }

    private static BillingResult unavailable() {
        return new BillingResult(RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device.");
    }

    /**
     * The service may send the code as an Integer or a Long; a missing code means OK.
     */
    private static int responseCode(Bundle b) {
        Object code = b.get("RESPONSE_CODE");
        // A value that is not a Number throws ClassCastException.
        return code == null ? RESULT_OK : ((Number) code).intValue();
    }
}
