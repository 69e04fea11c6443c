/*
 * Plays "2" once from (480, 0) at construction and keeps both the skeleton data and the animation
 * state data in public fields. speakIfKnown resets the skeleton, then plays the named animation
 * once, but only when the data finds that name.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class LookupActor extends BaseActor {

	public SkeletonData skeletonData;
	public AnimationStateData state;

	public LookupActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		this.skeletonData = skeletonData;

		skeleton = new SkeletonInstance(skeletonData);
		skeleton.setPosition(480,0);
		AnimationStateData stateData = state = new AnimationStateData(skeletonData);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "2", false);
	}

	/**
	 * An unknown name still resets the skeleton but leaves the current animation on track 0
	 * running.
	 */
	public void speakIfKnown(String text) {
		skeleton.reset();
		if (skeletonData.find(text) != null) {
			animationState.setAnimation(0, text, false);
		}
	}
}
