/*
 * Parses one JSON product description into its SKU and display price.
 */
package cz.torranix.poznejslovo.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product on sale as the billing service describes it in JSON; the price is already formatted.
 */
public class SkuDetails {
    final String sku;
    private final String price;

    /**
     * optString gives an empty string for a missing key, so only malformed JSON throws.
     */
    SkuDetails(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        sku = o.optString("productId");
        price = o.optString("price");
    }

    public String getPrice() {
        return price;
    }
}
