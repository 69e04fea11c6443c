/*
 * Spine actor that loops "1" on track 0 from creation and lets callers switch to another named
 * animation, which also loops.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class DailyBonusDengpaoSpineActor extends SpineActor {
    public DailyBonusDengpaoSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"1",true);
    }
    /**
     * Unlike the one-shot update methods of the other actors here, the loop flag is fixed at true.
     * Every animation passed in therefore repeats until another call replaces it.
     */
    public void  updateAnimation(String animationName){
        skeleton.setToSetupPose();
        state.setAnimation(0,animationName,true);
    }
}
