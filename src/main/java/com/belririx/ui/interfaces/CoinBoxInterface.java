/*
 * Single no-argument call asking the implementer to show the coin box.
 */
package com.belririx.ui.interfaces;

public interface CoinBoxInterface {
	public void showCoinBox();
}
