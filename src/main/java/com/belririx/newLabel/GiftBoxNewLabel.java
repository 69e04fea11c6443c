/*
 * Draws a clock-style string from gift-box glyphs, with ':' as region 10. Neither constructor
 * draws text; glyphs appear only after setText, and only the int constructor sets a 1-unit
 * overlap.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;

public class GiftBoxNewLabel extends NewLabel {
	public GiftBoxNewLabel(String str) {
		super(str);
	}

	public GiftBoxNewLabel(int value) {
		super(value);
		DELTA_WIDTH=1f;
	}

	@Override
	public void setText(String str) {
		reset();
		int length = str.length();
		for (int i = 0; i < length; i++) {
			if (str.charAt(i) == ':') {
				images[i] = new Image(GongyongAssets.giftBoxsRegion[10]);
			} else {
				// Clamping maps a space (code 32, so 32 - 48 = -16) to 0 and a letter such as 'A'
				// (65 - 48 = 17) to 9.
				images[i] = new Image(GongyongAssets.giftBoxsRegion[MathUtils
						.clamp((str.charAt(i)) - 48, 0, 9)]);
			}
			images[i].setVisible(true);
		}
	}

}
