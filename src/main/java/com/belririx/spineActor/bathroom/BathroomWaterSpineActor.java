/*
 * Plays named clips on a water Spine skeleton and takes no action when a clip completes. Each
 * updateAnimation call resets the skeleton to setup pose, clears track 0 and starts the clip,
 * looping it only when times exceeds 99.
 */
package com.belririx.spineActor.bathroom;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.spineActor.SpineActor;

public class BathroomWaterSpineActor extends SpineActor {
    String states = null;
    int times;

    public BathroomWaterSpineActor(SkeletonRenderer skeletonRenderer, PolygonSpriteBatch batch, SkeletonData skeletonData) {//传入 SkeletonRenderer PolygonSpriteBatch即可
        super(skeletonRenderer, batch);
        AnimationStateData stateData;
        AnimationStateData mixData = new AnimationStateData(skeletonData);


        skeleton = new Skeleton(skeletonData);
        skeleton.setPosition(0, 0);

        stateData = new AnimationStateData(skeletonData);

        mixData.setDefaultMix(1);

        state = new AnimationState(stateData);


        state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
            @Override
            public void start(int track) {

            }

            @Override
            public void end(int i) {

            }

            @Override
            public void complete(int trackIndex, int loopCount) {
            }

            @Override
            public void event(int i, Event event) {

            }
        });

    }

    /**
     * Every call starts from the setup pose, so bone positions from the previous clip never carry
     * into the next one. A times of 100 or more loops the clip; any other value plays it once.
     */
    public void updateAnimation(String states, int times) {
        skeleton.setToSetupPose();
        state.clearTrack(0);
        if (times > 99) {
            state.setAnimation(0, states, true);
        } else {
            state.setAnimation(0, states, false);
        }
        this.states = states;
        this.times = times;
    }

    /**
     * Same reset as updateAnimation without starting a new clip, which leaves the skeleton in its
     * setup pose.
     */
    public void stopAnimation(){
        skeleton.setToSetupPose();
        state.clearTrack(0);
    }



}
