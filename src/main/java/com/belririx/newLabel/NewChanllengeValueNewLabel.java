/*
 * Shows a challenge value with glyphs indexed by character minus 48, so the input must be digits
 * only.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;

public class NewChanllengeValueNewLabel extends NewLabel {

	public NewChanllengeValueNewLabel(int value) {
		super(value);
	}
	@Override
	public void setText(int value){
			super.setText(value);
	}
	@Override
	public void setText(String str){
		super.setText(str);
		// setText(int) arrives here after StringUtils formatting, and reset hides the previous
		// glyphs before the slots are refilled.
		reset();
		int length=str.length();
		for(int i=0;i<length;i++){
    		images[i]=new Image(GongyongAssets.newChanllengeValuesRegion[str.charAt(i)-48]);
    		
    	}
	}

}
