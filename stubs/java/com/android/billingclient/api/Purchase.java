package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's Purchase (not served here): the SKU that was bought. */
public class Purchase {

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
