/*
 * Plays a two-stage result animation chosen by an integer. updateAnimation plays an intro once,
 * and the completion listener then switches to a looping follow-up. The field states carries the
 * choice from updateAnimation to the listener: 0 gives goodjob then goodjob2, 1 gives fabulous
 * then fabulous2, and 3 gives fabulous3 then fabulous4. Until the first update, goodjob loops
 * while states is -1.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class GameoverSpineActor extends SpineActor {
	/**
	 * Starts at -1, so completions of the initial looping goodjob match no branch in the listener.
	 */
	int states = -1;

	public GameoverSpineActor(SkeletonRenderer renderer,
			PolygonSpriteBatch batch, SkeletonData skeletonData) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(0, 0);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "goodjob", true);

		state.addListener(new com.belririx.spineActor.LegacyAnimationStateListener() {
			@Override
			public void start(int trackIndex) {
			}

			@Override
			public void event(int trackIndex, Event event) {
			}

			@Override
			public void end(int trackIndex) {
			}

			@Override
			public void complete(int trackIndex, int loopCount) {
				if(states == 0||states==1){
					System.out.println("bbbb");
					state.setAnimation(0, states == 0 ? "goodjob2" : "fabulous2", true);
					// Setting 100 makes later completions of the looping follow-up skip both
					// branches, so the follow-up is not restarted on every loop.
					states = 100;
				}else if(states==3){
					// states stays 3, so each completion of the looping fabulous4 restarts it with
					// setAnimation.
					state.setAnimation(0, "fabulous4", true);
					
				}
			}
		});

	}

	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	public void updateAnimation(int state2) {
		this.setVisible(true);
		states = state2;
		// Any value at or below 1 other than 0, negatives included, plays fabulous. For example, 2
		// plays fabulous3 once, and because the listener has no branch for 2, no follow-up plays.
		if (state2 <= 1) {
			state.setAnimation(0, state2 == 0 ? "goodjob" : "fabulous", false);
		} else {
			state.setAnimation(0, "fabulous3", false);
		}
	}
}
