/*
 * Holds a one-shot animation at x 480 that starts hidden. The constructor queues "animation" once
 * and hides the actor. updateAnimation shows the actor, resets the pose and restarts the same
 * animation from its beginning.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class JiesuanWinSpineActor extends SpineActor {

	public JiesuanWinSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch, SkeletonData skeletonData) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(480, 0);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "animation", false);
		// Hidden at construction, so nothing is seen until updateAnimation shows the actor and
		// restarts the run.
		this.setVisible(false);
	}
	public void updateAnimation() {
		this.setVisible(true);
		skeleton.setToSetupPose();
		state.setAnimation(0, "animation", false);
	}
}
