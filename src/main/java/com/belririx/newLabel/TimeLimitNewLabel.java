/*
 * Renders time strings such as "1:30" with time-limit glyphs; ':' uses region 10 and every other
 * character is used as a digit index.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;

public class TimeLimitNewLabel extends NewLabel{
    public TimeLimitNewLabel(int n){
        super(n);
    }

    public TimeLimitNewLabel(String str){
        super(str);
    }

    @Override
    public void setText(String text) {
        // The parent state is reset before one image slot per character is replaced and made
        // visible.
        reset();
        int length = text.length();
        for(int i=0;i<length;i++){
            if(text.charAt(i)==':') {
                images[i] = new Image(GongyongAssets.timeLimitNumber[10]);
            }else {
                images[i] = new Image(GongyongAssets.timeLimitNumber[text.charAt(i) - '0']);
            }
            images[i].setVisible(true);
        }
    }
}
