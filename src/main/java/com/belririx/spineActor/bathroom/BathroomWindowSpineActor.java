/*
 * Animates a bathroom window Spine skeleton. Clip "1" plays once with a fixed length of one
 * second, and the completion listener schedules the same clip again after half a second. The
 * window therefore keeps cycling until stopAnimation or another updateAnimation call clears the
 * pending action. Other clips loop or play once depending on times.
 */
package com.belririx.spineActor.bathroom;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.spineActor.SpineActor;

public class BathroomWindowSpineActor extends SpineActor {
    String states = null;
    int times;
    Animation animation;
    public BathroomWindowSpineActor(SkeletonRenderer skeletonRenderer, PolygonSpriteBatch batch,SkeletonData skeletonData) {//传入 SkeletonRenderer PolygonSpriteBatch即可
        super(skeletonRenderer, batch);
        AnimationStateData stateData;

        skeleton = new Skeleton(skeletonData);
        skeleton.setPosition(0, 0);

        stateData = new AnimationStateData(skeletonData);

        state = new AnimationState(stateData);

        state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
            @Override
            public void start(int i) {

            }

            @Override
            public void end(int i) {

            }

            @Override
            public void complete(int i, int i1) {
                // Replaying through updateAnimation instead of looping the track puts a 0.5 s
                // pause between cycles.
                if (states.equals("1")){//开关窗
                    addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            updateAnimation("1",999999999);
                        }
                    })));
                }
            }

            @Override
            public void event(int i, Event event) {

            }
        });

    }
    public void updateAnimation(String states, int times) {
        clearActions();
        skeleton.setToSetupPose();
        state.clearTrack(0);
        animation = skeleton.getData().findAnimation(states);
        if (states.equals("1")) {
            state.setAnimation(0, states, false);
            // The time scale equals the clip length in seconds, so one play-through takes one
            // second whatever the clip's own length; a 2 s clip runs at scale 2.
            state.setTimeScale(animation.getDuration() / 1);
        }else{
            if (times > 99) {
                state.setAnimation(0, states, true);
            } else {
                state.setAnimation(0, states, false);
            }
            state.setTimeScale(1);
        }
        this.states = states;
        this.times = times;
    }

    public void stopAnimation(){
        // Clearing actions first cancels a queued restart; without it the window would start
        // cycling again half a second later.
        clearActions();
        skeleton.setToSetupPose();
        state.clearTrack(0);
    }

}
