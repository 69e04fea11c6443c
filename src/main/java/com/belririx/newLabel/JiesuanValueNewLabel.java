/*
 * Displays a value such as "+120" with settlement-value glyphs and no overlap: digits use regions
 * 0 to 9 and '+' uses region 10. The int constructor formats the value through StringUtils first.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.utils.StringUtils;

public class JiesuanValueNewLabel extends NewLabel {

	public JiesuanValueNewLabel(int value) {
		this(StringUtils.valueToString(value));
	}

	public JiesuanValueNewLabel(String str) {
		super(str);
		DELTA_WIDTH=0;
		setImages(str);
	}

	@Override
	public void setText(String str) {
		// Old glyphs are hidden before slots are refilled from index 0, so a shorter value leaves
		// nothing behind.
		reset();
		setImages(str);
	}

	void setImages(String str) {
		int length = str.length();
		for (int i = 0; i < length; i++) {
			if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
				if (GameplayAssets.jiesuanValueRegions[str.charAt(i) - 48] != null) {
					images[i] = new Image(
							GameplayAssets.jiesuanValueRegions[MathUtils
									.clamp(str.charAt(i) - 48, 0, 9)]);
				}
			} else if (str.charAt(i)=='+') {
				images[i] = new Image(GameplayAssets.jiesuanValueRegions[10]);
			}
			images[i].setVisible(true);
		}
	}
	@Override
	public  float getWidth() {
		float width = 0f;
		for (int i = 0; i < N; i++) {
			if (images[i].isVisible()) {
				width += images[i].getWidth();
				if (i > 0) {
					width -= DELTA_WIDTH;
				}
			}
		}
		return width;
	}

}
