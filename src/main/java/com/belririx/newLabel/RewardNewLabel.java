/*
 * Renders reward amounts with reward glyphs that overlap by 5 units: digits select regions 0 to 9
 * and any other character selects region 10. Both constructors draw at once, and setText hides the
 * old glyphs before refilling the slots from 0.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;
import com.belririx.utils.StringUtils;

public class RewardNewLabel extends NewLabel {
	
	public RewardNewLabel(int value){
		this(StringUtils.valueToString(value));
	}
	
	public RewardNewLabel(String str){
		super(str);
		DELTA_WIDTH=5;
		setImages(str);
	}
	
	@Override
	public void setText(String str){
		reset();
		setImages(str);
	}
	
	void setImages(String str){
		int length=str.length();
		for(int i=0;i<length;i++){
			if (str.charAt(i) >= '0' && str.charAt(i) <= '9') {
				images[i] = new Image(GongyongAssets.rewardRegions[(str
						.charAt(i)) - 48]);
			} else {
				images[i] = new Image(GongyongAssets.rewardRegions[10]);
			}
			images[i].setVisible(true);
		}
	}

}
