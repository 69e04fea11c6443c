/*
 * Replays one non-looping clip every PAUSE_TIME seconds and hides the actor each time the clip
 * completes. act counts pauseTime down, and when it goes below zero it shows the actor, restarts
 * "animation" from the setup pose and reloads the countdown. Because pauseTime starts at 0, the
 * first act call restarts the clip right away.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class PifuKuangSpineActor extends SpineActor{
	/**
	 * Seconds between restarts. If the clip is longer than this, it is restarted before it
	 * completes and the hide never happens.
	 */
	private static final float PAUSE_TIME=4;
	float pauseTime=0;
	public PifuKuangSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData){
		super(renderer, polygonSpriteBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new Skeleton(skeletonData);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "animation", false);
		state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
			
			@Override
			public void event(int trackIndex, Event event) {
				
			}
			
			@Override
			public void end(int trackIndex) {
				
			}
			
			@Override
			public void complete(int trackIndex, int loopCount) {
				// The completion hide lasts until act's next restart makes the actor visible
				// again.
				setVisible(false);
			}
			
			@Override
			public void start(int trackIndex) {
				
			}
		});
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		pauseTime-=delta;
		// With delta 0.016, pauseTime goes from 0 to -0.016 on the first frame, which triggers a
		// restart and sets it to 4. The next restart comes about 250 frames later.
		if(pauseTime<0){
			setVisible(true);
			skeleton.setToSetupPose();
			state.setAnimation(0, "animation", false);
			pauseTime=PAUSE_TIME;
		}
	}

}
