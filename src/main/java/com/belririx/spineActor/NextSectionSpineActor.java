/*
 * Runs a two-stage animation: clip "1" and then clip "3", with a listener callback after each.
 * updateAnimationShou starts the chain. When "1" completes, the listener calls onFinishedShou and
 * starts "3" through updateAnimationHui, and when "3" completes it calls onFinishedHui. The states
 * field records which clip is active, so the one completion callback can tell the stages apart.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.spineAcorInterface.NextSectionSpineActorListener;

public class NextSectionSpineActor extends SpineActor {
	 /**
	  * Holds the name of the clip last started on track 0 ("1" or "3"); completion handling
	  * compares against it by value with equals.
	  */
	 String states=null;
	public NextSectionSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData,final NextSectionSpineActorListener spineActorListener){
		super(renderer,polygonSpriteBatch);
		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(0, 0);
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
				
				if (states.equals("1")) {
					spineActorListener.onFinishedShou();
					// Starting "3" from inside the completion callback chains the second stage
					// straight after the first with no frame in between.
					updateAnimationHui();
				}else if(states.equals("3")){
					spineActorListener.onFinishedHui();
				}
			}
			
			@Override
			public void start(int trackIndex) {
				
			}
		});
	}
	/**
	 * Clearing the track before setting the new clip drops the previous entry, so the new clip
	 * starts alone and is not mixed with the old one.
	 */
	public void updateAnimationShou(){
		setVisible(true);
		skeleton.setToSetupPose();
		state.clearTrack(0);
		state.setAnimation(0, "1", false);
		states=new String("1");
	}
	/**
	 * Can also be called directly to skip stage "1"; completing "3" then reports only
	 * onFinishedHui.
	 */
	public void updateAnimationHui(){
		skeleton.setToSetupPose();
		state.clearTrack(0);
		state.setAnimation(0, "3", false);
		states=new String("3");
	}
}
