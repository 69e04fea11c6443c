/*
 * Spine actor that starts "coins" once on track 0 and can switch to any named animation, looped or
 * not, through updateAnimation.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class BoxCoinSpineActor extends SpineActor {
    public BoxCoinSpineActor (SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"coins",false);
    }

    /**
     * Shows the actor, resets to the setup pose and starts animationName, with isLoop deciding
     * whether it repeats. For example, ("coins", true) turns the one-shot opening animation into a
     * loop.
     */
    public void  updateAnimation(final String animationName, final boolean isLoop){
        setVisible(true);
        skeleton.setToSetupPose();
        state.setAnimation(0,animationName,isLoop);
    }

}
