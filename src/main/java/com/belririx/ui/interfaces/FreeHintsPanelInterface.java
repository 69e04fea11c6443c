/*
 * Contract with paired calls to hide and show the free hints panel.
 */
package com.belririx.ui.interfaces;

public interface FreeHintsPanelInterface {

	public void hideFreeHintsPanel();
	public void showFreeHintsPanel();

}
