/*
 * Loops "extra1" and lets updateAnimation freeze it. The acted flag starts true, act forwards to
 * the inherited act only while the flag is true, and updateAnimation clears it.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class JinbiLightSpineActor extends SpineActor{
	/**
	 * Nothing in this class sets the flag back to true, so a freeze lasts for the actor's
	 * lifetime.
	 */
	boolean acted;
	public JinbiLightSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch, SkeletonData skeletonData) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "extra1", true);
		acted = true;
	}
	public void updateAnimation() {
		acted = false;
	}
	@Override
	public void act(float delta) {
		// While the actor is frozen, everything the inherited act does is skipped, not only the
		// animation step.
		if(acted)
			super.act(delta);
	}
	
}
