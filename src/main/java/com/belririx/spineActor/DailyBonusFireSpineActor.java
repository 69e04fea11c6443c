/*
 * Spine actor for a one-shot "fire" animation. It starts hidden, and each updateAnimation call
 * shows it and plays "fire" once from the setup pose.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class DailyBonusFireSpineActor extends SpineActor {
    public DailyBonusFireSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"fire",false);
        // Hidden on creation, and only updateAnimation makes it visible. Nothing in this class
        // hides it again after a play ends.
        setVisible(false);
    }
    public void  updateAnimation(){
        setVisible(true);
        skeleton.setToSetupPose();
        state.setAnimation(0,"fire",false);
    }
}
