/*
 * Lays out a dotted guide line between two points by placing copies of a dash region along the
 * direction from start to end, spaced by the region height plus a 12-unit gap.
 */
package com.belririx.actors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;

public class YindaoXuxian extends Group {
    private static final float BUFFER = 12;

    /**
     * 设置各点位置
     * @param x1 起点X坐标
     * @param y1 起点Y坐标
     * @param x2 终点X坐标
     * @param y2 终点Y坐标
     */
    public void setPoint(float x1,float y1,float x2,float y2){
        y1+=10;


        TextureRegion region = GameplayAssets.xuxianRegion;
        // Example: with region height 20 and distance 160, each step is 32, size is 5 and dashes
        // go at steps 1 to 4, leaving the start point itself empty.
        float distance = (float) Math.sqrt((x2-x1)*(x2-x1)+(y2-y1+10)*(y2-y1+10));
        int size = (int) (distance / (region.getRegionHeight() + BUFFER));
        float angle = (float) Math.atan2(y2 - y1 + 10, x2 - x1);
        for (int i = 1; i < size; i++) {
            Image image = new Image(region);
            // Origin at the bottom centre, so each dash rotates about its point on the line.
            image.setOrigin(image.getWidth()/2,0);
            image.setPosition((float) (x1+i*(region.getRegionHeight()+BUFFER)*Math.cos(angle))-image.getWidth()/2, (float) (y1+i*(region.getRegionHeight()+BUFFER)*Math.sin(angle)));
            image.setRotation(57.18f * angle-90);
            if (i == size) {
                image.setHeight(Math.min(distance - size * (region.getRegionHeight() + BUFFER), region.getRegionHeight()));
            }
            addActor(image);
        }
    }
}
