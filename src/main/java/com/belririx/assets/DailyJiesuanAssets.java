/*
 * Loads twelve regions from an atlas and five bitmap fonts from the shared asset manager into
 * static fields. The fonts are only fetched, not queued, so their .fnt files must already have
 * finished loading in Assets.instances.assetManager before load runs; otherwise AssetManager.get
 * throws. Each font's texture is switched to linear filtering right after it is fetched.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DailyJiesuanAssets
{
	public static TextureRegion chaBian;
	public static TextureRegion chaYuan;
	public static TextureRegion continueBtn;
	public static TextureRegion dayYuan;
	public static TextureRegion dayBian;
	public static TextureRegion day7Bian;
	public static TextureRegion day7Yuan;
	public static TextureRegion gold;
	public static TextureRegion dayReward;
	public static TextureRegion dayTitle;
	public static TextureRegion rewardPanel;
	public static TextureRegion jia;
	//BitmapFont
	public static BitmapFont dailyBian_18;
	public static BitmapFont dailyYuan_18;
	public static BitmapFont dailyGoldBian_24;
	public static BitmapFont dailyGoldYuan_24;
	public static BitmapFont dailyTime_18;
	
	public static void load(TextureAtlas atlas)
	{
		chaBian = atlas.findRegion("chaBian");
		chaYuan = atlas.findRegion("chaYuan");
		continueBtn = atlas.findRegion("continueBtn");
		dayBian = atlas.findRegion("dayBian");
		dayYuan = atlas.findRegion("dayYuan");
		day7Bian = atlas.findRegion("day7Bian");
		day7Yuan = atlas.findRegion("day7Yuan");
		gold = atlas.findRegion("gold");
		dayReward = atlas.findRegion("dayReward");
		dayTitle = atlas.findRegion("dayTitle");
		rewardPanel = atlas.findRegion("rewardPanel");
		jia = atlas.findRegion("jia");
		//BitmapFont
    	dailyBian_18 = Assets.instances.assetManager.get("dailyData/dailyBian_18.fnt",BitmapFont.class);
    	// AssetManager.get returns the instance the manager owns, so unloading it there
    	// invalidates this field. Linear min and mag filters smooth the glyphs when they are drawn
    	// scaled. getRegion() gives the first page only, and the change applies to every user of
    	// that texture.
    	dailyBian_18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	dailyYuan_18 = Assets.instances.assetManager.get("dailyData/dailyYuan_18.fnt",BitmapFont.class);
    	dailyYuan_18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	dailyGoldBian_24 = Assets.instances.assetManager.get("dailyData/dailyGoldBian_24.fnt",BitmapFont.class);
    	dailyGoldBian_24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	dailyGoldYuan_24 = Assets.instances.assetManager.get("dailyData/dailyGoldYuan_24.fnt",BitmapFont.class);
    	dailyGoldYuan_24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	dailyTime_18 = Assets.instances.assetManager.get("dailyData/dailyTime_18.fnt",BitmapFont.class);
    	dailyTime_18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}
}
