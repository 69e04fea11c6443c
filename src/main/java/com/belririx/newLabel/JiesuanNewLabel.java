/*
 * Shows a settlement value as glyphs centred on x = 350 at y = 380. updatePosition recentres the
 * label on any x.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;

public class JiesuanNewLabel extends NewLabel {

	public JiesuanNewLabel(String str) {
		super(str);
		// No slot is visible yet, so the width is 0 and the label's left edge sits at exactly 350.
		setPosition(350-getWidth()/2, 380);
	}
	
	public void setImages(String str){
		reset();
		int length =str.length();
		for(int i=0;i<length;i++){
			// '.' gets no new glyph, and every other character is clamped into regions 0 to 9.
			if(str.charAt(i)!='.'){
				images[i]=new Image(GameplayAssets.jiesuanRegions[MathUtils.clamp(str.charAt(i)-48,0 , 9)]);
			}
			images[i].setVisible(true);
		}
		setPosition(350-getWidth()/2, 380);
	}
	public void updatePosition(float x,float y){
		setPosition(x-getWidth()/2, y);
	}

}
