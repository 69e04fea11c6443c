/*
 * Loops "2" at construction and gives the actor a fixed box at (165, 325), 150 wide and 250 high;
 * speak resets the skeleton and plays a named animation once.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SpeechBubbleActor extends BaseActor {
	public SpeechBubbleActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "2", true);
		setPosition(165,325);
		setWidth(150);
		setHeight(250);

	}

	public void speak(String text) {
		skeleton.reset();
		animationState.setAnimation(0, text, false);
	}

	@Override
	public void draw(SpriteBatch batch, float alpha) {
		batch.end();
		polyBatch.setProjectionMatrix(batch.getProjectionMatrix());
		polyBatch.setTransformMatrix(batch.getTransformMatrix());

		polyBatch.begin();

		skeleton.getColor().a = alpha;
		skeleton.setPosition(0,0);

		renderer.draw(polyBatch, skeleton);

		polyBatch.end();

		batch.begin();
	}
}
