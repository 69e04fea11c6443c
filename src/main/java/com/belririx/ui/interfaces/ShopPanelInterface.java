/*
 * Contract with paired calls to hide and show the shop panel.
 */
package com.belririx.ui.interfaces;

public interface ShopPanelInterface {

	public void hideShopPanel();
	public void showShopPanel();

}
