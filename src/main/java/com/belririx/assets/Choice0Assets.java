/*
 * Fills twenty static region fields from one atlas, one lookup by fixed name per field, for
 * screens that read them after load has run. Before that call each field is null.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Choice0Assets
{
	public static TextureRegion finishedRegion;
	public static TextureRegion xieRegion;
	public static TextureRegion clearRegion;
	public static TextureRegion middle0Region;
	public static TextureRegion middle1Region;
	public static TextureRegion mengbangRegion;
	public static TextureRegion di0Region;
	public static TextureRegion kaishiRegion;
	public static TextureRegion unlockRegion;
	public static TextureRegion upRegion;
	public static TextureRegion middleRegion;
	public static TextureRegion downRegion;
	public static TextureRegion zhuobuRegion;
	public static TextureRegion xinfen0Region;
	public static TextureRegion xinfen1Region;
	public static TextureRegion xinfen2Region;
	public static TextureRegion chapterRegion;
	public static TextureRegion levelRegion;
	public static TextureRegion xingRegion;
	public static TextureRegion dikuangRegion;

	/**
	 * The lookups are independent of each other, so their order does not matter. A name missing
	 * from the atlas leaves only that one field null, with no exception at load time.
	 */
	public static void load(TextureAtlas atlas)
	{
		finishedRegion = atlas.findRegion("finished");
		// This entry is named "--" rather than after the field, so renaming either the field or
		// the atlas entry does not carry over to the other.
		xieRegion = atlas.findRegion("--");
		clearRegion = atlas.findRegion("clear");
		middle0Region = atlas.findRegion("middle0");
		middle1Region = atlas.findRegion("middle1");
		mengbangRegion = atlas.findRegion("mengbang");
		di0Region = atlas.findRegion("di0");
		kaishiRegion = atlas.findRegion("kaishi");
		unlockRegion = atlas.findRegion("unlock");
		upRegion = atlas.findRegion("up");
		middleRegion = atlas.findRegion("middle");
		downRegion = atlas.findRegion("down");
		zhuobuRegion = atlas.findRegion("zhuobu");
		xinfen0Region = atlas.findRegion("xinfen0");
		xinfen1Region = atlas.findRegion("xinfen1");
		xinfen2Region = atlas.findRegion("xinfen2");
		chapterRegion = atlas.findRegion("chapter");
		levelRegion = atlas.findRegion("level");
		xingRegion = atlas.findRegion("xing");
		dikuangRegion = atlas.findRegion("dikuang");
	}
}
