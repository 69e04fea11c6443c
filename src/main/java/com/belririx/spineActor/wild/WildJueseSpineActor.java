/*
 * Drives one story character through numbered stages on track 0. updateAnimation starts a clip and
 * records its name and repeat count. Each completion reaches the listener built in the
 * constructor, which first lets countDown replay or advance an "N_1" stage and otherwise reports
 * the end of certain final clips to the story listener. The stage name and count are shared
 * between these calls, so a clip must be started through updateAnimation for the completion
 * handling to see it.
 */
package com.belririx.spineActor.wild;

import com.belririx.spineAcorInterface.StorySpineActorListener;

import com.belririx.spineActor.SpineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;

/**
 * Plays story clips on track 0 and steps through numbered stages as each clip completes.
 */
public class WildJueseSpineActor extends SpineActor {
    /**
     * Set from the skeleton data for the last clip started through updateAnimation.
     */
    public Animation label;
    /**
     * Plays still owed for the current "N_1" stage, lowered by one on each completion in
     * countDown.
     */
    public int remaining;
    /**
     * Name of the clip last started, and null until the first updateAnimation call.
     */
    public String states=null;

    public WildJueseSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch, SkeletonData skel, final StorySpineActorListener listener) {
        super(renderer, batch);
        skeleton = new Skeleton(skel);
        skeleton.setPosition(0, 0);
        AnimationStateData config = new AnimationStateData(skel);
        // Clips switched on track 0 cross-fade over 0.3 seconds unless a pair has its own mix.
        config.setDefaultMix(0.3f);
        state = new AnimationState(config);

        state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
            @Override
            public void start(int track) {}
            @Override
            public void event(int track, Event event) {}
            @Override
            public void end(int track) {}
            @Override
            public void complete(int track, int count) {
                // Only "N_1" stages are handled by countDown. Of the rest, the wrong-answer clips and
                // "chepeng" notify the listener. A null states throws here.
                if (!countDown()) {
                    if (states.equals("1_3")) {
                        listener.onFinished();
                    } else if (states.equals("2_3")) {
                        listener.onFinished();
                    } else if (states.equals("3_3a")) {
                        listener.onFinished();
                    } else if (states.equals("4_3a")) {
                        listener.onFinished();
                    } else if (states.equals("5_3")) {
                        listener.onFinished();
                    } else if (states.equals("chepeng")) {
                        listener.onFinished();
                    }
                }
            }
        });
    }
    
    /**
     * For an "N_1" stage, replays the clip until remaining reaches zero, then switches to the
     * endless "N_2a" loop. Returns false for every other stage. Example: remaining 3 gives three
     * plays, then "N_2a".
     */
    public boolean countDown() {
		// A starting count of 0 or less never equals 0 after the decrement, so such a stage keeps
		// replaying with an ever lower count.
		if (states.equals("1_1")) {
			remaining -= 1;
			
			if (remaining == 0)
			{
				// The count above 99 makes updateAnimation loop this clip. Its completions then go
				// through countDown and the listener without a match, so it plays until something
				// else replaces it.
				updateAnimation(false, "1_2a", 999999999);
			}
			else
				updateAnimation(false, "1_1", remaining);
			return true;
		}
		if (states.equals("2_1")) {
			remaining -= 1;
			if (remaining == 0)
			{
				updateAnimation(false, "2_2a", 999999999);
			}
			else
				updateAnimation(false, "2_1", remaining);
			return true;
		}
		if (states.equals("3_1")) {
			remaining -= 1;
			if (remaining == 0)
			{
				updateAnimation(false, "3_2a", 999999999);
			}
			else
				updateAnimation(false, "3_1", remaining);
			return true;
		}
		if (states.equals("4_1")) {
			remaining -= 1;
			if (remaining == 0)
			{
				updateAnimation(false, "4_2a", 999999999);
			}
			else
				updateAnimation(false, "4_1", remaining);
			return true;
		}
		if (states.equals("5_1")) {
			remaining -= 1;
			if (remaining == 0)
			{
				updateAnimation(false, "5_2a", 999999999);
			}
			else
				updateAnimation(false, "5_1", remaining);
			return true;
		}
    	return false;
    }
    
    public void setSkin(String txt) {
        skeleton.setSkin(txt);
    }

    public void stopAnimation() {
        skeleton.setToSetupPose();
        state.clearTrack(0);
    }

    public void onlyStopAnimation() {
        state.clearTrack(0);
    }

    /**
     * Stops pending actions first. The track is cleared only when reset is true. A loop count
     * above 99 makes the clip loop forever; 99 or less plays it once.
     */
    public void updateAnimation(Boolean reset, String animation, int loop) {
        clearActions();
        if (reset) {
            skeleton.setToSetupPose();
            state.clearTrack(0);
        }
        // more than 99 repetitions plays the animation as an endless loop
        if (loop > 99) 
        	state.setAnimation(0, animation, true);
        else
        	state.setAnimation(0, animation, false);
        // Starting a clip by name throws for an unknown name, so a failed call leaves label,
        // states and remaining at the previous stage.
        label = skeleton.getData().findAnimation(animation);
        states = animation;
        // Set last, so countDown reads this stage's name and count.
        remaining = loop;
    }
}
