/*
 * Contract with paired calls to hide and show the no-ads panel.
 */
package com.belririx.ui.interfaces;

public interface NoAdsPanelInterface {
	public void hideNoAdsPanel();
	public void showNoAdsPanel();
}
