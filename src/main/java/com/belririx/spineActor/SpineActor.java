/*
 * Base scene2d actor that drives and draws a Spine skeleton. Subclasses must fill in skeleton and
 * state before the first act or draw, because both methods use them without checking. Each act
 * step runs the actor's actions, advances the animation state, and poses the skeleton with the
 * actor's scale applied through the root bone. draw pauses the stage batch, renders with the
 * polygon batch under the same matrices, and then resumes the stage batch.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.belririx.assets.Assets;

public class SpineActor extends Actor {
	public Skeleton skeleton;
	public AnimationState state;
	SkeletonRenderer renderer;
	PolygonSpriteBatch polygonSpriteBatch;
	public SpineActor(){
		// The no-argument form takes the renderer and batch from the shared Assets.instances, so
		// that object must be set up before such an actor is created.
		this.renderer=Assets.instances.skeletonRenderer;
		this.polygonSpriteBatch=Assets.instances.polygonSpriteBatch;
		
	}
	public SpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch){
		this.renderer=renderer;
		this.polygonSpriteBatch=polygonSpriteBatch;
	}
	
	@Override
	public void act(float delta) {
		// apply the actor's scale to the root bone only while updating the world transform
		float scaleX= skeleton.findBone("root").getScaleX();
		float scaleY= skeleton.findBone("root").getScaleY();
		// The actor's scale is read before super.act runs its actions, so a scale action takes
		// effect on the next frame. With actor scale 2 and root scale 0.5, the root is posed at
		// 1.0.
		skeleton.findBone("root").setScale(getScaleX()*scaleX, getScaleY()*scaleY);
		super.act(delta);
		// Spine 2.x cleared a finished one-shot clip on the next update; 3.5 keeps re-applying it.
		AnimationState.TrackEntry e = state.getCurrent(0);
		// A one-shot clip that has completed is cleared before the update. Its last pose stays on
		// the bones, because nothing overwrites it.
		if (e != null && !e.getLoop() && e.isComplete()) state.clearTrack(0);
		state.update(delta);
		state.apply(skeleton);
		skeleton.updateWorldTransform();
		// Restoring the root scale stops it compounding each frame. Without it, a scale of 2 would
		// double the root on every act call.
		skeleton.findBone("root").setScale(scaleX,scaleY);
		
	}
	@Override
	public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float parentAlpha) {
		// The stage batch has to be ended before the polygon batch begins, because only one batch
		// can be drawing at a time. It is restarted afterwards for the actors that follow.
		batch.end();
		polygonSpriteBatch.setProjectionMatrix(batch.getProjectionMatrix());
		polygonSpriteBatch.setTransformMatrix(batch.getTransformMatrix());
		polygonSpriteBatch.begin();
		// The skeleton's alpha is overwritten with the parent's alpha every frame, and its
		// position is overwritten with the actor's.
		skeleton.getColor().a = parentAlpha;
		// act posed the world transform with the previous position, so a move is drawn one frame
		// late.
		skeleton.setPosition(getX(), getY());
		renderer.draw(polygonSpriteBatch, skeleton);
		polygonSpriteBatch.end();
		batch.begin();
	}
	@Override
	public void addAction(Action action) {
		super.addAction(action);
	}
}
