package com.android.billingclient.api;

/** Stand-in for the Play Billing Library's BillingClientStateListener (not served here). */
public interface BillingClientStateListener {

    void onBillingSetupFinished(int responseCode);
}
