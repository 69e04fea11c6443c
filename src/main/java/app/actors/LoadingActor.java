/*
 * Loads its own skeleton: the constructor builds a loader on the given atlas and reads
 * "ixvoNia/load/loading.json" from internal files. It then loops "animation" on track 0. The load
 * runs on every construction, so each instance parses the file again.
 */
package app.actors;

import app.ixvonia.AnimationState;
import app.ixvonia.AnimationStateData;
import app.ixvonia.GameData;
import app.ixvonia.SkeletonData;
import app.ixvonia.SkeletonInstance;
import app.ixvonia.SkeletonLoader;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class LoadingActor extends BaseActor {
	public LoadingActor(GameData gameData, PolygonSpriteBatch polyBatch, TextureAtlas atlas) {
		super(gameData, polyBatch);
		SkeletonLoader loader = new SkeletonLoader(atlas);
		SkeletonData skeletonData = loader.load(Gdx.files.internal("ixvoNia/load/loading.json"));
		AnimationStateData stateData = new AnimationStateData(skeletonData);

		skeleton = new SkeletonInstance(skeletonData);
		animationState = new AnimationState(stateData);

		animationState.setAnimation(0, "animation", true);
	}
}
