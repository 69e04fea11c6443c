/*
 * Replays "animation3" at random intervals, but nothing is set on track 0 at construction, so the
 * cycle starts only when something calls playLater. Each call queues an action that waits 4 to 8
 * seconds, then resets the skeleton and plays "animation3" once. Its completion calls playLater
 * again, so the loop continues with a fresh random pause each round.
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

public class DelayedAnimationActor extends BaseActor {
	public DelayedAnimationActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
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
			public void onComplete(int trackIndex, int loopCount) { playLater(); }

			@Override
			public void onEvent(int trackIndex, SpineEvent event) {  }
		});
	}

	/**
	 * Each call adds a separate delayed action, so calling it while one is still waiting queues
	 * two plays.
	 */
	public void playLater() {
		addAction(Actions.sequence(Actions.delay(MathUtils.random(4.f, 8.f), Actions.run(new Runnable() {
			@Override
			public void run() {
				skeleton.reset();
				animationState.setAnimation(0, "animation3", false);
			}
		}))));

	}
}
