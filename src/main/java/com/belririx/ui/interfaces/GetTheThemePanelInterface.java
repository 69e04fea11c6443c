/*
 * Contract with paired calls to hide and show the get-the-theme panel.
 */
package com.belririx.ui.interfaces;

public interface GetTheThemePanelInterface {
	
	public void hideGetTheThemePanel();
	public void showGetTheThemePanel();

}
