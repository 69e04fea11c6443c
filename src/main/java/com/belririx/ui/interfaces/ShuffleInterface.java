/*
 * Single no-argument call, shuffleLetters, returning nothing to the caller.
 */
package com.belririx.ui.interfaces;

public interface ShuffleInterface {
	public void shuffleLetters();
}
