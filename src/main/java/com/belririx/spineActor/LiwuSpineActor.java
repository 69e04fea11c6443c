/*
 * Replays "animation2" on a timer. The constructor loops it with the skeleton at x 480. act counts
 * countTime down by each frame's delta and restarts the animation once from the setup pose
 * whenever the count drops below zero. The first restart comes after about 1 second, and later
 * ones about every 2 seconds.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class LiwuSpineActor extends SpineActor {
	float countTime = 1;

	public LiwuSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch, SkeletonData skeletonData) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(480, 0);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "animation2", true);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		countTime -= delta;
		if (countTime < 0) {
			// Reset to 2 rather than having 2 added, so leftover delta is dropped; for example,
			// countTime 0.1 with delta 0.3 goes to -0.2 and then straight to 2.
			countTime = 2;
			updateAnimation();
		}
	}
	/**
	 * Package-private, so it is reached from act or from classes in this package.
	 */
	void updateAnimation() {
		skeleton.setToSetupPose();
		state.setAnimation(0, "animation2", false);
	}
}
