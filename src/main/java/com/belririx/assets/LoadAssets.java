/*
 * Creates its own atlas from the internal file load/load.atlas and keeps it in a static field
 * until dispose.
 */
package com.belririx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LoadAssets {
	public static TextureAtlas atlas;
	public static TextureRegion aRegion, zhuangshi0Region, zhuangshi1Region, diRegion, quanRegion, di0Region,logoRegion;

	public static void load() {
		atlas = new TextureAtlas(Gdx.files.internal("load/load.atlas"));
		aRegion = atlas.findRegion("a");
		zhuangshi0Region = atlas.findRegion("zhuangshi0");
		zhuangshi1Region = atlas.findRegion("zhuangshi1");
		diRegion = atlas.findRegion("zhuobu");
		quanRegion = atlas.findRegion("quan");
		di0Region = atlas.findRegion("di0");
		logoRegion=atlas.findRegion("logo");
	}

	/**
	 * Must follow load, because atlas is null before it. Afterwards the regions refer to freed
	 * textures.
	 */
	public static void dispose() {
		atlas.dispose();
	}
}
