/*
 * Holds the product details that an inventory query found, keyed by SKU; code in this package
 * fills the map and callers look up one SKU at a time.
 */
package cz.torranix.poznejslovo.billing.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The product details that an inventory query found, by SKU.
 */
public class Inventory {
    final Map<String, SkuDetails> skuDetails = new HashMap<>();

    /**
     * Null when the store did not describe the SKU.
     */
    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }
}
