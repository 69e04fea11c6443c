/*
 * Contract with paired calls to hide and show the extra-word panel.
 */
package com.belririx.ui.interfaces;

public interface ExtraWordPanelInterface {
	
	public void hideExtraWordPanel();
	public void showExtraWordPanel();

}
