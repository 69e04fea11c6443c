/*
 * Draws a countdown such as "05:00" with limited-time panel glyphs and no overlap. Text appears
 * only after setText, which maps ':' to region 10 and each other character, expected to be a
 * digit, to character minus 48.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;

public class LimitTimePanelNewLabel extends NewLabel {
	public LimitTimePanelNewLabel(String str) {
		super(str);
	}

	public LimitTimePanelNewLabel(int value) {
		super(value);
	}

	@Override
	public void setText(String str) {
		reset();
		int length = str.length();
		for (int i = 0; i < length; i++) {
			if (str.charAt(i) == ':') {
				images[i] = new Image(GongyongAssets.limitTimeRegions[10]);
			} else {
				images[i] = new Image(GongyongAssets.limitTimeRegions[str.charAt(i)-48]);
			}
			images[i].setVisible(true);
		}
	}
}
