/*
 * Holds a skeleton placed at (375, 775) with nothing on track 0 until show is called. show makes
 * the actor visible, resets the skeleton and plays "animation2" once; calling it again restarts
 * the animation from the start.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class DelayedShowActor extends BaseActor {
	public DelayedShowActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);


		skeleton = new SkeletonInstance(skeletonData);
		skeleton.setPosition(375,775);
		animationState = new AnimationState(stateData);
	}

	public void show() {
		setVisible(true);
		skeleton.reset();
		animationState.setAnimation(0, "animation2", false);
	}


}
