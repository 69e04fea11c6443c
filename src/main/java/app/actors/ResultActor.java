/*
 * Shows a rating animation. react makes the actor visible, resets the skeleton and plays the
 * bubbleRight sound through the shared SoundManager, then picks an animation by rating. Ratings 1
 * to 5 map to "extraword", "good", "great", "excellent" and "awesome", each played once.
 */
package app.actors;

import app.assets.SoundAssets;
import app.audio.SoundManager;
import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class ResultActor extends BaseActor {
	public ResultActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);

		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "good",false);
	}

	public void react(int rating) {
		setVisible(true);
		skeleton.reset();

		SoundManager.instance.play(SoundAssets.instance.bubbleRight);

		// Any other rating, for example 0 or 6, still shows the actor and plays the sound but
		// leaves track 0 unchanged.
		if (rating == 1) {
			animationState.setAnimation(0, "extraword", false);
		} else if (rating == 2) {
			animationState.setAnimation(0, "good", false);
		} else if (rating == 3) {
			animationState.setAnimation(0, "great", false);
		} else if (rating == 4) {
			animationState.setAnimation(0, "excellent", false);
		} else if (rating == 5) {
			animationState.setAnimation(0, "awesome", false);
		}

	}
}
