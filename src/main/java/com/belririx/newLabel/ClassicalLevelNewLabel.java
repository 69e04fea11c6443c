/*
 * Level label that formats an int with StringUtils.valueToString and then builds one glyph per
 * character from ClassicalAssets.levelNumber.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.ClassicalAssets;
import com.belririx.utils.StringUtils;

/**
 * Classic theme level number with thousands separators: digits use levelNumber 0 to 9, ','
 * region 10.
 */
public class ClassicalLevelNewLabel extends NewLabel {

	public ClassicalLevelNewLabel(int value) {
		super(value);
		String str = StringUtils.valueToString(value);
		int length = str.length();
		for (int i = 0; i < length; i++) {
			// Every character other than ',' indexes levelNumber by its code minus 48, so the
			// formatted string may hold only digits and commas.
			if (str.charAt(i) == ',') {
				images[i] = new Image(ClassicalAssets.levelNumber[10]);
			} else {
				images[i] = new Image(ClassicalAssets.levelNumber[str.charAt(i) - 48]);
			}
			images[i].setVisible(true);
		}
	}

}
