/*
 * Contract with paired calls to hide and show the MiniPause panel.
 */
package com.belririx.ui.interfaces;

public interface MiniPausePanelInterface {

	public void hideMiniPausePanel();
	public void showMiniPausePanel();
}
