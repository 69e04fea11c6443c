/*
 * Plays one named clip at a time, and ignores a name that the skeleton data does not define. The
 * data is kept in a field so that updateAnimation can check the name before calling setAnimation.
 * The constructor plays clip "2" unless a name is given.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class ShuffleSpineActor extends SpineActor {
	SkeletonData skeletonData;
	public ShuffleSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData){
		super(renderer,polygonSpriteBatch);
		this.skeletonData=skeletonData;
		skeleton=new Skeleton(skeletonData);
		AnimationStateData stateData=new AnimationStateData(skeletonData);
		state=new AnimationState(stateData);
		state.setAnimation(0, "2", false);
	}
	/**
	 * The chained constructor has already queued "2", and updateAnimation replaces it right away
	 * when the given name exists. If it does not exist, "2" stays.
	 */
	public ShuffleSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData,String animation){
		this(renderer,polygonSpriteBatch, skeletonData);
		updateAnimation(animation);
	}
	public void updateAnimation(String animation){
		skeleton.setToSetupPose();
		// For an unknown name, the pose is still reset to setup, but the current track entry is
		// left as it was.
		if(skeletonData.findAnimation(animation)!=null){
			state.setAnimation(0, animation, false);
		}
	}

}
