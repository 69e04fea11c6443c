/*
 * Contract with paired calls to hide and show the new-feature panel.
 */
package com.belririx.ui.interfaces;

public interface NewFeaturePanelInterface {
	
	public void hideNewFeaturePanel();
	public void showNewFeaturePanel();

}
