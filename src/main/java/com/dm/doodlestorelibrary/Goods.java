/*
 * Holds a product id fixed at construction. getProductId is final, so every subclass reports the
 * id in the same way and only supplies the success handling.
 */
package com.dm.doodlestorelibrary;

import com.android.billingclient.api.Purchase;

/**
 * Base for purchase handlers; subclasses receive each matching Purchase in onPurchaseSuccess.
 */
public abstract class Goods {

    protected String sku;

    public Goods(String sku){
        this.sku = sku;
    }

    public final String getProductId() {
        return sku;
    }

    abstract public void onPurchaseSuccess(Purchase purchase);
}
