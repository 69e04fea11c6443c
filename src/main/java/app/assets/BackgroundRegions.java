/*
 * Holds one static background region, looked up by name from the atlas passed to load.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class BackgroundRegions {

	public static TextureRegion background;
	
	public static void load(TextureAtlas atlas) {
		background = atlas.findRegion("bg");
	}
}
