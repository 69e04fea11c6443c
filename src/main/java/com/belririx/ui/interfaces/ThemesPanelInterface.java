/*
 * Contract with paired calls to hide and show the themes panel.
 */
package com.belririx.ui.interfaces;

public interface ThemesPanelInterface {

	public void hideThemesPanel();
	public void showThemesPanel();

}
