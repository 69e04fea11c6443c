/*
 * Starts by playing "coins" once; speak makes the actor visible, resets the skeleton and plays the
 * named animation on track 0, looping only when the caller asks.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class CoinsActor extends BaseActor {
	public CoinsActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "coins",false);
	}

	/**
	 * Because setVisible(true) comes first, a hidden actor reappears on every call, whatever text
	 * is passed.
	 */
	public void speak(String text, boolean loop) {
		setVisible(true);
		skeleton.reset();
		animationState.setAnimation(0, text, loop);
	}


}
