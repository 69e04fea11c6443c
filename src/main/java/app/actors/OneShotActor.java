/*
 * Replays "animation" every four seconds and hides itself between plays. act counts timer down by
 * delta. Once timer drops below zero, act shows the actor, resets the skeleton, restarts the
 * animation and sets timer back to 4. The completion listener hides the actor again when the
 * play-through ends.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import app.ixvonia.SpineEvent;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class OneShotActor extends BaseActor {

	/**
	 * Starting at 0 means the first act call with a positive delta already triggers a play.
	 */
	public float timer = 0;
	public OneShotActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "animation", false);
		animationState.addListener(new AnimationState.Listener() {
			@Override
			public void onStart(int trackIndex) { }

			@Override
			public void onEnd(int trackIndex) { }

			@Override
			public void onComplete(int trackIndex, int loopCount) {
				setVisible(false);
			}

			@Override
			public void onEvent(int trackIndex, SpineEvent event) { }
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		timer -= delta;
		if (timer < 0f) {
			setVisible(true);
			skeleton.reset();
			animationState.setAnimation(0, "animation", false);
			timer = 4f;
		}
	}
}
