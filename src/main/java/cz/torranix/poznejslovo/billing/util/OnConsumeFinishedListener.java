/*
 * Callback through which a consume attempt reports the purchase it worked on and the billing
 * result.
 */
package cz.torranix.poznejslovo.billing.util;

import cz.torranix.poznejslovo.error.BillingResult;

/**
 * Receives the outcome of consuming a purchase on the main thread.
 */
public interface OnConsumeFinishedListener {
    void onConsumeFinished(Purchase purchase, BillingResult result);
}
