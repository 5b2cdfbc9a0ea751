package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the Play Billing Library's SkuDetailsResponseListener (not served here). */
public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
