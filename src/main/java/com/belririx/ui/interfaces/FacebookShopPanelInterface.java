/*
 * Contract with paired calls to hide and show the Facebook shop panel.
 */
package com.belririx.ui.interfaces;

public interface FacebookShopPanelInterface {
	public void hideFacebookShopPanel();
	public void showFacebookShopPanel();

}
