/*
 * Builds one glyph per character from LevelAssets.chapterPanelRegions, indexed by the character's
 * code minus 48, so the string must hold only digits.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.LevelAssets;

/**
 * Chapter number in the chapter panel's title: digits only, from chapterPanelRegions.
 */
public class ChapterPanelNewLabel extends NewLabel {

	public ChapterPanelNewLabel(String str) {
		super(str);
		int length = str.length();
		for (int i = 0; i < length; i++) {
			images[i] = new Image(LevelAssets.chapterPanelRegions[str.charAt(i) - 48]);
			images[i].setVisible(true);
		}
	}

}
