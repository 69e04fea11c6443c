/*
 * Builds one glyph per digit of the int from DailyChallengeAssets.value0Regions, so a value of 7
 * shows a single glyph and 23 shows two.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.DailyChallengeAssets;

/**
 * Day of the month in the daily challenge calendar, for a day up to today: digits only, from value0Regions.
 */
public class DailyChallengeData0NewLabel extends NewLabel {

	public DailyChallengeData0NewLabel(int value) {
		super(value);
		String str = Integer.toString(value);
		int length = str.length();
		for (int i = 0; i < length; i++) {
			images[i] = new Image(DailyChallengeAssets.value0Regions[str.charAt(i) - 48]);
			images[i].setVisible(true);
		}
	}

}
