/*
 * Spine actor that loops "2" on track 0 and draws its skeleton itself. It pauses the stage batch
 * and renders through its own polygon batch. updateAnimation plays another named animation once.
 * The actor's bounds are set to (165, 325) with a size of 150 by 250, but draw pins the skeleton
 * at the origin.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class DailyBonusSpinSpineActor extends SpineActor{
    public DailyBonusSpinSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"2",true);
        setPosition(165,325);
        setWidth(150);
        setHeight(250);
    }

    public void updateAnimation(String animation){
        skeleton.setToSetupPose();
        state.setAnimation(0,animation,false);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // The caller's batch is ended before the polygon batch begins, since only one batch may
        // draw at a time. It is begun again at the end because the caller expects it to be active
        // on return.
        batch.end();
        polygonSpriteBatch.setProjectionMatrix(batch.getProjectionMatrix());
        polygonSpriteBatch.setTransformMatrix(batch.getTransformMatrix());
        polygonSpriteBatch.begin();
        // Only the alpha channel is set, taken from parentAlpha; the actor's own color is not
        // applied.
        skeleton.getColor().a =parentAlpha;
        skeleton.setPosition(0,0);

        renderer.draw(polygonSpriteBatch, skeleton);
        polygonSpriteBatch.end();
        batch.begin();
    }
}
