/*
 * Shows a bonus value such as "1.25" with bonus glyphs placed side by side with no overlap: digits
 * use regions 0 to 9 and '.' uses region 10. Both constructors draw at once, and setText redraws
 * after clearing.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.utils.StringUtils;

public class NewbonusNewLabel extends NewLabel {
	public NewbonusNewLabel(int value) {
		this(StringUtils.valueToString(value));
	}
	
	public NewbonusNewLabel(String str) {
		super(str);
		DELTA_WIDTH = 0;
		setImages(str);
	}
	
	@Override
	public void setText(String str) {
		reset();
		setImages(str);
	}
	
	void setImages(String str) {
		int length = str.length();
		// At most four characters are drawn, so "1.255" shows as "1.25".
		if(length>4){
			length=4;
		}
		for (int i = 0; i < length; i++) {
			if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
				if (GongyongAssets.xingNumber[str.charAt(i) - 48] != null) {
					images[i] = new Image(
							GameplayAssets.newBonusRegions[MathUtils
									.clamp(str.charAt(i) - 48, 0, 9)]);
				}
			} else if (str.charAt(i) == '.') {
				images[i] = new Image(
						GameplayAssets.newBonusRegions[10]);
			}
			images[i].setVisible(true);
		}
	}
}
