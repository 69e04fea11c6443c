/*
 * Shows one "get it" image through a Widget that owns an inner Group which is not added as a
 * child. Position, act and draw are forwarded to that group by hand, so the image moves and
 * animates with the widget. The image is centred on x = 240 inside the group. The widget's size is
 * the image's width and its height plus 200, with the origin at the centre.
 */
package com.belririx.actors;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.belririx.assets.GameplayAssets;

public class GetitGroup extends Widget {
    Group group;
    Image getitImage;
    public GetitGroup() {
        group = new Group();

        getitImage = new Image(GameplayAssets.getitRegion);
        getitImage.setPosition(240-getitImage.getWidth()/2, getitImage.getHeight()/2+7);

        group.addActor(getitImage);

        this.setSize(getitImage.getWidth(),getitImage.getHeight()+200);
        this.setOrigin(this.getWidth()/2, this.getHeight()/2);
    }

    @Override
    public void setPosition(float x, float y) {
        super.setPosition(x,y);
        // The inner group is not a child, so it takes the same coordinates as the widget rather
        // than offsets relative to it.
        group.setPosition(x, y);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The inner group is not on the stage, so its actions run only through this forwarded
        // call.
        group.act(delta);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The group is drawn after the widget so the image appears on top.
        group.draw(batch,parentAlpha);
    }
}
