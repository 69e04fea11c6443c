/*
 * Builds a fixed badge counter such as "3/10" in the constructor, with '/' as region 10 and the
 * other characters clamped to 0 to 9. setText is inherited and does nothing, so the text cannot
 * change later.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.LevelAssets;

public class HuizhangNewLabel extends NewLabel {

	public HuizhangNewLabel(String str) {
		super(str);
		DELTA_WIDTH=5;
		
		int length = str.length();
		for (int i = 0; i < length; i++) {
			if (str.charAt(i) == '/') {
				images[i] = new Image(
						LevelAssets.huizhangRegions[10]);
			} else {
				images[i] = new Image(
						LevelAssets.huizhangRegions[MathUtils
								.clamp((str.charAt(i)) - 48, 0, 9)]);
			}
			images[i].setVisible(true);
		}
	}

}
