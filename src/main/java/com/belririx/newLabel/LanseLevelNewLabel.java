/*
 * Renders a level number with blue glyphs after grouping its digits in threes with commas. The
 * text is fixed at construction because setText is not overridden.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.LanseAssets;

public class LanseLevelNewLabel extends NewLabel {
	public LanseLevelNewLabel(int value) {
		this(Integer.toString(value));
	}
	public LanseLevelNewLabel(String str) { 
		super(str);
		DELTA_WIDTH = 0;

		// insert a ',' between every group of three digits
		StringBuilder sb = new StringBuilder();
		int length = str.length();
		int d = 0;
		// Digits are walked from the end and the result is reversed, so "1234567" builds
		// "765,432,1" and becomes "1,234,567". The i != 0 check stops a leading comma for lengths
		// such as 6.
		for (int i = length - 1; i >= 0; i--) {
			sb.append(str.charAt(i));
			d++;
			if (d == 3) {
				d = 0;
				if (i != 0) {
					sb.append(',');
				}
			}
		}
		str = sb.reverse().toString();
		
			length = str.length();
			// Slots follow the grouped string, so a 7-digit level uses 9 slots.
			for (int i = 0; i < length; i++) {
				if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
					if (LanseAssets.levelRegions[str.charAt(i) - 48] != null) {
						images[i] = new Image(LanseAssets.levelRegions[str.charAt(i) - 48]);

					}
				} else {
					if (str.charAt(i) == ',') {
						images[i] = new Image(LanseAssets.levelRegions[10]);
					}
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
