package app.billing;

import com.android.billingclient.api.Purchase;

/**
 * Base for purchase handlers; subclasses receive each matching Purchase in onPurchase.
 */
public abstract class PurchaseCallback {

    public String productId;

    public PurchaseCallback(String productId){
        this.productId = productId;
    }

    public final String getProductId() {
        return productId;
    }

    abstract public void onPurchase(Purchase purchase);
}
