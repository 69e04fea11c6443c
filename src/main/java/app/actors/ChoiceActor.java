/*
 * Starts by playing "animation2" once; choose resets the skeleton and swaps track 0 to the named
 * animation.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class ChoiceActor extends BaseActor {
	public ChoiceActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);

		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		skeleton.setPosition(0,0);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "animation2", false);


	}

	/**
	 * Only the name "animation3" loops, so choose("animation3") keeps repeating while
	 * choose("animation2") stops after one pass; a null text throws at equals.
	 */
	public void choose(String text) {
		skeleton.reset();
		animationState.setAnimation(0, text, text.equals("animation3"));
	}
}
