/*
 * Plays "2" once at construction and reports an index through the IntListener 0.3 seconds after an
 * animation completes. speak shows the actor, stores the index, resets the skeleton and plays the
 * named animation once. On completion, if index is not -1, a delayed action calls onValue. The
 * action reads the field when it runs, so a speak call inside those 0.3 seconds changes the
 * reported value.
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class ListenerTrackActor extends BaseActor {

	public ListenerTrackActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData, final IntListener intListener) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		skeleton.setPosition(480,0);
		animationState = new AnimationState(stateData);
		animationState.setAnimation(0, "2", false);
		animationState.addListener(new AnimationState.Listener() {
			@Override
			public void onStart(int trackIndex) { }

			@Override
			public void onEnd(int trackIndex) { }

			@Override
			public void onComplete(int trackIndex, int loopCount) {
				if (index != -1) {
					addAction(Actions.sequence(Actions.delay(.3f), Actions.run(new Runnable() {
						@Override
						public void run() {
							intListener.onValue(index);
						}
					})));
				}
			}

			@Override
			public void onEvent(int trackIndex, SpineEvent event) { }
		});

		// The initial "2" never reports, since index is -1 until speak sets it; passing -1 to
		// speak also suppresses the report.
		index = -1;
	}

	public int index;

	public void speak(String text, int index) {
		setVisible(true);
		this.index = index;
		skeleton.reset();
		animationState.setAnimation(0, text, false);
	}
}
