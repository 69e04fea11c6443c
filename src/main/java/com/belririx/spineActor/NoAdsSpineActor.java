/*
 * Shows a single looping clip named "asd", with the skeleton first placed at (480, 0).
 * SpineActor.draw copies the actor's own position onto the skeleton, so that placement only holds
 * until the first draw.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class NoAdsSpineActor extends SpineActor {
	
	public NoAdsSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData){
		super(renderer,polygonSpriteBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(480, 0);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "asd", true);
	}

}
