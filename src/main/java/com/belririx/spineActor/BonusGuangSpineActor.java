/*
 * Spine actor that creates its skeleton and animation state from the supplied data and loops
 * "guang" on track 0 indefinitely. It offers no method to change the animation, so callers work
 * with it only through inherited actor methods.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class BonusGuangSpineActor extends SpineActor {

    public BonusGuangSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"guang",true);
    }
}
