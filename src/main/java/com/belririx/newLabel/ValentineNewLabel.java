/*
 * Shows digits and commas with Valentine level-number glyphs; the constructor and setText both
 * build them through setImages, and setText calls reset first.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.ValentineAssets;

public class ValentineNewLabel extends NewLabel{
    public ValentineNewLabel(String text) {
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
            // Digits index regions 0–9 and ',' uses region 10; any other character leaves that
            // slot's existing image in place and just makes it visible.
            if(text.charAt(i)>='0' && text.charAt(i)<='9'){
                images[i] = new Image(ValentineAssets.levelNumber[text.charAt(i)-'0']);
            }else if(text.charAt(i)==','){
                images[i] = new Image(ValentineAssets.levelNumber[10]);
            }
            images[i].setVisible(true);
        }
    }
}
