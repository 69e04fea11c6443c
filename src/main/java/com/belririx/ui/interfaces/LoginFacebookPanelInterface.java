/*
 * Contract with paired calls to hide and show the Facebook login panel.
 */
package com.belririx.ui.interfaces;

public interface LoginFacebookPanelInterface {
	public void hideLoginFacebookPanel();
	public void showLoginFacebookPanel();
}
