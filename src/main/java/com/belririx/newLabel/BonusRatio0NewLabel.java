/*
 * Ratio label drawn from DailyChallengeAssets.bonusRatioRegions. It is built from an int at
 * construction and can be replaced with any string later through setText.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.DailyChallengeAssets;

/**
 * Today's daily challenge bonus ratio, such as "1.21": digits use bonusRatioRegions 0 to 9, '.'
 * region 10.
 */
public class BonusRatio0NewLabel extends NewLabel {

	public BonusRatio0NewLabel(int value) {
		super(value);
		// The int goes through Integer.toString, so it never shows a dot. A dotted ratio such as
		// "1.21" has to come through setText.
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
			// Any character other than '.' is indexed by its code minus 48, so only digits and '.'
			// are valid.
			if (str.charAt(i) == '.') {
				images[i] = new Image(DailyChallengeAssets.bonusRatioRegions[10]);
			} else {
				images[i] = new Image(DailyChallengeAssets.bonusRatioRegions[str.charAt(i) - 48]);
			}
			images[i].setVisible(true);
		}
	}

}
