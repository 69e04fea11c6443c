package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;
import com.belririx.utils.StringUtils;

/**
 * Renders reward amounts with new-reward glyphs that overlap by 4 units: digits select regions 0
 * to 9 and every other character selects region 10. Both constructors draw at once, and setText
 * hides the old glyphs before redrawing.
 */
public class NewRewardNewLabel extends NewLabel {
	
	public NewRewardNewLabel(int value){
		this(StringUtils.valueToString(value));
	}
	
	public NewRewardNewLabel(String str){
		super(str);
		DELTA_WIDTH=4;
		setImages(str);
	}
	
	@Override
	public void setText(String str){
		reset();
		setImages(str);
	}
	
	void setImages(String str){
		int length =str.length();
		for(int i=0;i<length;i++){
			if(str.charAt(i)>='0'&&str.charAt(i)<='9'){
				images[i]=new Image(GongyongAssets.newRewardRegions[str.charAt(i)-48]);
			}else{
				images[i]=new Image(GongyongAssets.newRewardRegions[10]);
			}
			images[i].setVisible(true);
		}
	}
}
