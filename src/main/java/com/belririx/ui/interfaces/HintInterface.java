/*
 * Single no-argument call named hint, returning nothing to the caller.
 */
package com.belririx.ui.interfaces;

public interface HintInterface {
	public void hint();
}
