/*
 * Plays the "jinbi" clip once each time it is triggered. The actor is hidden at construction, and
 * updateAnimation shows it and restarts the clip from the setup pose.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class SlotSpineActor extends SpineActor {
	
	public SlotSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData){
		super(renderer, polygonSpriteBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new Skeleton(skeletonData);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "jinbi", false);
		// The constructor's clip still runs while hidden, so the first visible play comes from
		// updateAnimation.
		setVisible(false);
	}
	
	public void updateAnimation(){
		setVisible(true);
		skeleton.setToSetupPose();
		state.setAnimation(0, "jinbi", false);
	}

}
