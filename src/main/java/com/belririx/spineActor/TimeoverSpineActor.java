/*
 * Loops "over" on track 0 from construction, with the skeleton placed at x 480, y 0. The actor is
 * never hidden, and nothing here changes or stops the animation, so it plays whenever the actor is
 * drawn.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class TimeoverSpineActor extends SpineActor {


    public TimeoverSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData createSpineGameData) {
        super(renderer,polygonSpriteBatch);
        AnimationStateData animationStateData = new AnimationStateData(createSpineGameData);
        skeleton = new Skeleton(createSpineGameData);
        skeleton.setPosition(480,0);
        animationStateData = new AnimationStateData(createSpineGameData);
        state = new AnimationState(animationStateData);
        state.setAnimation(0, "over", true);
    }
}
