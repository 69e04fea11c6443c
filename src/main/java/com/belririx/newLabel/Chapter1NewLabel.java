/*
 * Builds one glyph per character from LevelAssets.chapter1Regions, indexed by the character's code
 * minus 48, so the string must hold only digits.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.LevelAssets;

/**
 * Chapter number on a locked chapter: digits only, from chapter1Regions.
 */
public class Chapter1NewLabel extends NewLabel {

	public Chapter1NewLabel(String str) {
		super(str);
		int length = str.length();
		for (int i = 0; i < length; i++) {
			images[i] = new Image(LevelAssets.chapter1Regions[str.charAt(i) - 48]);
			images[i].setVisible(true);
		}
	}

}
