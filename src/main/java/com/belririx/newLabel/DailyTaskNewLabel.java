/*
 * Renders a string as daily-task glyph images, one per character, with glyphs overlapping by 2
 * units. The constructor only sets spacing, so callers must call setImages to fill the slots.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;

public class DailyTaskNewLabel extends NewLabel {

	public DailyTaskNewLabel(String str) {
		super(str);
		DELTA_WIDTH=2;
	}
	public void setImages(String str){
		int length =str.length();
		for(int i=0;i<length;i++){
			// Only '0' to '3' have their own glyph; subtracting 48 turns the character into region
			// index 0 to 3, and anything else uses region 4.
			if(str.charAt(i)>='0'&&str.charAt(i)<='3'){
				if(GameplayAssets.dailyTaskRegions[str.charAt(i)-48]!=null){
					images[i]=new Image(GameplayAssets.dailyTaskRegions[MathUtils.clamp(str.charAt(i)-48,0 , 3)]);
					
				}
			}else{
				images[i]=new Image(GameplayAssets.dailyTaskRegions[4]);
			}
			images[i].setVisible(true);
		}
	}

}
