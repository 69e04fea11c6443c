/*
 * Plays "2" once at construction, with no fixed position. speakIfKnown plays a named animation
 * once, and only when the stored skeleton data finds that name.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class LookupAnimActor extends BaseActor {

	public SkeletonData skeletonData;

	public LookupAnimActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);

		this.skeletonData = skeletonData;
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "2",false);
	}

	/**
	 * The reset comes before the lookup, so an unknown name still resets the skeleton while the
	 * previous animation stays on track 0.
	 */
	public void speakIfKnown(String text) {
		skeleton.reset();
		if (skeletonData.find(text) != null) {
			animationState.setAnimation(0, text, false);
		}
	}
}
