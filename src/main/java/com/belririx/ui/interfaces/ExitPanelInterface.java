/*
 * Contract with paired calls to hide and show the exit panel.
 */
package com.belririx.ui.interfaces;

public interface ExitPanelInterface {
	public void hideExitPanel();
	public void showExitPanel();
}
