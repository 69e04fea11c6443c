/*
 * Contract with paired calls to hide and show the Havingfun panel.
 */
package com.belririx.ui.interfaces;

public interface HavingfunPanelInterface {
	public void hideHavingfunPanel();
	public void showHavingfunPanel();
}
