/*
 * Contract with paired calls to hide and show the DailyJiesuan panel.
 */
package com.belririx.ui.interfaces;

public interface DailyJiesuanPanelInterface {
	public void hideDailyJiesuanPanel();
	public void showDailyJiesuanPanel();
}
