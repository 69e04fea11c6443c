/*
 * Spine actor that plays "animation2" once at construction and switches to named animations
 * through updateAnimation. Of those, only "animation3" loops.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class DownloadjiantouSpineActor extends SpineActor {
    public DownloadjiantouSpineActor (SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        skeleton.setPosition(0,0);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"animation2",false);

    }

    public void  updateAnimation(String animationName){
        skeleton.setToSetupPose();
        // The loop flag comes from the name: "animation3" repeats and any other name plays once. A
        // null name throws NullPointerException at equals.
        state.setAnimation(0,animationName,animationName.equals("animation3"));
    }
}
