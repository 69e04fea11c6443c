/*
 * Contract with paired calls to hide and show the rate-us panel.
 */
package com.belririx.ui.interfaces;

public interface RateusPanelInterface {

	public void hideRateusPanel();
	public void showRateusPanel();
}
