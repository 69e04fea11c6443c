/*
 * Contract with paired calls to hide and show the settings panel.
 */
package com.belririx.ui.interfaces;

public interface SettingsPanelInterface {
	public void hideSettingsPanel();
	public void showSettingsPanel();
}
