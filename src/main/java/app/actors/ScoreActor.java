/*
 * Plays a two-stage score animation chosen by setLevel. Level 0 plays "goodjob" once and level 1
 * plays "fabulous" once. On completion the listener loops "goodjob2" or "fabulous2" and sets level
 * to 100, so later completions match no case. Levels above 1 play "fabulous3": level 3 then loops
 * "fabulous4", while 2 stops after one pass.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import app.ixvonia.SpineEvent;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ScoreActor extends BaseActor {
	public int level;

	public ScoreActor(GameData gameData, PolygonSpriteBatch polyBatch, SkeletonData skeletonData) {
		super(gameData, polyBatch);
		// -1 matches no case in the listener, so the looping "goodjob" set here never triggers a
		// switch.
		level = -1;
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		skeleton.setPosition(0,0);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "goodjob",true);
		animationState.addListener(new AnimationState.Listener() {
			@Override
			public void onStart(int trackIndex) { }

			@Override
			public void onEnd(int trackIndex) { }

			@Override
			public void onComplete(int trackIndex, int loopCount) {
				switch (level) {
					case 0:
					case 1:
						System.out.println("bbbb");
						animationState.setAnimation(0, level == 0 ? "goodjob2" : "fabulous2",true);
						level = 100;
						break;
					case 3:
						animationState.setAnimation(0, "fabulous4",true);
						break;
				}

			}

			@Override
			public void onEvent(int trackIndex, SpineEvent event) { }
		});
	}

	public void setLevel(int level) {
		setVisible(true);
		this.level = level;
		// Negative levels also take this branch and play "fabulous" with no follow-up; setLevel
		// does not reset the skeleton before switching.
		if (level <= 1)
			animationState.setAnimation(0, level == 0 ? "goodjob" : "fabulous", false);
		else
			animationState.setAnimation(0, "fabulous3", false);
	}

	@Override
	public void draw(SpriteBatch batch, float delta) {
		super.draw(batch, delta);
	}
}
