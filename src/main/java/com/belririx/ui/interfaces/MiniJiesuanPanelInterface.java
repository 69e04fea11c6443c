/*
 * Hides the MiniJiesuan panel, shows it with an int score, and declares miniGameNewGame.
 */
package com.belririx.ui.interfaces;

public interface MiniJiesuanPanelInterface {
	public void miniGameNewGame();
	public void hideMiniJiesuanPanel();
	public void showMiniJiesuanPanel(int score);

}
