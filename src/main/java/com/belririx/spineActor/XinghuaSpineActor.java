/*
 * Plays "animation" once at construction, with the skeleton fixed at x 375, y 775, and
 * updateAnimation shows the actor and replays it from the setup pose. The constructor does not
 * hide the actor, so the first play is visible unless a caller hides it, and setVisible(true) in
 * updateAnimation undoes any such hiding.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class XinghuaSpineActor extends SpineActor {


    public XinghuaSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData createSpineGameData) {
        super(renderer,polygonSpriteBatch);
        AnimationStateData animationStateData = new AnimationStateData(createSpineGameData);
        skeleton = new Skeleton(createSpineGameData);
        skeleton.setPosition(375,775);
        animationStateData = new AnimationStateData(createSpineGameData);
        state = new AnimationState(animationStateData);
        state.setAnimation(0, "animation", false);
    }


    public void updateAnimation(){
        setVisible(true);
        skeleton.setToSetupPose();
        state.setAnimation(0,"animation",false);
    }

}
