package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Play Billing Library's SkuDetails (not served here): one product, read from
 * the store's JSON for it.
 */
public class SkuDetails {

    private final JSONObject json;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        json = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getDescription() {
        return json.optString("description");
    }
}
