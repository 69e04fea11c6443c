/*
 * Drives a skeleton through intro, loop and ending animations and reports a coin value through
 * GameData. updateAnimation plays a named animation once and records in animationIs which
 * follow-up the completion listener takes. begain leads to looping play and begain2 to looping
 * play2. end3 or end2 copy the value from setAddValue into GameData.instance.coinBuffer and set
 * isCoinAdded, which getIsCoinAdded exposes.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.data.GameData;
import com.belririx.spineAcorInterface.SpineActorListener;

public class  LaganSpineActor extends SpineActor{
	public int animationIs;
	/**
	 * Set by setAddValue and read only when an ending completes, so a value set any time before
	 * that completion is the one written.
	 */
	private int addValue;
	private boolean isValueEnded=false;
	/**
	 * Never reset in this class, so once an ending completes, getIsCoinAdded keeps returning true.
	 */
	private boolean isCoinAdded=false;
	public LaganSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch, SkeletonData skeletonData,final SpineActorListener lagangApi) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		skeleton.setToSetupPose();
		state.setAnimation(0, "idle", false);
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
					// Resetting to -1 first stops the looping play that follows from re-entering
					// this branch on every loop.
					if(animationIs==0){
						animationIs=-1;
						state.setAnimation(0, "play", true);
					}
					// animationIs stays 1, so any further completion writes addValue again; this
					// is an assignment, not an addition, so repeating it leaves coinBuffer
					// unchanged.
					if(animationIs==1){
						System.out.println("coinBuffer = "+addValue );
						GameData.instance.coinBuffer=addValue;
						isCoinAdded=true;
					}
					if(animationIs==3){
						animationIs=-1;
						// Unlike the branch for 0, this branch resets the pose before play2
						// starts.
						skeleton.setToSetupPose();
						state.setAnimation(0, "play2", true);
					}
					if(animationIs==4){
						System.out.println("coinBuffer = "+addValue);
						GameData.instance.coinBuffer=addValue;
						isCoinAdded=true;
					}
					
				}
			});
		
		// Set after the listener is attached, so completion of the opening idle run matches no
		// branch.
		animationIs=-1;
	}
	public boolean getIsCoinAdded(){
		return isCoinAdded;
	}
	public void setAddValue(int value){
		System.out.println("value = "+value);
		addValue=value;
	}
	public void updateAnimation(String type) {
		skeleton.setToSetupPose();
		
		state.setAnimation(0, type, false);
		// The two if chains are separate, so each name sets at most one code. For example,
		// "begain2" skips the first chain and sets 3, while "idle" sets none and keeps the
		// previous code.
		if(type.equals("begain")){
			animationIs=0;
			
		}else if(type.equals("end3")){
			animationIs=1;
		}
		if(type.equals("begain2")){
			animationIs=3;
			
		}else if(type.equals("end2")){
			animationIs=4;
		}
	}
}
