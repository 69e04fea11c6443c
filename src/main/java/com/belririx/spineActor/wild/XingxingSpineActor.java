/*
 * Plays named clips on track 0 for a second story actor and tells the story listener only when the
 * "5_3a" clip completes. updateAnimation records the clip name so that the completion callback can
 * tell which clip ended. No default mix is set here, so clip changes are not cross-faded.
 */
package com.belririx.spineActor.wild;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.spineAcorInterface.StorySpineActorListener;
import com.belririx.spineActor.SpineActor;

/**
 * Monkey of the wild story's last section: 5_4 after a right answer, 5_3a after a wrong one. The
 * end of 5_3a is reported; the right answer's ending runs through the character actor.
 */
public class XingxingSpineActor extends SpineActor {
    /**
     * Name of the last clip started. The completion check calls equals on it.
     */
    String states = null;
    /**
     * Repeat count passed to the last updateAnimation call.
     */
    int times;

    public XingxingSpineActor(SkeletonRenderer skeletonRenderer, PolygonSpriteBatch batch, SkeletonData skeletonData,
                              final StorySpineActorListener spineActorListener) {//传入 SkeletonRenderer PolygonSpriteBatch即可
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
            public void complete(int trackIndex, int loopCount) {
                // The check uses only the name, so a looping "5_3a" would notify again on every
                // pass.
                if (states.equals("5_3a")) {
                    spineActorListener.onFinished();
                }
            }

            @Override
            public void event(int i, Event event) {

            }
        });

    }

    public void updateAnimation(Boolean resetPose, String states, int times) {
        if (resetPose) {
            skeleton.setToSetupPose();
            state.clearTrack(0);
        }
        if (times > 99) {
            state.setAnimation(0, states, true);
        } else {
            state.setAnimation(0, states, false);
        }
        // The parameter hides the field, so this. is needed to store the name for the completion
        // check.
        this.states = states;
        this.times = times;
    }

    public void stopAnimation() {
        skeleton.setToSetupPose();
        state.clearTrack(0);
    }
}
