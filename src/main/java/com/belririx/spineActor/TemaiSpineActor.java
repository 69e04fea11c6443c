/*
 * Shows a skeleton that loops "extra1" on track 0 from construction and lets callers swap in
 * another looping animation by name.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class TemaiSpineActor extends SpineActor {


    public TemaiSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData createSpineGameData) {
        super(renderer,polygonSpriteBatch);
        AnimationStateData animationStateData = new AnimationStateData(createSpineGameData);
        skeleton = new Skeleton(createSpineGameData);
        animationStateData = new AnimationStateData(createSpineGameData);
        state = new AnimationState(animationStateData);
        state.setAnimation(0, "extra1", true);
    }
    public void updateAnimation(String name){
        // Resetting to the setup pose first stops bones keyed only by the previous animation from
        // holding their last values once the new one takes over.
        skeleton.setToSetupPose();
        state.setAnimation(0,name,true);
    }
}
