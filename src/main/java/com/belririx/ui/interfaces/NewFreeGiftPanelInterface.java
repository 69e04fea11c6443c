/*
 * Contract with paired calls to hide and show the NewFreeGift panel.
 */
package com.belririx.ui.interfaces;

public interface NewFreeGiftPanelInterface {

	public void hideNewFreeGiftPanel();
	public void showNewFreeGiftPanel();
}
