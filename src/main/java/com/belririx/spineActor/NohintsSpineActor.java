/*
 * Loops the "hints2" clip from construction and switches to looping "hints" when updateAnimation
 * is called.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class NohintsSpineActor extends SpineActor {
	
	public NohintsSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData){
		super(renderer, polygonSpriteBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new Skeleton(skeletonData);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "hints2", true);
	}
	
	public void updateAnimation(){
		// Resetting to the setup pose first keeps bone values keyed only by "hints2" from staying
		// on screen under "hints".
		skeleton.setToSetupPose();
		state.setAnimation(0, "hints", true);
	}

}
