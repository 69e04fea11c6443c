/*
 * Shows coin counts with red-coin glyphs that overlap by 5 units: digits use regions 0 to 9 and
 * ',' uses region 10. setText and setShopImages both hide the old glyphs and refill slots from 0;
 * setShopImages maps every character straight to a digit region.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;
import com.belririx.utils.StringUtils;

public class HongseCoinNewLabel extends NewLabel {
	
    public HongseCoinNewLabel(int value){
		this(StringUtils.valueToString(value));
	}
	public HongseCoinNewLabel(String str){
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
		int length =str.length();
		for(int i=0;i<length;i++){
			if(str.charAt(i)>='0'&&str.charAt(i)<='9'){
				if(GongyongAssets.xingNumber[str.charAt(i)-48]!=null){
					images[i]=new Image(GongyongAssets.hongseCoinsRegion[MathUtils.clamp(str.charAt(i)-48,0 , 9)]);
				}
			}else if(str.charAt(i)==','){
				images[i]=new Image(GongyongAssets.hongseCoinsRegion[10]);
			}
			images[i].setVisible(true);
		}
	}
	@Override
	public  float getWidth() {
		float width = 0f;
		for (int i = 0; i < N; i++) {
			if (images[i].isVisible()) {
				width += images[i].getWidth();
				if (i > 0) {
					width -= DELTA_WIDTH;
				}
			}
		}
		return width;
	}
	public void setShopImages(String str) {
		reset();
		
		int length = str.length();
		for (int i = 0; i < length; i++) {
			// There is no ',' case here, so the string must hold only digits for character minus
			// 48 to stay in 0 to 9.
			images[i] = new Image(GongyongAssets.hongseCoinsRegion[str.charAt(i)-48]);
			images[i].setVisible(true);
		}
	}
	
}
