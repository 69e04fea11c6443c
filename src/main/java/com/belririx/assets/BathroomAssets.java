/*
 * Loads three regions from the given atlas into static fields; the field di is read from the entry
 * named "bg2".
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BathroomAssets {
	public static TextureRegion di,yagao,bashou;
	
	public static void load(TextureAtlas atlas)
	{
		di = atlas.findRegion("bg2");
		bashou = atlas.findRegion("bashou");
		yagao = atlas.findRegion("yagao");
	}
}
