/*
 * Loops "animation" from construction. updateAnimation switches to a single run of "animation2"
 * from the setup pose, and nothing here brings back the loop after that run.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class JinduSpineActor extends SpineActor {

	public JinduSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch, SkeletonData skeletonData) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "animation", true);
	}

	public void updateAnimation() {
		skeleton.setToSetupPose();
		// Not looped, so repeated calls are needed to play "animation2" again.
		state.setAnimation(0, "animation2", false);
	}

}
