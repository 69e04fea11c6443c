/*
 * Contract with paired calls to hide and show the Feedback2 panel.
 */
package com.belririx.ui.interfaces;

public interface Feedback2PanelInterface {

	public void hideFeedback2Panel();
	public void showFeedback2Panel();

}
