/*
 * Chains animations "1" and "3" and reports their completions to a SpineListener. resetWithOne
 * shows the actor and plays "1". When "1" completes, onLabelOne fires and resetWithTwo plays "3",
 * whose completion fires onLabelThree and ends the chain. lastLabel records which animation was
 * last started, so the completion callback knows which listener method to call.
 */
package app.actors;

import app.listeners.SpineListener;
import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import app.ixvonia.SpineEvent;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class ToggleActor extends BaseActor {
	public String lastLabel;
	public ToggleActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData, final SpineListener listener) {
		super(gameData, polyBatch);
		// lastLabel stays null until a reset method runs, and completion calls equals on it;
		// nothing is set on track 0 before then.
		lastLabel = null;
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		skeleton.setPosition(0,0);
		animationState = new AnimationState(stateData);

		animationState.addListener(new AnimationState.Listener() {
			@Override
			public void onStart(int trackIndex) { }

			@Override
			public void onEnd(int trackIndex) { }

			@Override
			public void onComplete(int trackIndex, int loopCount) {
				if (lastLabel.equals("1")) {
					listener.onLabelOne();
					resetWithTwo();
				} else if (lastLabel.equals("3")) {
					listener.onLabelThree();
				}
			}

			@Override
			public void onEvent(int trackIndex, SpineEvent event) { }
		});

	}

	public void resetWithTwo() {
		// Each reset clears track 0 before setting the new animation, so the previous animation is
		// removed first.
		skeleton.reset();
		animationState.clearTrack(0);
		animationState.setAnimation(0, "3", false);
		lastLabel = new String("3");

	}

	public void resetWithOne() {
		setVisible(true);
		skeleton.reset();
		animationState.clearTrack(0);
		animationState.setAnimation(0, "1", false);
		lastLabel = new String("1");
	}
}
