/*
 * Plays named one-shot animations on demand and reports back through a listener once one finishes.
 * The constructor starts clip "2" with the marker screenIs at -1, which keeps that first
 * completion silent. updateAnimation stores a screen number and a clip name, and the completion
 * callback queues a 0.3 second delayed call that hands the stored number to onFinished.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.spineAcorInterface.MubuSpineActorListener;

public class MubuSpineActor extends SpineActor {
	/**
	 * Screen number reported on completion; -1 means nothing is reported.
	 */
	int screenIs;
	public MubuSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData,final MubuSpineActorListener mubuSpineActorListener){
		super(renderer,polygonSpriteBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(480, 0);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "2", false);
		// The callback is run from state.update inside act, so it fires during stage updates and
		// not at the moment the clip is set.
		state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
			
			@Override
			public void event(int trackIndex, Event event) {
				
			}
			
			@Override
			public void end(int trackIndex) {
				
			}
			
			@Override
			public void complete(int trackIndex, int loopCount) {
				
				if (screenIs != -1) {
					addAction(Actions.sequence(Actions.delay(0.3f),Actions.run(new Runnable() {
						
						@Override
						public void run() {
							// screenIs is read when the delayed runnable runs, not when the clip
							// completed, so a second updateAnimation call within the 0.3 seconds
							// changes the reported number.
							mubuSpineActorListener.onFinished(screenIs);
						}
					})));
				}
			}
			
			@Override
			public void start(int trackIndex) {
				
			}
		});
		
		// Assigned after the listener is attached, which is harmless because the listener only
		// runs from a later act call.
		screenIs=-1;
	}
	/**
	 * Switching to a screen value other than -1 enables the completion report. The setup pose
	 * reset stops bones left over from the previous clip from showing in the new one.
	 */
	public void updateAnimation(String screen,int screenOn){
		setVisible(true);
		this.screenIs=screenOn;
		skeleton.setToSetupPose();
		state.setAnimation(0, screen, false);
	}

}
