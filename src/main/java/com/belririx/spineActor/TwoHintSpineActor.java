/*
 * Holds a hidden skeleton at x 480, y 0. When updateAnimation is called with a count, it shows the
 * actor and plays animation "1" or "2" once. The constructor sets "1" non-looping while the actor
 * is hidden.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class TwoHintSpineActor extends SpineActor {


    public TwoHintSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData createSpineGameData) {
        super(renderer,polygonSpriteBatch);
        AnimationStateData animationStateData = new AnimationStateData(createSpineGameData);
        skeleton = new Skeleton(createSpineGameData);
        skeleton.setPosition(480,0);
        animationStateData = new AnimationStateData(createSpineGameData);
        state = new AnimationState(animationStateData);
        state.setAnimation(0, "1", false);
        setVisible(false);
    }

    public void updateAnimation(int count){
        setVisible(true);
        skeleton.setToSetupPose();
        // Only a count of exactly 1 picks "1"; every other value, such as 0, 2 or -3, picks "2".
        state.setAnimation(0, count==1?"1":"2", false);
    }
}
