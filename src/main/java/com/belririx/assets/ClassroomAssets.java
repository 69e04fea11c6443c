/*
 * Loads one region, the atlas entry named "bg", into the static field di.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ClassroomAssets {
	public static TextureRegion di;
	
	public static void load(TextureAtlas atlas)
	{
		di = atlas.findRegion("bg");
	}
}
