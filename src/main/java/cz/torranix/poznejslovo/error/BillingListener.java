/*
 * Callback through which billing setup reports success or failure as a BillingResult.
 */
package cz.torranix.poznejslovo.error;

/**
 * Receives the result of setting up the in-app billing.
 */
public interface BillingListener {
    void onSetupFinished(BillingResult result);
}
