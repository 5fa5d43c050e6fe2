// Stand-in for Google Mobile Ads' AdRequest (Google Play services).
package com.google.android.gms.ads;

/**
 * An ad request; with no ad network here it carries nothing.
 */
public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static final class Builder {
        /**
         * Test devices matter only to the ad network.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
