/*
 * Displays level numbers with winter level glyphs, built by setImages from the constructor and
 * from setText after a reset.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.WinterAssets;

public class WinterLevelNewLabel extends NewLabel{
    public WinterLevelNewLabel(String text) {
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
            // Digits map to regions 0–9 and ',' to region 10; other characters keep whatever image
            // the slot already held and make it visible.
            if(text.charAt(i)>='0' && text.charAt(i)<='9'){
                images[i] = new Image(WinterAssets.levelNumber[text.charAt(i)-'0']);
            }else if(text.charAt(i)==','){
                images[i] = new Image(WinterAssets.levelNumber[10]);
            }
            images[i].setVisible(true);
        }
    }
}
