/*
 * Single no-argument call, showFeedbackQuanPanel, with no matching hide call declared here.
 */
package com.belririx.ui.interfaces;

public interface QuanPanelInterface {
	public void showFeedbackQuanPanel();
}
