/*
 * Declares the show and hide calls any what's-new panel must implement.
 */
package com.belririx.ui.interfaces;

public interface WhatnewPanelInterface {
	public void showWhatNewPanel();
	public void hideWhatNewPanel();
}
