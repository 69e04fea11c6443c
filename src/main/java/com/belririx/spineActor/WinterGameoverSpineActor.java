/*
 * Plays "animation" once at construction and, on request, switches to "animation2", first once and
 * then looping. status links the two steps: updateAnimation sets it to 1, and the listener acts on
 * completions only while it is 1.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class WinterGameoverSpineActor extends SpineActor {
    /**
     * Stays 0 until updateAnimation runs. It is public, so outside code can also set it and change
     * what the listener does.
     */
    public int status = 0;

    public WinterGameoverSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch, SkeletonData createSpineGameData) {
        super(renderer,polygonSpriteBatch);
        AnimationStateData animationStateData = new AnimationStateData(createSpineGameData);
        skeleton = new Skeleton(createSpineGameData);
        animationStateData = new AnimationStateData(createSpineGameData);
        state = new AnimationState(animationStateData);
        state.setAnimation(0, "animation", false);
        state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
            @Override
            public void start(int trackIndex) {

            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                // While status is still 0, the opening "animation" completes with no new animation
                // set.
                if(status==1){
                    skeleton.setToSetupPose();
                    state.setAnimation(0, "animation2", true);
                }
            }

            @Override
            public void end(int trackIndex) {

            }

            @Override
            public void event(int trackIndex, Event event) {

            }
        });
    }

    public void updateAnimation() {
        status=1;
        skeleton.setToSetupPose();
        state.setAnimation(0, "animation2", false);
    }
}
