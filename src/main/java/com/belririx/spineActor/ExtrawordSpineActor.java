/*
 * Spine actor that keeps its skeleton data so updateAnimation can check that a name exists before
 * playing it. It starts by playing "2" once, with the skeleton at (480, 0).
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public  class ExtrawordSpineActor extends SpineActor {
    AnimationStateData stateData;
    SkeletonData skeletonData;
    public ExtrawordSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        this.skeletonData=skeletonData;
        skeleton=new Skeleton(skeletonData);
        skeleton.setPosition(480,0);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"2",false);
    }

    public  void  updateAnimation(final String animationName){
        skeleton.setToSetupPose();
        // Spine's setAnimation throws for an unknown name. With this check, an unknown name
        // instead leaves the current track playing, although the pose was already reset above.
        if (skeletonData.findAnimation(animationName)!=null){
            state.setAnimation(0,animationName,false);
        }
    }

}
