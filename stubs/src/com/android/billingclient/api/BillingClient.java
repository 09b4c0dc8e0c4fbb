// Stand-in for Google Play Billing Library's BillingClient (com.android.billingclient:billing), which no
// registry here serves. There is no store: the purchase flow answers USER_CANCELED (nothing paid), unless a
// test has granted the product with grantPurchaseForTest; only the members the app calls are here.
// A completed purchase is kept on the device (a preferences file of the stand-in), so queryPurchases finds it
// again after the app restarts, as the store's purchase cache does.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    private static final Set<String> grantedForTest = new HashSet<>();

    /** Test hook of the stand-in: the next purchase flow for this product succeeds. */
    public static void grantPurchaseForTest(String sku) {
        grantedForTest.add(sku);
    }

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        new Handler(Looper.getMainLooper()).post(() ->
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "not connected");
        String sku = params.getSku();
        boolean paid = grantedForTest.remove(sku);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                Purchase purchase = new Purchase(sku, "token-" + sku + "-" + System.currentTimeMillis());
                owned(params.getSkuType()).edit().putString(sku, purchase.getPurchaseToken()).apply();
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "not paid"), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** The purchases of the type that this device owns. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "not connected"), null);
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, ?> entry : owned(skuType).getAll().entrySet()) {
            purchases.add(new Purchase(entry.getKey(), (String) entry.getValue()));
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), purchases);
    }

    private SharedPreferences owned(String skuType) {
        return context.getSharedPreferences("billing_stand_in_" + skuType, Context.MODE_PRIVATE);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(context, listener);
        }
    }
}
