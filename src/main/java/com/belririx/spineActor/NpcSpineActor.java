/*
 * Replays one randomly chosen clip on a timer. At construction the clip name is fixed as "1" or
 * "2" with even odds and played once. act counts countTime down and replays the same clip each
 * time it goes below zero, then waits ten seconds. Calling setVisible sets the wait to two
 * seconds.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class NpcSpineActor extends SpineActor {
	/**
	 * Chosen once in the constructor and reused for every replay, so an actor never switches
	 * clips.
	 */
	String choice;
	float countTime;
	public NpcSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData){
		super(renderer, polygonSpriteBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(480, 0);
		stateData = new AnimationStateData(skeletonData);
		countTime=3;
		state = new AnimationState(stateData);
		choice = MathUtils.randomBoolean()?"1":"2";
		state.setAnimation(0, choice, false);
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Any visibility change, true or false, sets the countdown to 2 seconds. For example,
		// showing the actor replays its clip about 2 seconds later and then every 10 seconds after
		// that.
		countTime=2;
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		countTime-=delta;
		if(countTime<0){
			// Reloading with 10 before replaying keeps the gap between plays fixed, no matter what
			// countTime was set to before.
			countTime=10;
			skeleton.setToSetupPose();
			state.setAnimation(0, choice, false);
		}
	}
	
	@Override
	public void addAction(Action action) {
		super.addAction(action);
		// Each added action also prints "1" to standard output.
		System.out.println("1");
	}
	
	

}
