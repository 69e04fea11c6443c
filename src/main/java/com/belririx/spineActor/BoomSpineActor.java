/*
 * Spine actor that plays "animation" once on track 0, with the skeleton placed at (375, 775), and
 * replays it on demand through updateAnimation.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class BoomSpineActor extends SpineActor {
    public BoomSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        // The position is set on the skeleton, not the actor, and this class does not move it
        // afterwards.
        skeleton.setPosition(375,775);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"animation",false);

    }
    /**
     * Shows the actor and then restarts from the setup pose, so one instance can be reused for
     * repeated plays after being hidden.
     */
    public void  updateAnimation(){
        setVisible(true);
        skeleton.setToSetupPose();
        state.setAnimation(0,"animation",false);
    }
}
