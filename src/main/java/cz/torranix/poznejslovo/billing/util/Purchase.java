/*
 * Parses the JSON purchase data once, at construction, into four immutable strings that callers
 * read through getters.
 */
package cz.torranix.poznejslovo.billing.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the billing service describes it in its JSON purchase data.
 */
public class Purchase {
    private final String orderId;
    private final String sku;
    private final String developerPayload;
    private final String token;

    /**
     * Each field uses optString, so a missing key gives an empty string rather than an error, and
     * only malformed JSON throws. The key productId becomes the SKU and purchaseToken the token.
     */
    Purchase(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        orderId = o.optString("orderId");
        sku = o.optString("productId");
        developerPayload = o.optString("developerPayload");
        token = o.optString("purchaseToken");
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getToken() {
        return token;
    }
}
