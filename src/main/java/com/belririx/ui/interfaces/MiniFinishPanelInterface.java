/*
 * Contract with paired calls to hide and show the MiniFinish panel.
 */
package com.belririx.ui.interfaces;

public interface MiniFinishPanelInterface {

	public void hideMiniFinishPanel();
	public void showMiniFinishPanel();
}
