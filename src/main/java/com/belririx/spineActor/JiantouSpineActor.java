/*
 * Loops animation "1" with the skeleton at x 480 from construction. updateAnimation resets the
 * pose and replaces it with any named animation, which also loops.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class JiantouSpineActor extends SpineActor {
	float pauseTime = -1;
	int animationState;

	public JiantouSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch, SkeletonData skeletonData) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(480, 0);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "1", true);
		animationState = 0;
	}

	public void updateAnimation(String string) {
		skeleton.setToSetupPose();
		// The name is passed straight through without checking it against the skeleton data, so
		// callers must pass an animation that the data defines.
		state.setAnimation(0, string, true);
	}
}
