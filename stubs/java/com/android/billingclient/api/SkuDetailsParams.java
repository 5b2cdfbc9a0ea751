package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play Billing Library's SkuDetailsParams (not served here). */
public class SkuDetailsParams {

    private List<String> skusList;

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<String> getSkusList() {
        return skusList;
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setSkusList(List<String> skusList) {
            params.skusList = skusList;
            return this;
        }

        // The catalogue holds subscriptions alone, so the type chooses nothing.
        public Builder setType(String type) {
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
