/*
 * Single no-argument call, chooseShopPanel, which BaseScreenInterface also declares with the same
 * signature.
 */
package com.belririx.ui.interfaces;

public interface ChooseShopPanelInterface {

	public void chooseShopPanel();

}
