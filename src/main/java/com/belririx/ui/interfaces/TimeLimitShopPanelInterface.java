/*
 * Contract with paired calls to hide and show the time-limited shop panel.
 */
package com.belririx.ui.interfaces;

public interface TimeLimitShopPanelInterface {

	public void hideTimeLimitShopPanel();
	public void showTimeLimitShopPanel();
}
