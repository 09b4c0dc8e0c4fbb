// Stand-in for Google Play Billing Library's Purchase (see BillingClient).
package com.android.billingclient.api;

/**
 * Takes sku and token as given; the library parses them from purchase JSON.
 */
public class Purchase {
    private final String sku;
    private final String purchaseToken;

    Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final java.util.List<Purchase> purchases;

        PurchasesResult(BillingResult billingResult, java.util.List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public java.util.List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
