/*
 * Plays a one-shot skeleton animation and reports its completion to a MubuSpineActorListener. The
 * constructor plays "3" once and leaves screenIs at -1, which suppresses the callback.
 * updateAnimation(n) stores n in screenIs, shows the actor, resets the pose and plays "1" once, so
 * onFinished receives n when that run completes.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.spineAcorInterface.MubuSpineActorListener;

public class FangyeSpineActor extends SpineActor{
	public int animationIs;
	public int screenIs;
	public FangyeSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch,
			SkeletonData skeletonData,final MubuSpineActorListener spineActorListener) {
		super(renderer, batch);
		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(480, 0);
		AnimationStateData  stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "3", false);
		state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
			@Override
			public void start(int trackIndex) {
			}
			
			@Override
			public void event(int trackIndex, Event event) {
			}
			
			@Override
			public void end(int trackIndex) {
			}
			
			@Override
			public void complete(int trackIndex, int loopCount) {
				// A value of -1 means no pending screen, so completion of the opening "3" run
				// never calls onFinished.
				if(screenIs!=-1){
					spineActorListener.onFinished(screenIs);
				}
			}
		});
		// Set after the listener is registered and before any update, so the opening run stays
		// silent.
		screenIs =-1;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
	}
	/**
	 * The caller picks the value passed to onFinished; passing -1 plays the animation with no
	 * callback.
	 */
	public void updateAnimation(int isScreen) {
		screenIs = isScreen;
		this.setVisible(true);
		skeleton.setToSetupPose();
		state.setAnimation(0, "1", false);
	}
}
