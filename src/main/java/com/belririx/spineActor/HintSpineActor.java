/*
 * Plays hint skeleton animations chosen either by theme or by name. The constructor plays "2"
 * once. updateAnimation(boolean) resets the pose and plays "1" when GameData.instance.themeIs is 0
 * or "3" for any other theme, looping only when isFirst is true. updateAnimation(String) plays a
 * named animation once if the data contains it.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.data.GameData;

public class HintSpineActor extends SpineActor {
	SkeletonData skeletonData;
	public HintSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch,
			SkeletonData skeletonData) {
		super(renderer, batch);
		this.skeletonData = skeletonData;
		skeleton = new Skeleton(skeletonData);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "2", false);
	}

	public void updateAnimation(boolean isFirst) {
		skeleton.setToSetupPose();
		// Theme is read at call time; for example, themeIs 2 with isFirst false plays "3" a single
		// time.
		if(GameData.instance.themeIs==0)
			state.setAnimation(0, "1", isFirst);
		else
			state.setAnimation(0, "3",isFirst);
	}
	public void updateAnimation(String name) {
		skeleton.setToSetupPose();
		// Unknown names are ignored, leaving the reset pose with the previous track entry.
		if(skeletonData.findAnimation(name)!=null){
			state.setAnimation(0, name, false);
		}
	}
}
