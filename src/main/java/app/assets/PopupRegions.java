/*
 * Fills three static regions from one atlas by name. They stay null until load runs, and a name
 * missing from the atlas also gives null.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class PopupRegions {
	
	public static TextureRegion background;
	public static TextureRegion handle;
	public static TextureRegion toothpaste;
	
	public static void load(TextureAtlas atlas) {
		background = atlas.findRegion("bg2");
		handle = atlas.findRegion("bashou");
		toothpaste = atlas.findRegion("yagao");
	}
}
