package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Play Billing Library's BillingClient, which is not served here; written from
 * this app's calls. Its catalogue is empty until addProduct fills it, as the store's console
 * would. Its purchase flow answers unpaid (USER_CANCELED, no purchase) unless a test's own call
 * to setPays(true) has set it to pay.
 */
public class BillingClient {

    public @interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_UNAVAILABLE = 4;
    }

    public @interface SkuType {
        String SUBS = "subs";
    }

    private static final Map<String, SkuDetails> catalogue = new LinkedHashMap<>();
    private static boolean pays;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static void addProduct(SkuDetails details) {
        catalogue.put(details.getSku(), details);
    }

    public static void setPays(boolean pays) {
        BillingClient.pays = pays;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    /** Answers, in the asked order, the details of those asked SKUs that the catalogue holds. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (catalogue.containsKey(sku)) {
                found.add(catalogue.get(sku));
            }
        }
        responseListener.onSkuDetailsResponse(BillingResponse.OK, found);
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!catalogue.containsKey(params.getSku())) {
            listener.onPurchasesUpdated(BillingResponse.ITEM_UNAVAILABLE, null);
            return BillingResponse.ITEM_UNAVAILABLE;
        }
        if (pays) {
            listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(new Purchase(params.getSku())));
        } else {
            listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        }
        return BillingResponse.OK;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
