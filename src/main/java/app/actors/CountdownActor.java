/*
 * Plays "3" once at construction; select(index) later stores index in target and replays "1" once
 * from a reset skeleton. Each completion on track 0 passes target to the listener given to the
 * constructor, unless target is still -1. After select(2), the completion of "1" calls onValue(2).
 * Target is not cleared afterwards, so any further completion reports 2 again.
 */
package app.actors;

import app.listeners.IntListener;
import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import app.ixvonia.SpineEvent;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class CountdownActor extends BaseActor {

	public int target;

	public CountdownActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData, final IntListener intListener) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		skeleton.setPosition(480,0);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "3", false);
		animationState.addListener(new AnimationState.Listener() {
			@Override
			public void onStart(int trackIndex) { }

			@Override
			public void onEnd(int trackIndex) { }

			@Override
			public void onComplete(int trackIndex, int loopCount) {
				if (target != -1) {
					intListener.onValue(target);
				}
			}

			@Override
			public void onEvent(int trackIndex, SpineEvent event) { }
		});


		// -1 marks "no selection"; it is assigned before any update can fire a completion, so the
		// initial "3" does not report unless target is written from outside first.
		target = -1;

	}

	public void select(int index) {
		target = index;
		setVisible(true);
		skeleton.reset();
		animationState.setAnimation(0, "1", false);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}
}
