// Stand-in for Google Mobile Ads' AdListener (Google Play services).
package com.google.android.gms.ads;

/**
 * Receives ad events; subclasses override what they need.
 */
public abstract class AdListener {
    /**
     * The SDK has more events.
     */
    public void onAdClosed() {
    }
}
