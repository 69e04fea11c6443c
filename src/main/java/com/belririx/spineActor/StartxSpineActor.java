/*
 * Loops "animation" while hidden from construction, and is revealed at a given position as a
 * one-shot play of the same clip. updateAnimation moves the actor, shows it, and restarts the clip
 * without looping. That clip then completes and is cleared by SpineActor.act.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class StartxSpineActor extends SpineActor {
	
	public StartxSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData){
		super(renderer, polygonSpriteBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(480, 0);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "animation", true);
		setVisible(false);
	}
	
	public void updateAnimation(float x,float y){
		setPosition(x, y);
		setVisible(true);
		skeleton.setToSetupPose();
		// Looping is turned off here, unlike in the constructor, so each call plays the clip once
		// and stops on its last frame.
		state.setAnimation(0, "animation", false);
	}

	

}
