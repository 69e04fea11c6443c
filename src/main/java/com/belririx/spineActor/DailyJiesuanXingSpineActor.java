/*
 * Spine actor with the same (480, 0) placement and "animation" name as DailyJiesuanSpineActor, but
 * it plays only once. It starts hidden, and updateAnimation shows it and replays from the setup
 * pose.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class DailyJiesuanXingSpineActor extends SpineActor {
    public DailyJiesuanXingSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        skeleton.setPosition(480,0);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"animation",false);
        // Stays hidden until the first updateAnimation call.
        setVisible(false);
    }
    public  void updateAnimation(){
        setVisible(true);
        skeleton.setToSetupPose();
        state.setAnimation(0,"animation",false);
    }
}
