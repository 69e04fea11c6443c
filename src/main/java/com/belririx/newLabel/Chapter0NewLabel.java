/*
 * Builds one glyph per character from LevelAssets.chapter0Regions, indexed by the character's code
 * minus 48, so the string must hold only digits.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.LevelAssets;

/**
 * Chapter number on a reached chapter: digits only, from chapter0Regions.
 */
public class Chapter0NewLabel extends NewLabel {

	public Chapter0NewLabel(String str) {
		super(str);
		int length = str.length();
		for (int i = 0; i < length; i++) {
			images[i] = new Image(LevelAssets.chapter0Regions[str.charAt(i) - 48]);
			images[i].setVisible(true);
		}
	}

}
