/*
 * Starts a subscription purchase through the Play Billing client, reports the outcome to one
 * listener, and marks a subscription in the saved remote config. startPurchase stores the listener
 * and product in static fields, builds one shared client if there is none, connects it if needed
 * and then calls launchFlow to open the store sheet. Results come back through onPurchasesUpdated,
 * which is the client's listener, or through handleActivityResult; both route failures to
 * notifyFailed, which reads the same static fields, so a new startPurchase replaces the listener
 * of an earlier one. restoreSubscription uses its own short-lived client, and release drops the
 * shared one so the next purchase builds it again.
 */
package app.prefs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

import java.util.List;

/** Buys the subscription product of the remote config through Play Billing, and reports the outcome. */
public class PurchaseHelper {

    /** Request code of the store's purchase screen when it answers through onActivityResult. */
    public static final int REQUEST_CODE_PURCHASE = 1401;

    /**
     * Built on demand by startPurchase from the first activity passed to it, reused while
     * connected, and set to null by release.
     */
    private static BillingClient billingClient;
    /**
     * Set at the top of every startPurchase, before any check, so even the empty-product failure
     * reaches the new listener.
     */
    private static PurchaseListener purchaseListener;
    private static String productId;

    /**
     * onPurchased receives the product id and the purchase token; onPurchaseFailed receives a
     * BillingClient.BillingResponseCode value.
     */
    public interface PurchaseListener {
        void onPurchased(String productId, String purchaseToken);

        void onPurchaseFailed(String productId, int responseCode);
    }

    public static void startPurchase(Activity activity, String product, PurchaseListener listener) {
        purchaseListener = listener;
        productId = product;
        // A null or empty product fails at once with ITEM_UNAVAILABLE, and the client is neither
        // built nor connected.
        if (product == null || product.isEmpty()) {
            notifyFailed(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
            return;
        }
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity)
                    .setListener(PurchaseHelper::onPurchasesUpdated)
                    .enablePendingPurchases()
                    .build();
        }
        // An already connected client opens the flow immediately; otherwise the flow waits for the
        // setup callback below.
        if (billingClient.isReady()) {
            launchFlow(activity);
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    launchFlow(activity);
                } else {
                    notifyFailed(billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped connection is reported as SERVICE_UNAVAILABLE, also when it happens
                // after the flow was opened.
                notifyFailed(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE);
            }
        });
    }

    private static void launchFlow(Activity activity) {
        // Guards against release having cleared the client before the setup callback arrived.
        if (billingClient == null) return;
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(productId)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        // This result only tells whether the sheet opened; the purchase itself is answered later
        // in onPurchasesUpdated.
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            notifyFailed(result.getResponseCode());
        }
    }

    /**
     * The first purchase whose sku equals productId ends with onPurchased and stops the loop;
     * keepSubscription is not called here, so saving the subscription is up to the listener.
     */
    private static void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getSku().equals(productId) && purchaseListener != null) {
                    purchaseListener.onPurchased(productId, purchase.getPurchaseToken());
                    return;
                }
            }
        }
        // Reached when the code is not OK, when the list is null, or when no purchase matches; in
        // the last case onPurchaseFailed receives OK as its code.
        notifyFailed(result.getResponseCode());
    }

    private static void notifyFailed(int responseCode) {
        if (purchaseListener != null) purchaseListener.onPurchaseFailed(productId, responseCode);
    }

    /** Takes the store screen's answer when it comes back through onActivityResult; false if it is not ours. */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PURCHASE) return false;
        // Any result other than RESULT_OK is reported as USER_CANCELED; RESULT_OK reports nothing
        // here and leaves the success to onPurchasesUpdated.
        if (resultCode != Activity.RESULT_OK) notifyFailed(BillingClient.BillingResponseCode.USER_CANCELED);
        return true;
    }

    /** Keeps a paid purchase as the subscription of the remote config, which the dashboards and lists read. */
    public static void keepSubscription() {
        PrefManager prefManager = MyApplication.getInstance().getPrefManager();
        RemoteConfigModel config = prefManager.getRemoteConfig();
        // With no saved config there is nothing to mark, so nothing is written.
        if (config == null) return;
        config.setIs_subscribed(true);
        // The changed config is written back so later readers of the preferences see the
        // subscription.
        prefManager.setRemoteConfig(config);
    }

    /** At the start: asks the billing for the purchases it holds and keeps the config's product as the subscription. */
    public static void restoreSubscription(Context context) {
        RemoteConfigModel config = MyApplication.getInstance().getPrefManager().getRemoteConfig();
        // Without a config or a product id there is nothing to compare purchases with.
        if (config == null || config.getSub_product_id() == null) return;
        // A separate client whose purchase listener ignores everything; it is used only to query
        // the subscriptions already held.
        BillingClient client = BillingClient.newBuilder(context).setListener((result, purchases) -> { })
                .enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // The setup result is not checked; the query's own response code is checked
                // instead.
                Purchase.PurchasesResult owned = client.queryPurchases(BillingClient.SkuType.SUBS);
                if (owned.getResponseCode() == BillingClient.BillingResponseCode.OK && owned.getPurchasesList() != null) {
                    for (Purchase purchase : owned.getPurchasesList()) {
                        // Each matching purchase saves the config again; a match on one purchase
                        // is enough.
                        if (purchase.getSku().equals(config.getSub_product_id())) keepSubscription();
                    }
                }
                // The connection is ended once the query has been read, so this client is not
                // kept.
                client.endConnection();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Ends and clears the shared client and listener; productId stays until the next
     * startPurchase.
     */
    public static void release() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        purchaseListener = null;
    }
}
