/*
 * Plays animation "1" once on track 0, then switches to looping animation "2" when that
 * play-through completes. The public pending flag gates the switch so it happens only on the first
 * completion. Later completions of the looping "2" find pending false and leave the track alone.
 * Setting pending back to true from outside would make the next completion restart "2" from a
 * reset skeleton.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import app.ixvonia.SpineEvent;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class ChainedSpeechActor extends BaseActor {
	public boolean pending;

	public ChainedSpeechActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		pending = true;
		animationState = new AnimationState(stateData);
		animationState.setAnimation(0, "1", false);

		animationState.addListener(new AnimationState.Listener() {
			@Override
			public void onStart(int trackIndex) { }

			@Override
			public void onEnd(int trackIndex) { }

			@Override
			public void onComplete(int trackIndex, int loopCount) {
				if (pending) {
					pending = false;
					skeleton.reset();
					animationState.setAnimation(0, "2", true);
				}
			}

			@Override
			public void onEvent(int trackIndex, SpineEvent event) { }
		});
	}

	@Override
	public void act(float delta) {
		super.act(delta);

	}
}
