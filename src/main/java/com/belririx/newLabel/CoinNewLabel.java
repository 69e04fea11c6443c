/*
 * Coin label drawn from GongyongAssets.coinNumber. The constructor formats the int with
 * StringUtils.valueToString, and setText takes a ready-made string such as "+66".
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;
import com.belririx.utils.StringUtils;

/**
 * Coin amount, such as "1,250" or "+66": as WinterCoinNewLabel, digits use coinNumber 0 to 9, ','
 * region 10 and any other character ('+') region 11.
 */
public class CoinNewLabel extends NewLabel {

	public CoinNewLabel(int value) {
		super(value);
		setImages(StringUtils.valueToString(value));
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
			if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
				images[i] = new Image(GongyongAssets.coinNumber[str.charAt(i) - 48]);
			} else if (str.charAt(i) == ',') {
				images[i] = new Image(GongyongAssets.coinNumber[10]);
			} else {
				// Every character that is neither a digit nor ',' lands here, so '+', '-' or a
				// space all show the same glyph.
				images[i] = new Image(GongyongAssets.coinNumber[11]);
			}
			images[i].setVisible(true);
		}
	}

}
