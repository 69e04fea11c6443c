/*
 * Wraps a billing data source for a fixed set of Goods. The constructor records the products and
 * their sku strings, connect creates the billing source for the activity's application and
 * registers the three listener fields on it, and destroy releases it. Before purchase launches the
 * billing flow, it calls checkPurchase, which returns 0 or a nonzero code. Billing callbacks go to
 * the two static listeners, so every DoodleStore instance shares them, and purchase-history
 * results are matched to products by product id. connect must run first; until then, and after
 * destroy, billing is null and purchase does nothing.
 */
package com.dm.doodlestorelibrary;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class DoodleStore {
    public static DoodleStore.PurchaseListener purchaseListener;
    public static ResultListener resultListener;
    public  Activity activity;
    /**
     * The state codes are negative, and the status codes count up from statusOk at 0, so
     * statusLoading is 1 and statusRefunded is 8.
     */
    public int stateNotStarted = -3;
    public int stateSetupFailed = -2;
    public int stateDisconnected = -1;
    public int statusOk = 0;
    public int statusLoading = statusOk + 1;
    public int statusPending = statusLoading + 1;
    public int statusCancelled = statusPending + 1;
    public int statusFailed = statusCancelled + 1;
    public int statusUnknown = statusFailed + 1;
    public int statusPurchased = statusUnknown + 1;
    public int statusOwned = statusPurchased + 1;
    public int statusRefunded = statusOwned + 1;
    /**
     * The error codes start 10000 above statusOk, well clear of the 0 to 8 statuses:
     * errorNotSupported is 10000 and errorNoBilling is 10004.
     */
    public int errorNotSupported = statusOk + 10000;
    public int errorNotSubscribed = errorNotSupported + 1;
    public int errorNotPurchasable = errorNotSubscribed + 1;
    public int errorProductUnavailable = errorNotPurchasable + 1;
    public int errorNoBilling = errorProductUnavailable + 1;
    public BillingDataSource billing;
    public String publicKey;
    public Goods[] products;
    public String[] productIds;
    public BillingDataSource.ConnectionListener connectionListener = new BillingDataSource.ConnectionListener() {
        @Override
        public void onConnectionResult(BillingResult result, List<Purchase> purchases) {
            // The result listener is static, so this reaches whichever listener was last set on
            // the class. A response code of 0 is the Play Billing OK code; any other code reports
            // the debug message.
            if (DoodleStore.this.resultListener != null) {
                if (result.getResponseCode() == 0) {
                    DoodleStore.this.resultListener.onSuccess();
                } else {
                    DoodleStore.this.resultListener.onError(result.getDebugMessage());
                }
            }

        }
    };
    public BillingDataSource.PurchaseUpdateListener purchaseUpdateListener = new BillingDataSource.PurchaseUpdateListener() {
        @Override
        public void onPurchaseUpdated(Purchase purchase) {
            // With no purchase listener set, the store acknowledges the update itself; with a
            // listener set, acknowledging is left to that listener.
            if (DoodleStore.this.purchaseListener != null) {
                DoodleStore.this.purchaseListener.onPurchase(purchase);
            } else {
                DoodleStore.this.acknowledgePurchase(purchase);
            }

        }
    };
    public BillingDataSource.PurchaseHistoryListener purchaseHistoryListener = new BillingDataSource.PurchaseHistoryListener() {
        @Override
        public void onPurchase(Purchase result) {
            Goods[] callbacks;
            // Each product whose id appears in the purchase's product list gets onPurchaseSuccess.
            // A purchase covering several products notifies each matching Goods, and a purchase
            // with no match notifies none.
            int count = (callbacks = getProducts(DoodleStore.this)).length;

            for(int index = 0; index < count; ++index) {
                Goods product = callbacks[index];
                if (result.getProducts().contains(product.getProductId())) {
                    product.onPurchaseSuccess(result);
                }
            }

        }
    };


    public DoodleStore(String publicKey, Goods... products) {
        this.publicKey = publicKey;
        // Copying the array keeps later edits to the caller's array out of the store. The
        // Goods objects themselves are still shared.
        this.products = (Goods[])products.clone();
        // Index i of productIds holds the sku of products[i], keeping the two arrays in the same
        // order.
        this.productIds = new String[products.length];

        for(int i = 0; i < products.length; ++i) {
            this.productIds[i] = products[i].sku;
        }

    }

    public static Goods[] getProducts(DoodleStore store) {
        return store.products;
    }

    public static void setPurchaseListener(DoodleStore.PurchaseListener listener) {
        purchaseListener = listener;
    }

    public static void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    public void showToast(String msg) {
        try {
            // No toast is shown before connect supplies an activity, and any exception thrown
            // while showing it is printed and swallowed.
            if (this.activity != null) {
                Toast.makeText(this.activity, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing if connect has not run. A nonzero check code is logged and toasted instead of
     * launching the flow; for example, an unavailable product gives code=10003.
     */
    public void purchase(Goods callback, String accountId, String profileId) {
        if (this.billing != null) {
            int code = this.checkPurchase(callback);
            if (code != 0) {
                this.logError("Not support, sorry! code=" + code);
            } else {
                Log.i("DoodleStore", "start purchase");
                this.billing.launchBillingFlow(this.activity, callback.getProductId(), accountId, profileId);
            }
        }
    }

    public void logError(String msg) {
        Log.e("DoodleStore", "****Error: " + msg);
        this.showToast(msg);
    }

    public void acknowledgePurchase(Purchase purchase) {
        if (this.billing != null) {
            this.billing.acknowledgePurchase(purchase);
        }
    }

    /**
     * The checks run in order and the first failing one decides the result. No billing returns
     * 10004, a billing source that is not ready returns its own connection state, an unknown
     * product returns 10003, a product that cannot be bought returns 10002, and otherwise the
     * result is 0.
     */
    public int checkPurchase(Goods callback) {
        if (this.billing == null) {
            return this.errorNoBilling;
        } else if (!this.billing.isReady()) {
            return this.billing.getConnectionState();
        } else if (!this.billing.isProductAvailable(callback.getProductId())) {
            return this.errorProductUnavailable;
        } else {
            return !this.billing.canPurchase(callback.getProductId()) ? this.errorNotPurchasable : 0;
        }
    }

    public void connect(Activity activity) {
        this.activity = activity;
        // Calling connect again replaces billing with a new source and registers the same listener
        // objects on it.
        this.billing = BillingDataSource.getInstance(activity.getApplication(), this.productIds,  (String[])null, this.productIds, this.publicKey);
        this.billing.setListeners(this.connectionListener, this.purchaseUpdateListener, this.purchaseHistoryListener);
    }

    public void destroy() {
        Log.d("DoodleStore", "Destroying DoodleStore");
        if (this.billing != null) {
            this.billing.release();
        }

        // Clearing billing makes later purchase calls do nothing and makes checkPurchase return
        // errorNoBilling until connect runs again.
        this.billing = null;
    }

    public interface PurchaseListener {
        void onPurchase(Purchase purchase);
    }

    public interface ResultListener {
        void onError(String error);

        void onSuccess();
    }
}
