/*
 * Contract with paired calls to hide and show the Facebook logout panel.
 */
package com.belririx.ui.interfaces;

public interface FacebookLogoutPanelInterface {
	public void hideFacebookLogoutPanel();
	public void showFacebookLogoutPanel();
}
