/*
 * Loads level-select and chapter screen regions from an atlas the caller passes in into public
 * statics, mostly as numbered arrays built by appending the index to a base name. Because the
 * index is appended directly, a single region and the first array entry have different names:
 * level0Region is "level0" while level0Regions[0] is "level00". Fields remain null until load
 * runs, or when a name is missing.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class LevelAssets {
	public static TextureRegion level0Region,level1Region,level2Region,di1Region,di2Region,chapter0Region,chapter1Region,chapter2Region,clearRegion,chapterText0Region,chapterText1Region,temp,huizhanglan,chouti,zuofeng;
	public static TextureRegion[] chapterPanelRegions, level0Regions,huizhangdaNum,level1Regions,huizhangRegions;
	public static TextureRegion chapterPanelTextRegion,backRegion,huizhangRegion,level0TextRegion,level1TextRegion,button0Region,button1Region;
	public static TextureRegion[] chapter0Regions,chapter1Regions,huizhanglanNum;
	public static void load(TextureAtlas atlas)
	{
		huizhangRegion=atlas.findRegion("huizhang");
		button0Region=atlas.findRegion("button0");
		button1Region=atlas.findRegion("button1");
		level0TextRegion=atlas.findRegion("level0Text");
		level1TextRegion=atlas.findRegion("level1Text");
		level0Regions=new TextureRegion[11];
		level1Regions=new TextureRegion[11];
		// Appending i gives "level00" through "level010" for the first array and "level10" through
		// "level110" for the second.
		for(int i=0;i<11;i++)
		{
			level0Regions[i]=atlas.findRegion("level0"+i);
			level1Regions[i]=atlas.findRegion("level1"+i);
		}
		huizhangRegions=new TextureRegion[11];
		for(int i=0;i<11;i++)
		huizhangRegions[i]=atlas.findRegion("huizhang"+i);
		chapterPanelTextRegion=atlas.findRegion("chapterPanelText");
		chapterPanelRegions=new TextureRegion[10];
		for(int i=0;i<10;i++)
		chapterPanelRegions[i]=atlas.findRegion("chapterPanel"+i);
		level0Region=atlas.findRegion("level0");
		level1Region=atlas.findRegion("level1");
		level2Region=atlas.findRegion("level2");
		backRegion=atlas.findRegion("back");
		di1Region=atlas.findRegion("di1");
		di2Region=atlas.findRegion("di2");
		chapter0Region=atlas.findRegion("chapter0");
		chapter1Region=atlas.findRegion("chapter1");
		chapter2Region=atlas.findRegion("chapter2");
		clearRegion=atlas.findRegion("clear");
		chapterText0Region=atlas.findRegion("chapterText0");
		chapterText1Region=atlas.findRegion("chapterText1");
		// These arrays hold ten entries each, "chapter00" to "chapter09" and "chapter10" to
		// "chapter19", while chapter0Region and chapter1Region use the bare names.
		chapter0Regions=new TextureRegion[10];
		chapter1Regions=new TextureRegion[10];
		for(int i=0;i<10;i++)
		{
			chapter0Regions[i]=atlas.findRegion("chapter0"+i);
			chapter1Regions[i]=atlas.findRegion("chapter1"+i);
		}
		temp=atlas.findRegion("temp");
		huizhanglan=atlas.findRegion("huizhanglan");
		huizhanglanNum=new TextureRegion[11];
		for(int i=0;i<11;i++)
		{
			huizhanglanNum[i]=atlas.findRegion("huizhanglan"+i);
		}
		chouti=atlas.findRegion("chouti");
		zuofeng=atlas.findRegion("zuofeng");
		// This array holds twelve entries, indices 0 to 11, one more than huizhanglanNum and
		// huizhangRegions.
		huizhangdaNum=new TextureRegion[12];
		for(int i=0;i<12;i++)
			huizhangdaNum[i]=atlas.findRegion("huizhangda"+i);
	}
}
