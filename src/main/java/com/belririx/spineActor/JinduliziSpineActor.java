/*
 * Loops animation "1" on track 0 with the skeleton at x 480 from construction. The class exposes
 * no way to switch or restart the animation.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class JinduliziSpineActor extends SpineActor{

	public JinduliziSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch,
			SkeletonData skeletonData) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		// The position is set before the state is built, so the first drawn frame already uses x
		// 480.
		skeleton.setPosition(480, 0);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "1", true);
	}
	
}
