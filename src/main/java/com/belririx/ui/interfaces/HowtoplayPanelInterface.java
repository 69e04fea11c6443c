/*
 * Contract with paired calls to hide and show the how-to-play panel.
 */
package com.belririx.ui.interfaces;

public interface HowtoplayPanelInterface {

	public void hideHowtoplayPanel();
	public void showHowtoplayPanel();
}
