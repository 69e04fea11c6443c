/*
 * Starts with nothing on track 0; speakIfKnown resets the skeleton and loops the named animation
 * only when the stored skeleton data finds that name.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class LookupSpeechActor extends BaseActor {

	public SkeletonData skeletonData;

	public LookupSpeechActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		this.skeletonData = skeletonData;
		animationState = new AnimationState(stateData);
	}

	/**
	 * Nothing plays until the first known name arrives; later unknown names reset the skeleton but
	 * keep the earlier loop on track 0.
	 */
	public void speakIfKnown(String text) {
		skeleton.reset();
		if (skeletonData.find(text) != null) {
			animationState.setAnimation(0, text, true);
		}
	}
}
