/*
 * Contract with paired calls to hide and show the limited-time offer panel.
 */
package com.belririx.ui.interfaces;

public interface LimitTimeOfferPanelInterface {

	public void hideLimitTimeOfferPanel();
	public void showLimitTimeOfferPanel();
}
