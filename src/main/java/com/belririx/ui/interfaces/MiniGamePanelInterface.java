/*
 * Contract with paired calls to hide and show the MiniGame panel.
 */
package com.belririx.ui.interfaces;

public interface MiniGamePanelInterface {
	public void hideMiniGamePanel();
	public void showMiniGamePanel();
}
