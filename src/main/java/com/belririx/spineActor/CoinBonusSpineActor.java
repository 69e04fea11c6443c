/*
 * Spine actor that sets up "1" on track 0 but starts hidden. updateAnimation shows it and replays
 * "1" once from the setup pose.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class CoinBonusSpineActor extends SpineActor {
    public CoinBonusSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"1",false);
        // Only updateAnimation makes this actor visible.
        setVisible(false);
    }

    /**
     * The setup-pose reset makes every call replay "1" from a clean pose.
     */
    public void  updateAnimation(){
        setVisible(true);
        skeleton.setToSetupPose();
        state.setAnimation(0,"1",false);
    }
}
