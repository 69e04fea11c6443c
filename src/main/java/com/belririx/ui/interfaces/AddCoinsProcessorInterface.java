/*
 * Two coin-adding calls each take a start position, an amount and a buySuccess flag.
 */
package com.belririx.ui.interfaces;

public interface AddCoinsProcessorInterface {
	public void addCoins(float startX, float startY, int amount, boolean buySuccess);
	public void addJiesuanCoins(float startX, float startY, int amount, boolean buySuccess);
}
