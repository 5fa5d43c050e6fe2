/*
 * Callback through which a purchase flow reports its billing result and the purchase that
 * resulted, if any.
 */
package cz.torranix.poznejslovo.billing.util;

import cz.torranix.poznejslovo.error.BillingResult;

/**
 * Receives the outcome of a purchase flow on the main thread; the purchase is null on failure.
 */
public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
