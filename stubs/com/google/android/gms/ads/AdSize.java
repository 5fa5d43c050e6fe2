// Stand-in for Google Mobile Ads' AdSize (Google Play services).
package com.google.android.gms.ads;

/**
 * Banner size; SMART_BANNER spans the screen width at the height that fits the screen.
 */
public final class AdSize {
    /**
     * The SDK also defines BANNER and other sizes.
     */
    public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
