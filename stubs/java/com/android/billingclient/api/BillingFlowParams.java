package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's BillingFlowParams (not served here). */
public class BillingFlowParams {

    private String sku;
    private String type;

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

        public Builder setType(String type) {
            params.type = type;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
