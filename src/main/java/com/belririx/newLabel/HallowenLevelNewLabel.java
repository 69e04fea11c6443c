/*
 * Renders a level number with Halloween digit glyphs, digits in regions 0 to 9 and ',' in region
 * 10, and fully redraws on every setText.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.HalloweenAssets;

public class HallowenLevelNewLabel extends NewLabel {

	public HallowenLevelNewLabel(String str) {
		super(str);
		setImages(str);
	}
	@Override
	public void setText(String str){
		reset();
		setImages(str);
	}
	void setImages(String str){
		// Character i fills slot i, so "1,234" takes five slots.
		int length =str.length();
		for(int i=0;i<length;i++){
			if(str.charAt(i)>='0'&&str.charAt(i)<='9'){
				images[i]=new Image(HalloweenAssets.levelNumber[str.charAt(i)-48]);
			}else if(str.charAt(i)==','){
				images[i]=new Image(HalloweenAssets.levelNumber[10]);
			}
			images[i].setVisible(true);
		}
	}

}
