/*
 * Digit label whose glyphs come from AskAssets.levelRegions. Each character's code minus 48 picks
 * the region, so '7' uses index 7 and the string must hold only digits.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.AskAssets;

/**
 * Level number on the ask-friends screen: digits only, from levelRegions.
 */
public class AskLevelNewLabel extends NewLabel {

	public AskLevelNewLabel(String str) {
		super(str);
		int length = str.length();
		for (int i = 0; i < length; i++) {
			images[i] = new Image(AskAssets.levelRegions[str.charAt(i) - 48]);
			images[i].setVisible(true);
		}
	}

}
