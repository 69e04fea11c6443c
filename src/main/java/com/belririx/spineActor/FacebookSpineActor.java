/*
 * Shows a looping skeleton animation that follows the game's login flag. The constructor places
 * the skeleton at x 480 and loops "2" on track 0. updateFacebookState later picks "1" when
 * GameData.instance.isFacebookLogined is true and "2" otherwise, then hands that name to
 * updateAnimation. The listener's callbacks are empty, so this class changes the animation only
 * through these calls.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.data.GameData;

public class FacebookSpineActor extends SpineActor {
	int animationMode = 0;
	static final float PAUSE_TIME = 4f;
	float pauseTime = 3f;
	
	public FacebookSpineActor(SkeletonRenderer renderer, PolygonSpriteBatch batch,
			SkeletonData skeletonData) {
		super(renderer, batch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(480, 0);
		stateData = new AnimationStateData(skeletonData);
		animationMode = 0;
		state = new AnimationState(stateData);
		// Looping "2" matches what updateFacebookState picks when the flag is false, so the actor
		// shows that animation until the first update.
		state.setAnimation(0, "2", true);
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
			}
		});

	}
        
	/**
	 * Reads the flag at call time, so it must be called again whenever the flag changes; for
	 * example, a true flag leads to updateAnimation("1").
	 */
	public void updateFacebookState(){
		String animateString;
		if(GameData.instance.isFacebookLogined){
			animateString = "1";
		}else{
			animateString = "2";
		}
		updateAnimation(animateString);
	}
	public void updateAnimation(String animationString) {
		animationMode = 1;
		// Replaces the current track 0 entry at once and loops it; the skeleton pose is not reset
		// first.
		state.setAnimation(0, animationString, true);
	}

}
