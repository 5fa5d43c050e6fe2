/*
 * Callback through which an inventory query reports its billing result and the inventory it built.
 */
package cz.torranix.poznejslovo.billing.util;

import cz.torranix.poznejslovo.error.BillingResult;

/**
 * Receives the inventory on the main thread.
 */
public interface OnQueryInventoryFinishedListener {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
