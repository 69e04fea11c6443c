/*
 * Draws a countdown string such as "12:30" with limited-shop glyphs, with ':' as region 10.
 * Neither constructor draws text, and only the int constructor sets a 1-unit overlap.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;

public class LimitShopNewLabel extends NewLabel {
	public LimitShopNewLabel(String str) {
		super(str);
	}

	public LimitShopNewLabel(int value) {
		super(value);
		DELTA_WIDTH=1f;
	}

	@Override
	public void setText(String str) {
		reset();
		int length = str.length();
		for (int i = 0; i < length; i++) {
			if (str.charAt(i) == ':') {
				images[i] = new Image(GongyongAssets.limitshopRegions[10]);
			} else {
				// Any character other than ':' is used as character minus 48, so the input must
				// hold only digits and ':'.
				images[i] = new Image(GongyongAssets.limitshopRegions[str.charAt(i)-48]);
			}
			images[i].setVisible(true);
		}
	}
}
