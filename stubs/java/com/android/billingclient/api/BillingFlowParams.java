package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's BillingFlowParams (not served here). */
public class BillingFlowParams {

    private String sku;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        // The catalogue holds subscriptions alone, so the type chooses nothing.
        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
