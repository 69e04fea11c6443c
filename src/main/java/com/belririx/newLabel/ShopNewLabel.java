/*
 * Turns a price string into shop-number glyph images, one per character, replacing the image slots
 * the parent constructor set up and making each one visible.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;

public class ShopNewLabel extends NewLabel{
    public ShopNewLabel(String text) {
        super(text);
        int length = text.length();
        for(int i=0;i<length;i++){
            // '$' maps to region 11 and '.' to region 10; any other character is used as a digit
            // index, so '7' selects region 7.
            if(text.charAt(i)=='$'){
                images[i] = new Image(GongyongAssets.shopNumber[11]);
            }else if(text.charAt(i)=='.'){
                images[i] = new Image(GongyongAssets.shopNumber[10]);
            }else {
                images[i] = new Image(GongyongAssets.shopNumber[text.charAt(i) - '0']);
            }
            images[i].setVisible(true);
        }
    }
}
