/*
 * Plays "animation2" again and again, with a random pause between plays. The constructor sets no
 * clip, so nothing moves until updateAnimation is called. That call queues a delay of 4 to 8
 * seconds, after which the clip is scaled and started. The completion listener calls
 * updateAnimation again, which makes the cycle repeat for as long as the actor keeps acting.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class PlaneSpineActor extends SpineActor {
	/**
	 * Last looked-up "animation2", kept only to read its duration.
	 */
	Animation animation;
	public PlaneSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData){
		super(renderer, polygonSpriteBatch);
		skeleton = new Skeleton(skeletonData);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
			
			@Override
			public void event(int trackIndex, Event event) {
				
			}
			
			@Override
			public void end(int trackIndex) {
				
			}
			
			@Override
			public void complete(int trackIndex, int loopCount) {
				updateAnimation();
			}
			
			@Override
			public void start(int trackIndex) {
				
			}
		});
	}
	/**
	 * Actions.delay wraps the run action directly, so the outer sequence holds a single step: a
	 * random wait, then the clip start.
	 */
	public void updateAnimation(){
		
		addAction(Actions.sequence(Actions.delay(MathUtils.random(4f, 8f),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				skeleton.setToSetupPose();
				animation = skeleton.getData().findAnimation("animation2");
				
				// scale playback so the animation always takes about three seconds
				state.setTimeScale(animation.getDuration() / 3);
				// With a 6 second clip, the time scale is 6 / 3 = 2, so it plays in 3 seconds of
				// real time. The scale applies to the whole state and stays set after the clip
				// ends.
				state.setAnimation(0, "animation2", false);
				
			}
		}))));
		
	}
}
