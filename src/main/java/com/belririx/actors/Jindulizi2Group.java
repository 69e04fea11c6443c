/*
 * Wraps one JinduLizi2SpineActor in a group that stays hidden until move(). move() turns the group
 * along the line between two points, flies it from the first point to the second in 0.4 s, and
 * then hides it.
 */
package com.belririx.actors;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.spineActor.JinduLizi2SpineActor;

public class Jindulizi2Group extends Group {
    JinduLizi2SpineActor jinduLizi2SpineActor;
    public Jindulizi2Group(SkeletonRenderer skeletonRenderer, PolygonSpriteBatch spriteBatch, SkeletonData skeletonData){
        jinduLizi2SpineActor = new JinduLizi2SpineActor(skeletonRenderer, spriteBatch, skeletonData);
        this.addActor(jinduLizi2SpineActor);
        this.setVisible(false);
    }
    @Override
    public void setRotation(float degrees) {
        super.setRotation(degrees);
    }

    public void move(float x1,float y1,float x2,float y2) {
        // atan of the slope gives radians, and multiplying by 57.18 gives about degrees. For
        // example, (0,0) to (100,100) has slope 1, so about 44.9°. With float division, x1 == x2
        // gives an infinite slope and about ±89.8° rather than an exception.
        float f = (float) Math.atan((y2-y1)/(x2-x1))*57.18f;
        System.out.println("angle = "+f);

        // atan only returns angles between -90 and 90, so two opposite directions along the same
        // line get the same rotation; for example, 44.9 becomes -45.1.
        setRotation(f>0?f-90:f+90);

        // The zero delay and zero-duration moveTo place the group at the start point on its next
        // act, before the 0.4 s flight.
        this.addAction(Actions.sequence(
                Actions.delay(0), Actions.visible(true),
                Actions.moveTo(x1, y1),
                Actions.moveTo(x2, y2, 0.4f),
                Actions.visible(false)
        ));
    }
}
