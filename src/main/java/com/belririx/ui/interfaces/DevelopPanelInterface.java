/*
 * Contract with paired calls to hide and show the develop panel.
 */
package com.belririx.ui.interfaces;

public interface DevelopPanelInterface {
	public void hideDevelopPanel();
	public void showDevelopPanel();
}
