/*
 * Plays a one-shot "coins" animation and hides the actor when it completes. updateAnimation shows
 * the actor, resets the pose and starts "coins" once. The listener's complete callback then calls
 * setVisible(false), so each update shows a single pass.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class JinbiSpineActor extends SpineActor {

	public JinbiSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch, SkeletonData skeletonData) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);

		// Runs before the listener is added and makes the actor visible, so the constructor must
		// hide it again at the end.
		updateAnimation();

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
				// Each run ends with the actor hidden, so it must be shown again through
				// updateAnimation.
				setVisible(false);
			}
		});
		// Hides the actor even though a run is queued; callers show it by calling updateAnimation.
		this.setVisible(false);
	}

	public void updateAnimation() {
		this.setVisible(true);
		skeleton.setToSetupPose();
		state.setAnimation(0, "coins", false);
	}

}
