/*
 * Stands for the store library's BillingDataSource, the billing service over Play Billing. No store
 * is here, so it answers unpaid: a launched billing flow ends as cancelled by the user, nothing is
 * bought and no listener hears of it. Only a test's own call, payNextPurchase(), makes the next
 * launched flow end as bought: its Purchase then reaches the PurchaseUpdateListener on the main
 * thread. Its catalogue is the SKUs given to getInstance; nothing stays owned, so each can be
 * bought again.
 */
package com.dm.doodlestorelibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BillingDataSource {
    private static final String TAG = "BillingDataSource";
    // connection states, as DoodleStore reads them
    private static final int STATE_NOT_STARTED = -3;
    private static final int STATE_DISCONNECTED = -1;
    private static final int STATE_CONNECTED = 0;
    private static final AtomicBoolean payNext = new AtomicBoolean();
    private static BillingDataSource instance;

    private final List<String> products = new ArrayList<String>();
    private volatile int connectionState = STATE_NOT_STARTED;
    private PurchaseUpdateListener purchaseUpdateListener;

    private BillingDataSource(String[] inappSkus, String[] subscriptionSkus) {
        if (inappSkus != null)
            products.addAll(Arrays.asList(inappSkus));
        if (subscriptionSkus != null)
            products.addAll(Arrays.asList(subscriptionSkus));
    }

    public static synchronized BillingDataSource getInstance(Application application, String[] inappSkus,
            String[] subscriptionSkus, String[] autoConsumeSkus, String publicKey) {
        if (instance == null)
            instance = new BillingDataSource(inappSkus, subscriptionSkus);
        return instance;
    }

    /** A test's call: the next launched billing flow ends as bought (once). */
    public static void payNextPurchase() {
        payNext.set(true);
    }

    /** Connects; the connection listener hears the result and the owned purchases (none). */
    public void setListeners(ConnectionListener connectionListener, PurchaseUpdateListener purchaseUpdateListener,
            PurchaseHistoryListener purchaseHistoryListener) {
        this.purchaseUpdateListener = purchaseUpdateListener;
        connectionState = STATE_CONNECTED;
        connectionListener.onConnectionResult(new BillingResult(0, "OK"), new ArrayList<Purchase>());
    }

    public void launchBillingFlow(Activity activity, final String sku, String accountId, String profileId) {
        if (!payNext.getAndSet(false)) {
            Log.i(TAG, sku + ": billing flow cancelled by the user, nothing paid");
            return;
        }
        Log.i(TAG, sku + ": bought");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                purchaseUpdateListener.onPurchaseUpdated(new Purchase(sku));
            }
        });
    }

    public void acknowledgePurchase(Purchase purchase) {
        Log.i(TAG, purchase.getProducts() + ": acknowledged and consumed");
    }

    public boolean isReady() {
        return connectionState == STATE_CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public boolean isProductAvailable(String sku) {
        return products.contains(sku);
    }

    public boolean canPurchase(String sku) {
        return isProductAvailable(sku);
    }

    public void release() {
        connectionState = STATE_DISCONNECTED;
        synchronized (BillingDataSource.class) {
            instance = null;
        }
    }

    public interface ConnectionListener {
        void onConnectionResult(BillingResult result, List<Purchase> purchases);
    }

    public interface PurchaseUpdateListener {
        void onPurchaseUpdated(Purchase purchase);
    }

    public interface PurchaseHistoryListener {
        void onPurchase(Purchase purchase);
    }
}
