/*
 * Contract with paired calls to hide and show the no-hints panel.
 */
package com.belririx.ui.interfaces;

public interface NoHintsPanelInterface {
	public void hideNoHintsPanel();
	public void showNoHintsPanel();
}
