/*
 * Renders badge numbers from digits and ',' (region 10) with no overlap unless setDeltaWidth sets
 * one. setPosition(x, y) records the anchor, and setText reapplies it so the replaced glyphs line
 * up.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.LevelAssets;

public class HuizhanglanLabel extends NewLabel {

	public HuizhanglanLabel(String str) {
		super(str);
		// The first layout happens while tx and ty still hold their default 0.
		setText(str);
		ty = 0f;
		tx = 0f;
		DELTA_WIDTH = 0f;
	}
	/**
	 * The new overlap takes effect at the next layout, which is the next setText or setPosition
	 * call.
	 */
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

	public void setPosition() {
		super.setPosition(tx, ty);
	}
	void setImages(String str) {
		int length = str.length();
		for (int i = 0; i < length; i++) {
			if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
				images[i] = new Image(
						LevelAssets.huizhanglanNum[str.charAt(i) - 48]);
			} else if (str.charAt(i) == ',') {
				images[i] = new Image(LevelAssets.huizhanglanNum[10]);
			}
			images[i].setVisible(true);
		}
	}
}
