/*
 * Shows a check-in style animation that loops "idle" at construction and can swap in one of two
 * one-shot result clips. groupIn and groupOut queue scene2d move actions that drop the actor in
 * from above with a small bounce, or lift it and drop it away before hiding it.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;

public class QiandaoSpineActor extends SpineActor {

	public QiandaoSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,SkeletonData skeletonData){
		super(renderer, polygonSpriteBatch);
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new Skeleton(skeletonData);
		skeleton.setPosition(480, 0);
		stateData = new AnimationStateData(skeletonData);
		state = new AnimationState(stateData);
		state.setAnimation(0, "idle", true);
	}
	
	/**
	 * 0 selects "animation", 1 selects "animation2", and any other value plays "idle" once. Note
	 * that "idle" does not loop here, unlike in the constructor.
	 */
	public void updateAnimation(int duiHao){
		skeleton.setToSetupPose();
		setVisible(true);
		if(duiHao==0){
			state.setAnimation(0, "animation", false);
		}else if(duiHao==1){
			state.setAnimation(0, "animation2", false);
		}else{
			state.setAnimation(0, "idle", false);
		}
	}
	
	public void groupIn(float x,float y){
		// Starting at y+800, the moves go -900, +100, +10 and -10, a net of -800, so the actor
		// lands exactly on (x, y) after 0.5 seconds.
		addAction(Actions.sequence(
				Actions.moveTo(x+0, y+800),
				Actions.moveBy(0, -900,0.15f,Interpolation.pow2Out),
				Actions.moveBy(0, 100,0.15f,Interpolation.pow2Out),
				Actions.moveBy(0, 10,0.1f,Interpolation.pow2Out),
				Actions.moveBy(0, -10,0.1f,Interpolation.pow2Out)));
	}
	public void groupOut(){
		
		// Rises 20, then falls 1000 over 0.3 seconds in total, and only then is made invisible, so
		// the fall stays on screen.
		addAction(Actions.sequence(
				Actions.moveBy(0, 20,0.2f,Interpolation.pow2Out),
				Actions.moveBy(0, -1000,0.1f,Interpolation.pow2Out),
				Actions.visible(false)));
	}
	

}
