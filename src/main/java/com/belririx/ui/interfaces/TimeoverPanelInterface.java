/*
 * Contract with paired calls to hide and show the time-over panel.
 */
package com.belririx.ui.interfaces;

public interface TimeoverPanelInterface {

	public void hideTimeoverPanel();
	public void showTimeoverPanel();
}
