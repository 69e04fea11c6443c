/*
 * Contract with paired calls to hide and show the chapter panel.
 */
package com.belririx.ui.interfaces;

public interface ChapterPanelInterface {

	public void hideChapterPanel();
	public void showChapterPanel();

}
