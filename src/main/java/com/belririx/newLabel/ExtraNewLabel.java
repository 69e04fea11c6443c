/*
 * Shows a number or string with extra-region glyphs, one image per character: digits select
 * regions 0 to 9 and any other character selects region 10.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.utils.StringUtils;

public class ExtraNewLabel extends NewLabel {

	public ExtraNewLabel(int value) {
		this(StringUtils.valueToString(value));
	}
	public ExtraNewLabel(String str) {
		super(str);
		setImages(str);
	}
	
	@Override
	public void setText(String str){
		// Hiding every slot first means a shorter new string leaves no old glyphs showing past its
		// end.
		reset();
		setImages(str);
	}
	void setImages(String str){
		int length =str.length();
		for(int i=0;i<length;i++){
			if(str.charAt(i)>='0'&&str.charAt(i)<='9'){
				images[i]=new Image(GameplayAssets.extraRegions[str.charAt(i)-48]);
			}else{
				images[i]=new Image(GameplayAssets.extraRegions[10]);
			}
			images[i].setVisible(true);
		}
	}

}
