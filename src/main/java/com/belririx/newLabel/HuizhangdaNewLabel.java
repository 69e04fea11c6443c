/*
 * Renders large badge numbers from digits, ',' (region 10) and '*' (region 11), and remembers
 * where it was last placed. setPosition(x, y) stores tx and ty, so each setText lays out the new
 * glyphs at that same spot.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.LevelAssets;

public class HuizhangdaNewLabel extends NewLabel {

	public HuizhangdaNewLabel(String str) {
		super(str);
		// This runs before tx and ty are assigned, so the first layout uses their default of 0, 0.
		setText(str);
		ty = 0f;
		tx = 0f;
		DELTA_WIDTH = 0f;
	}
	public void setDeltaWidth(float f){
		DELTA_WIDTH=f;
	}

	@Override
	public void setText(String str) {
		reset();
		setImages(str);

		setPosition();
	}
	float tx, ty;

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		tx = x;
		ty = y;

	}

	/**
	 * New Image objects start at 0, 0, so replaying the stored anchor is what moves freshly set
	 * glyphs into place.
	 */
	public void setPosition() {
		super.setPosition(tx, ty);
	}
	void setImages(String str) {
		int length = str.length();
		for (int i = 0; i < length; i++) {
			if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
				images[i] = new Image(
						LevelAssets.huizhangdaNum[str.charAt(i) - 48]);
			} else if (str.charAt(i) == ',') {
				images[i] = new Image(LevelAssets.huizhangdaNum[10]);
			} else if (str.charAt(i) == '*') {
				images[i] = new Image(LevelAssets.huizhangdaNum[11]);
			}
			images[i].setVisible(true);
		}
	}
}
