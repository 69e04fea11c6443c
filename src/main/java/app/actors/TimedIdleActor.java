/*
 * Chooses its behavior from GameState.instance.isNewVersionRewarded. When the flag is set, "2"
 * plays once and act does nothing further. Otherwise "1" plays once and is replayed from a reset
 * skeleton each time the five-second timer runs below zero.
 */
package app.actors;

import app.game.GameState;
import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class TimedIdleActor extends BaseActor {

	public float timer;

	public TimedIdleActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);

		timer = 5f;
		animationState = new AnimationState(stateData);

		if (GameState.instance.isNewVersionRewarded) {
			animationState.setAnimation(0, "2", false);
		} else {
			animationState.setAnimation(0, "1", false);
		}

	}

	@Override
	public void act(float delta) {
		super.act(delta);

		// The flag is read on every act call, so turning it on later stops the replays and turning
		// it off resumes them.
		if (GameState.instance.isNewVersionRewarded) {
			// don't bother doing anything here
			return;
		}

		timer -= delta;
		if (timer < 0) {
			timer = 5f;
			skeleton.reset();
			animationState.setAnimation(0, "1", false);
		}
	}
}
