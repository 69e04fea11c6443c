/*
 * Draws a string with swipe glyphs: digits, '-', ',' and spaces each map to an image, placed from
 * left to right with neighbours overlapping by DELTA_WIDTH.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;

public class SwipeNewLabel extends NewLabel{
    public SwipeNewLabel(String text) {
        super(text);
        // The images are rebuilt through setText after DELTA_WIDTH is assigned.
        DELTA_WIDTH = 5;
        setText(text);
    }


    @Override
    public void setText(String text) {
        super.setText(text);
        int length = text.length();
        for(int i=0;i<length;i++){
            // A space becomes a 10-pixel-wide transparent image that acts as a gap.
            if(text.charAt(i)==' '){
                images[i] = new Image(GongyongAssets.toumingRegion);
                images[i].setWidth(10);
            }else if(text.charAt(i)=='-'){
                images[i] = new Image(GameplayAssets.swipeRegions[10]);
            }else if(text.charAt(i)==','){
                images[i] = new Image(GameplayAssets.swipeRegions[11]);
            }else {
                // Clamping keeps any other character inside the digit regions: 'A' gives 17 and is
                // drawn as 9, while '+' gives -5 and is drawn as 0.
                images[i] = new Image(GameplayAssets.swipeRegions[MathUtils.clamp(text.charAt(i)-'0', 0,9)]);
            }
        }
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Twenty slots are scanned, and each visible image starts at its predecessor's right edge
        // minus DELTA_WIDTH, so neighbouring glyphs overlap by 5 pixels.
        for(int i=0;i<20;i++){
            if(images[i].isVisible()){
                images[i].setPosition(i==0?x:images[i-1].getRight()-DELTA_WIDTH, y);
            }
        }
    }

    @Override
    public float getRight() {
        return getX() + getWidth();
    }
}
