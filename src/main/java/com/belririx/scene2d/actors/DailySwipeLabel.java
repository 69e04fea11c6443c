/*
 * Lays out a row of three actors: a swipe image, a text label and a second swipe image. The row is
 * centered horizontally on x = 240. The actors are added left to right, so the last image draws on
 * top.
 */
package com.belririx.scene2d.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.newLabel.SwipeNewLabel;

public class DailySwipeLabel extends Group
{
    SwipeNewLabel swipeNewLabel;
    Image swipe0Image;
    Image swipe1Image;

    public DailySwipeLabel(String text)
    {
        // swipe0
        swipe0Image = new Image(GameplayAssets.swipeRegions[12]);
        addActor(swipe0Image);

        swipeNewLabel = new SwipeNewLabel(text);
        addActor(swipeNewLabel);

        swipe1Image = new Image(GameplayAssets.swipeRegions[13]);
        addActor(swipe1Image);
    }

    @Override
    public void setPosition(float x, float y)
    {
        // Both gaps are zero, so the width is just the sum of the three actors' widths.
        float gap = 0;
        float gap0 = 0;
        // For example, images 40 wide and a label 100 wide give width 180. The first image then
        // starts at 240 - 90 = 150.
        float width = swipe0Image.getWidth() + swipeNewLabel.getWidth() + swipe1Image.getWidth() + 2 * gap + gap0;

        // swipe0
        swipe0Image.setPosition(240 - width / 2, y);

        // label
        swipeNewLabel.setPosition(swipe0Image.getRight() + gap0, y);

        // swipe1
        swipe1Image.setPosition(swipeNewLabel.getRight() + gap0, y);
    }
}
