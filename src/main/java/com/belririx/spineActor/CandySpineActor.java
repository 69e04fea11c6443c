/*
 * Spine actor that replays "animation3" with a random pause of 4 to 8 seconds between runs. The
 * constructor sets no animation, so nothing plays until updateAnimation is first called. That call
 * queues a delayed play on the actor's action list. When the play completes, the listener calls
 * updateAnimation again, which forms a repeating cycle.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class CandySpineActor extends SpineActor {
    public CandySpineActor (SkeletonRenderer renderer, PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData) {
        super(renderer, polygonSpriteBatch);
        skeleton=new Skeleton(skeletonData);
        AnimationStateData stateData=new AnimationStateData(skeletonData);
        state=new AnimationState(stateData);
        state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
            @Override
            public void event(int trackIndex, Event event) {

            }

            @Override
            public void complete(int trackIndex, int loopCount) {
                // Each completion queues exactly one new delayed replay. Because the animation is
                // set non-looping, this fires once per play rather than every frame.
                updateAnimation();
            }

            @Override
            public void start(int trackIndex) {

            }

            @Override
            public void end(int trackIndex) {

            }
        });
    }


    public void updateAnimation(){
        final Action run=Actions.run(new Runnable() {
            @Override
            public void run() {
                skeleton.setToSetupPose();
                state.setAnimation(0,"animation3",false);
            }
        });
        // A new delay is drawn on every call, for example 5.3 seconds in one cycle and 7.9 in the
        // next. The single-step sequence only wraps that delay.
        Action delay=Actions.delay(MathUtils.random(4f,8f),run);
        Action sequence =Actions.sequence(delay);
        addAction(sequence);
    }

}
