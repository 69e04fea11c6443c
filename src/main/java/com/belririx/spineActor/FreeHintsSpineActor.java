/*
 * Wraps a skeleton whose animation is chosen later by name. The constructor builds the skeleton
 * and state but sets no animation. updateAnimation loops a named animation only when the stored
 * skeleton data contains it.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class FreeHintsSpineActor extends SpineActor{
	/**
	 * Kept so that updateAnimation can check names against it.
	 */
	SkeletonData skeletonData;
	public FreeHintsSpineActor(SkeletonRenderer renderer,
			PolygonSpriteBatch batch, SkeletonData skeletonData) {
		super(renderer, batch);
		skeleton = new Skeleton(skeletonData);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		this.skeletonData = skeletonData;
		state = new AnimationState(stateData);
	}
	public void updateAnimation(String name) {
		skeleton.setToSetupPose();
		// An unknown name leaves track 0 as it was, even though the pose has already been reset.
		if(skeletonData.findAnimation(name)!=null){
			state.setAnimation(0, name, true);
		}
	}
}
