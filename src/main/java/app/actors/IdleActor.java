/*
 * Loops animation "1" on track 0 from construction onward; with no methods of its own, it keeps
 * looping unless outside code changes its animation state.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public class IdleActor extends BaseActor {
	public IdleActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "1", true);
	}
}
