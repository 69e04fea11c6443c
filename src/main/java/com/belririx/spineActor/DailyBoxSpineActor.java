/*
 * Spine actor that plays "2" once on track 0 and renders through its own polygon batch. It places
 * the skeleton at the actor's x and y on every draw, so moving the actor moves the skeleton.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class DailyBoxSpineActor  extends SpineActor{
    float countTime;
    public DailyBoxSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        skeleton=new Skeleton(skeletonData);
        stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.setAnimation(0,"2",false);
        countTime=5;

    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
        // The stage batch is ended before the polygon batch begins and restarted afterwards,
        // because two batches cannot draw at once. The caller expects its batch to be active again
        // when draw returns.
        batch.end();
        polygonSpriteBatch.setProjectionMatrix(batch.getProjectionMatrix());
        polygonSpriteBatch.setTransformMatrix(batch.getTransformMatrix());
        polygonSpriteBatch.begin();
        skeleton.getColor().a =parentAlpha;
        skeleton.setPosition(getX(),getY());

        renderer.draw(polygonSpriteBatch, skeleton);
        polygonSpriteBatch.end();
        batch.begin();

    }
}
