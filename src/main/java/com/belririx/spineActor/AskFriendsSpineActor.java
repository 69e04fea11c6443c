/*
 * Spine actor that builds its own skeleton and animation state from the given data and starts
 * animation "2" once on track 0. Callers can replay any named animation once through
 * updateAnimation.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class AskFriendsSpineActor extends SpineActor {

    public AskFriendsSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"2",false);
    }
    public void  updateAnimation(String name){
        // Resetting to the setup pose first keeps keys left by the previous animation from
        // carrying into the new one.
        skeleton.setToSetupPose();
        state.setAnimation(0,name,false);
    }
}
