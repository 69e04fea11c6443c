/*
 * Holds a skeleton with no animation until updateAnimation, which shows the actor, resets the pose
 * and loops "animation2" on track 0. Calling it again restarts the loop from the setup pose.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class JiangzhangSpineActor extends SpineActor{

	public JiangzhangSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch,
			SkeletonData skeletonData) {
		super(renderer, batch);
		skeleton = new Skeleton(skeletonData);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		// No animation is queued here, so nothing plays before the first update.
		state = new AnimationState(stateData);
	        
	}
	public void updateAnimation() {
		this.setVisible(true);
		skeleton.setToSetupPose();
		state.setAnimation(0, "animation2", true);
	}
}
