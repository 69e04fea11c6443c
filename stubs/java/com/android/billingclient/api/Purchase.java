/*
 * Stands for Play Billing's Purchase: one bought product, as BillingDataSource makes it.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public class Purchase {
    private final List<String> products;

    /**
     * Play Billing's Purchase is built from its purchase JSON and a signature; here from one
     * product id.
     */
    public Purchase(String product) {
        this.products = Collections.singletonList(product);
    }

    public List<String> getProducts() {
        return products;
    }
}
