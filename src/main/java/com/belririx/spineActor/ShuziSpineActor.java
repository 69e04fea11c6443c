/*
 * Shows one digit as a Spine clip named after that digit, and reports a width per digit from a
 * fixed table. updateAnimation takes the index from the string's first character, and getWidth
 * returns the table entry for that index. The reported width therefore follows the last digit
 * shown, not the actor's stored width.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class ShuziSpineActor extends SpineActor {
	/**
	 * Widths indexed by the digit value 0 to 9.
	 */
	static final float[] WIDTH={34,24,35,34,37,34,34,35,34,34};
	int animationState=0;
	
	public ShuziSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData){
		super(renderer, polygonSpriteBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new Skeleton(skeletonData);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "0", false);
	}
	
	@Override
	public float getWidth() {
		
		// Before any update, animationState is 0, so the width is 34.
		return WIDTH[animationState];
	}
	
	public void updateAnimation(String shuZi){
		// A null or empty string leaves both the clip and the width unchanged.
		if (shuZi==null||shuZi.length()<1) {
			return;
		}
		// first character is a digit; its value indexes WIDTH
		animationState=shuZi.charAt(0)-48;
		setVisible(true);
		skeleton.setToSetupPose();
		state.setAnimation(0, shuZi, false);
	}

	

}
