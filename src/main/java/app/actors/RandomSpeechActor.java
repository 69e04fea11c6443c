/*
 * Picks "1" or "2" at random once, stores it in current and plays it once from (480, 0). act
 * counts timer down from 3 seconds. When timer goes below zero, act replays current from a reset
 * skeleton and sets timer to 10, so the same choice repeats every ten seconds.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;

public class RandomSpeechActor extends BaseActor {
	public float timer;
	public String current;

	public RandomSpeechActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		skeleton.setPosition(480,0);
		timer = 3.f;
		animationState = new AnimationState(stateData);
		String randomAnim = MathUtils.randomBoolean() ? "1" : "2";
		current = randomAnim;
		animationState.setAnimation(0, randomAnim, false);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		timer -= delta;
		if (timer < 0f) {
			timer = 10f;
			skeleton.reset();
			animationState.setAnimation(0, current, false);
		}

	}

	@Override
	public void addAction(Action action) {
		super.addAction(action);

		System.out.println("1");
	}

	/**
	 * Any setVisible call, showing or hiding, sets timer to 2, so the next replay comes about two
	 * seconds later.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		timer = 2f;

	}
}
