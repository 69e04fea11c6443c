/*
 * Hidden at construction even though "1" is set to loop; moveTo places the actor, shows it and
 * replays "1" once from a reset skeleton.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class MovableActor extends BaseActor {
	public MovableActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);

		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		skeleton.setPosition(480, 0);
		animationState = new AnimationState(stateData);
		animationState.setAnimation(0, "1", true);

		setVisible(false);
	}

	/**
	 * After the first moveTo, "1" no longer loops, because this setAnimation passes false; the
	 * actor position is set separately from the skeleton's (480, 0).
	 */
	public void moveTo(float x, float y) {
		this.setPosition(x,y);
		setVisible(true);
		skeleton.reset();
		animationState.setAnimation(0, "1", false);
	}
}
