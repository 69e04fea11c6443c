/*
 * Contract with paired calls to hide and show the daily how-to-play panel.
 */
package com.belririx.ui.interfaces;

public interface DailyHowtoplayPanelInterface {
	public void hideDailyHowtoplayPanel();
	public void showDailyHowtoplayPanel();
}
