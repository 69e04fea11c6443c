/*
 * Builds a fixed ratio string such as "*1.5" from daily-challenge glyphs: '*' is region 10, '.' is
 * region 11, and each other character is character minus 48. setText is inherited and does
 * nothing.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.DailyChallengeAssets;

public class RatioNewLabel extends NewLabel {

	public RatioNewLabel(String str) {
		super(str);
		int length = str.length();
		for (int i = 0; i < length; i++) {
			if (str.charAt(i) == '*') {
				images[i] = new Image(
						DailyChallengeAssets.ratioRegions[10]);
			} else if (str.charAt(i) == '.') {
				images[i] = new Image(
						DailyChallengeAssets.ratioRegions[11]);
			} else {
				images[i] = new Image(
						DailyChallengeAssets.ratioRegions[(str.charAt(i)) - 48]);
			}
			images[i].setVisible(true);
		}
	}

}
