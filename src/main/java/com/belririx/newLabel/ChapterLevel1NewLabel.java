/*
 * Builds one glyph per character from LevelAssets.level1Regions, so a string such as "1,024" uses
 * regions 1, 10, 0, 2 and 4. Every character other than ',' must be a digit.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.LevelAssets;

/**
 * Number of a locked level in the chapter panel: digits use level1Regions 0 to 9, ',' region 10.
 */
public class ChapterLevel1NewLabel extends NewLabel {

	public ChapterLevel1NewLabel(String str) {
		super(str);
		int length = str.length();
		for (int i = 0; i < length; i++) {
			if (str.charAt(i) == ',') {
				images[i] = new Image(LevelAssets.level1Regions[10]);
			} else {
				images[i] = new Image(LevelAssets.level1Regions[str.charAt(i) - 48]);
			}
			images[i].setVisible(true);
		}
	}

}
