/*
 * Contract with paired calls to hide and show the free gift panel.
 */
package com.belririx.ui.interfaces;

public interface FreeGiftPanelInterface {
	public void hideFreeGiftPanel();
	public void showFreeGiftPanel();
}
