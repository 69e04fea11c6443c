/*
 * Loops "1" from construction; speak resets the skeleton and loops the named animation on track 0,
 * with no check that the name exists in the skeleton data.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class WordActor extends BaseActor {
	public WordActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "1",true);
	}

	public void speak(String text) {
		skeleton.reset();
		animationState.setAnimation(0, text, true);
	}
}
