/*
 * Contract with paired calls to hide and show the feedback panel.
 */
package com.belririx.ui.interfaces;

public interface FeedbackPanelInterface {

	public void hideFeedbackPanel();
	public void showFeedbackPanel();

}
