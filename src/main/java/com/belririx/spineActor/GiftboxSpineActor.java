/*
 * Loops the "1" animation on track 0 from construction onward, with the skeleton left at its
 * default position. The class adds no method to switch or restart the animation.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class GiftboxSpineActor extends SpineActor {

	public GiftboxSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch, SkeletonData skeletonData) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "1", true);

	}

}
