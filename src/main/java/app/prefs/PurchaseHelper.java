package app.prefs;

import android.app.Activity;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/** Buys the subscription product of the remote config through Play Billing, and reports the outcome. */
public class PurchaseHelper {

    /** Request code of the store's purchase screen when it answers through onActivityResult. */
    public static final int REQUEST_CODE_PURCHASE = 1401;

    private static BillingClient billingClient;
    private static PurchaseListener purchaseListener;
    private static String productId;

    public interface PurchaseListener {
        void onPurchased(String productId, String purchaseToken);

        void onPurchaseFailed(String productId, int responseCode);
    }

    public static void startPurchase(Activity activity, String product, PurchaseListener listener) {
        purchaseListener = listener;
        productId = product;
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
                notifyFailed(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE);
            }
        });
    }

    private static void launchFlow(Activity activity) {
        if (billingClient == null) return;
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(productId)
                .setType(BillingClient.SkuType.SUBS)
                .build();
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            notifyFailed(result.getResponseCode());
        }
    }

    private static void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getSku().equals(productId) && purchaseListener != null) {
                    purchaseListener.onPurchased(productId, purchase.getPurchaseToken());
                    return;
                }
            }
        }
        notifyFailed(result.getResponseCode());
    }

    private static void notifyFailed(int responseCode) {
        if (purchaseListener != null) purchaseListener.onPurchaseFailed(productId, responseCode);
    }

    /** Takes the store screen's answer when it comes back through onActivityResult; false if it is not ours. */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PURCHASE) return false;
        if (resultCode != Activity.RESULT_OK) notifyFailed(BillingClient.BillingResponseCode.USER_CANCELED);
        return true;
    }

    public static void release() {
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        purchaseListener = null;
    }
}
