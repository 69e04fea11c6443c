/*
 * Plays a one-shot rating animation picked by number, with a sound each time. The constructor
 * queues "good" once. updateAnimation shows the actor, resets the pose and plays
 * AudioAssets.instance.bubbleRightSound through AudioManager. It then maps 1 to extraword, 2 to
 * good, 3 to great, 4 to excellent and 5 to awesome.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.assets.AudioAssets;
import com.belririx.managers.AudioManager;

public class JiesuanSpineActor extends SpineActor {

	public JiesuanSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch, SkeletonData skeletonData) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "good", false);
	}

	public void updateAnimation(int animationId) {
		setVisible(true);
		skeleton.setToSetupPose();
		AudioManager.instance.play(AudioAssets.instance.bubbleRightSound);
		// Ids outside 1 to 5 still show the actor, reset the pose and play the sound, but leave
		// track 0 unchanged; for example, 0 or 6 starts no new animation.
		if (animationId == 1) {
			state.setAnimation(0, "extraword", false);
		} else if (animationId == 2) {
			state.setAnimation(0, "good", false);
		} else if (animationId == 3) {
			state.setAnimation(0, "great", false);
		} else if (animationId == 4) {
			state.setAnimation(0, "excellent", false);
		} else if (animationId == 5) {
			state.setAnimation(0, "awesome", false);
		}
		
	}
}
