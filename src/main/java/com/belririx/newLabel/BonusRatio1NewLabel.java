/*
 * Ratio label drawn from DailyChallengeAssets.ratioRegions. It is built from an int at
 * construction and can be replaced with any string later through setText.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.DailyChallengeAssets;

/**
 * Tomorrow's daily challenge bonus ratio, such as "*1.33": as RatioNewLabel, digits use
 * ratioRegions 0 to 9, '*' region 10 and '.' region 11.
 */
public class BonusRatio1NewLabel extends NewLabel {

	public BonusRatio1NewLabel(int value) {
		super(value);
		// The int goes through Integer.toString, so it shows neither '*' nor '.'. Those only come
		// through setText.
		setImages(Integer.toString(value));
	}

	@Override
	public void setText(String str) {
		// Hides every slot first, so a shorter text leaves no old glyphs.
		reset();
		setImages(str);
	}

	void setImages(String str) {
		int length = str.length();
		for (int i = 0; i < length; i++) {
			// Example: "*1.33" uses regions 10, 1, 11, 3 and 3. Any other non-digit character gets
			// an index outside 0 to 9.
			if (str.charAt(i) == '*') {
				images[i] = new Image(DailyChallengeAssets.ratioRegions[10]);
			} else if (str.charAt(i) == '.') {
				images[i] = new Image(DailyChallengeAssets.ratioRegions[11]);
			} else {
				images[i] = new Image(DailyChallengeAssets.ratioRegions[str.charAt(i) - 48]);
			}
			images[i].setVisible(true);
		}
	}

}
