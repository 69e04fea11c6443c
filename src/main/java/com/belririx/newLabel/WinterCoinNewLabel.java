/*
 * Shows coin counts with winter coin glyphs; the constructor and setText both build images through
 * setImages, and setText calls reset first.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.WinterAssets;

public class WinterCoinNewLabel extends NewLabel{
    public WinterCoinNewLabel(String text) {
        super(text);
        setImages(text);
    }

    @Override
    public void setText(String text) {
        reset();
        setImages(text);
    }

    void setImages(String text){
        int length = text.length();
        for(int i=0;i<length;i++){
            // Digits use regions 0–9, ',' uses region 10 and anything else uses 11, so every
            // character gets a new image; "1,2x" uses regions 1, 10, 2 and 11.
            if(text.charAt(i)>='0' && text.charAt(i)<='9'){
                images[i] = new Image(WinterAssets.coinNumber[text.charAt(i)-'0']);
            }else if(text.charAt(i)==','){
                images[i] = new Image(WinterAssets.coinNumber[10]);
            }else {
                images[i] = new Image(WinterAssets.coinNumber[11]);
            }
            images[i].setVisible(true);
        }
    }
}
