/*
 * Contract with paired calls to hide and show the MiniFreeHints panel.
 */
package com.belririx.ui.interfaces;

public interface MiniFreeHintsPanelInterface {
	public void hideMiniFreeHintsPanel();
	public void showMiniFreeHintsPanel();
}
