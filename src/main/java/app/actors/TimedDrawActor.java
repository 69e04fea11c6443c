/*
 * Plays "2" once at construction and draws its skeleton through the polygon batch at the actor's
 * current position.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TimedDrawActor extends BaseActor {

	public float timer;

	public TimedDrawActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "2", false);
		timer = 5f;

	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}


	@Override
	public void draw(SpriteBatch batch, float alpha) {
		batch.end();
		polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
		polyBatch.setTransformMatrix(batch.getTransformMatrix());

		polyBatch.begin();
		skeleton.getColor().a = alpha;
		skeleton.setPosition(getX(), getY());
		renderer.draw(polyBatch, skeleton);

		polyBatch.end();

		batch.begin();
	}
}
