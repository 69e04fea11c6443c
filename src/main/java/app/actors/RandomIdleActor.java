/*
 * Repeats an animation after random pauses, but nothing plays until the first playDelayed call.
 * playDelayed stores the name and queues an action that waits 4 to 8 seconds, resets the skeleton
 * and plays that animation once. Its completion calls playDelayed with pendingText again, so the
 * name keeps replaying with a new pause each round.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import app.ixvonia.SpineEvent;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class RandomIdleActor extends BaseActor {

	public String pendingText;

	public RandomIdleActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		animationState = new AnimationState(stateData);

		animationState.addListener(new AnimationState.Listener() {
			@Override
			public void onStart(int trackIndex) { }

			@Override
			public void onEnd(int trackIndex) { }

			@Override
			public void onComplete(int trackIndex, int loopCount) {
				playDelayed(pendingText);

			}

			@Override
			public void onEvent(int trackIndex, SpineEvent event) { }
		});
	}

	/**
	 * The runnable plays its captured text2, while completion reads pendingText, so a later call
	 * with another name changes what the next round replays.
	 */
	public void playDelayed(final String text2) {
		pendingText = text2;
		addAction(Actions.sequence(Actions.delay(MathUtils.random(4.f, 8.f), Actions.run(new Runnable() {
			@Override
			public void run() {
				skeleton.reset();
				animationState.setAnimation(0, text2, false);
			}
		}))));
	}
}
