/*
 * Contract with paired calls to hide and show the challenge panel.
 */
package com.belririx.ui.interfaces;

public interface ChallengePanelInterface {
	public void hideChallengePanel();
	public void showChallengePanel();
}
