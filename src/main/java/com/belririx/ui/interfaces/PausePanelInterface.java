/*
 * Contract with paired calls to hide and show the pause panel.
 */
package com.belririx.ui.interfaces;

public interface PausePanelInterface {

	public void hidePausePanel();
	public void showPausePanel();

}
