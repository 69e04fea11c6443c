/*
 * Paired calls, hideSwitchPanel and showSwitchThemePanel, for hiding and showing the theme-switch
 * panel.
 */
package com.belririx.ui.interfaces;

public interface SwitchThemePanelInterface {

	public void hideSwitchPanel();
	public void showSwitchThemePanel();

}
