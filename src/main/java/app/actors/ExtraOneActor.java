/*
 * Loops "extra1" from construction; speak resets the skeleton and loops whichever animation is
 * named, replacing the current one on track 0.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class ExtraOneActor extends BaseActor {
	public ExtraOneActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "extra1", true);

	}

	/**
	 * The name is set directly, without a lookup in the skeleton data first.
	 */
	public void speak(String text) {
		skeleton.reset();
		animationState.setAnimation(0, text, true);
	}
}
