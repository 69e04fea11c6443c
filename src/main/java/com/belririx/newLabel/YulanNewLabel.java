/*
 * Spells lowercase text with letter regions supplied by the caller, one image per character. The
 * images are laid out from left to right with DELTA pixels between neighbours. Width, layout and
 * updateColor all scan 20 slots and act only on visible images, and setText resets and then
 * rebuilds through setImages.
 */
package com.belririx.newLabel;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class YulanNewLabel extends NewLabel{
    /**
     * Extra spacing between adjacent letters; it stays 0 unless the three-argument constructor
     * sets it.
     */
    public float DELTA = 0;
    TextureRegion[] yulanLetterRegions;

    public YulanNewLabel(String str, TextureRegion[] yulanLetterRegions, int delta){
        super(str);
        this.yulanLetterRegions = yulanLetterRegions;
        this.DELTA = delta;
        setImages(str);
    }


    public YulanNewLabel(String str, TextureRegion[] yulanLetterRegions){
        super(str);
        this.yulanLetterRegions = yulanLetterRegions;
        setImages(str);
    }

    @Override
    public void setText(String text) {
        reset();
        setImages(text);
    }

    public void setImages(String text){
        int length = text.length();
        for(int i=0;i<length;i++){
            // The flag is set on the image currently in the slot, which the next line replaces
            // with a new Image; scene2d actors start out visible.
            images[i].setVisible(true);
            // Letters index from 'a', so 'c' selects region 2.
            images[i] = new Image(yulanLetterRegions[text.charAt(i)-'a']);
        }
    }

    @Override
    public float getWidth() {
        // Adds DELTA for each visible slot after the first, so three 20-pixel letters with DELTA 4
        // give 68.
        float width = 0;
        for(int i=0;i<20;i++){
            if(images[i].isVisible()){
                width+=images[i].getWidth();
                if(i>0)width+=DELTA;
            }
        }
        return width;
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x, y);
        // Each visible letter starts at the previous letter's x plus its width plus DELTA.
        for(int i=0;i<20;i++){
            if(images[i].isVisible()){
                images[i].setPosition(i==0?x:images[i-1].getX()+images[i-1].getWidth()+DELTA, y);
            }
        }
    }

    @Override
    public void setPosition(float x, float y, int alignMent) {
        // Alignment 0 starts at x, 1 centres on x and anything else ends at x; for width 68,
        // alignment 1 at x = 100 starts at 66.
        if(alignMent==0){
            setPosition(x, y);
        }else if(alignMent==1){
            setPosition(x-getWidth()/2, y);
        }else {
            setPosition(x-getWidth(), y);
        }
    }

    public void updateColor(Color c){
        // Only visible images are tinted, so hidden slots keep their colour.
        for(int i=0;i<20;i++) if(images[i].isVisible()) images[i].setColor(c);
    }
}
