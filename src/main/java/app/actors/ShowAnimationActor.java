/*
 * Plays "animation" once from (375, 775) at construction; show makes the actor visible, resets the
 * skeleton and replays it from the beginning, whether or not the previous play finished.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class ShowAnimationActor extends BaseActor {
	public ShowAnimationActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);


		skeleton = new SkeletonInstance(skeletonData);
		skeleton.setPosition(375,775);
		animationState = new AnimationState(stateData);


		animationState.setAnimation(0, "animation", false);
	}

	public void show() {
		setVisible(true);
		skeleton.reset();
		animationState.setAnimation(0, "animation", false);
	}


}
