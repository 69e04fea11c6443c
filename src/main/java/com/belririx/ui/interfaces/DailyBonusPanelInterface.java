/*
 * Contract with paired calls to hide and show the daily bonus panel.
 */
package com.belririx.ui.interfaces;

public interface DailyBonusPanelInterface {

	public void hideDailyBonusPanel();
	public void showDailyBonusPanel();

}
