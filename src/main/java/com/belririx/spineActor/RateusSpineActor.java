/*
 * Loops a single clip named "animation", with the skeleton placed at (480, 0) until
 * SpineActor.draw replaces that position with the actor's own.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class RateusSpineActor extends SpineActor {
	float countTime=0;
	/**
	 * Two-second value copied into countTime at the end of the constructor.
	 */
	private static final float COUNT_TIME=2;
	public RateusSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData){
		super(renderer,polygonSpriteBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(480, 0);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "animation", true);
		countTime=COUNT_TIME;
	}

}
