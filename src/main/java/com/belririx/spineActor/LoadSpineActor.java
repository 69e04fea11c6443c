/*
 * Builds a looping loading animation whose skeleton is read from a bundled JSON file, using region
 * images from the supplied atlas. Rendering and per-frame updates come from SpineActor, so this
 * class only fills in the skeleton and state fields before the first act call.
 */
package com.belririx.spineActor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

/**
 * Actor that loads its own skeleton from the internal file "ixvoNia/load/loading.json" instead
 * of taking prebuilt SkeletonData.
 */
public class LoadSpineActor extends SpineActor {
	
	public LoadSpineActor(SkeletonRenderer renderer,PolygonSpriteBatch polygonSpriteBatch,TextureAtlas atlas){
		super(renderer,polygonSpriteBatch);
		// The loader looks up every attachment in this atlas, so the atlas passed in has to hold
		// the regions that the loading JSON refers to.
		SkeletonJson jsonSkeletonLoad = new SkeletonJson(atlas);
		SkeletonData skeletonData = jsonSkeletonLoad.readSkeletonData(Gdx.files.internal("ixvoNia/load/loading.json"));
		AnimationStateData stateData = new AnimationStateData(skeletonData);
		skeleton = new Skeleton(skeletonData);
		state = new AnimationState(stateData);
		// Track 0 loops "animation" from construction onwards, so the actor animates as soon as it
		// is added to a stage.
		state.setAnimation(0, "animation", true);
	}

}
