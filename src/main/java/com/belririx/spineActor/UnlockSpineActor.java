/*
 * Loops animation "1" on track 0 from construction, and the actor is visible from the start. The
 * class has no methods beyond the constructor, so callers can only add, move or remove the actor,
 * and nothing here stops the loop.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class UnlockSpineActor extends SpineActor {
    public UnlockSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData createSpineGameData) {
        super(renderer,polygonSpriteBatch);

        AnimationStateData animationStateData = new AnimationStateData(createSpineGameData);

        skeleton = new Skeleton(createSpineGameData);

        animationStateData = new AnimationStateData(createSpineGameData);
        state = new AnimationState(animationStateData);
        state.setAnimation(0, "1", true);
    }
}
