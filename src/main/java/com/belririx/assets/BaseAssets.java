/*
 * Caches regions from one TextureAtlas into public static fields that screens read directly. Until
 * load has run, every field is null.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BaseAssets
{
	//教程
	public static TextureRegion howtoplayJiantouRegion;
	public static TextureRegion howtoplayYuanRegion;
	public static TextureRegion howtoplayYuanDiRegion;
	public static TextureRegion howtoplayLogoRegion;
	public static TextureRegion howtoplayTuRegions[];
	public static TextureRegion loginBtnRegion;
	public static TextureRegion continueBtnRegion;
	
	//设置界面
	public static TextureRegion settingsTuRegions[];
		
	/**
	 * Each name is looked up once, here. A name the atlas lacks leaves that field null instead of
	 * failing.
	 */
	public static void load(TextureAtlas atlas)
	{
		howtoplayJiantouRegion = atlas.findRegion("howtoplayJiantou");
		howtoplayYuanRegion = atlas.findRegion("howtoplayYuan");
		howtoplayYuanDiRegion = atlas.findRegion("howtoplayYuanDi");
		howtoplayLogoRegion = atlas.findRegion("howtoplayLogo");
		loginBtnRegion = atlas.findRegion("loginBtn");
		continueBtnRegion = atlas.findRegion("continueBtn");
		// Appending the index builds each name, so slot 0 reads "howtoplayTu0" and slot 4 reads
		// "howtoplayTu4".
		howtoplayTuRegions = new TextureRegion[5];
		for(int i=0;i<5;i++){
			howtoplayTuRegions[i] = atlas.findRegion("howtoplayTu"+i);
		}
		settingsTuRegions = new TextureRegion[7];
		for(int i=0;i<7;i++){
			settingsTuRegions[i] = atlas.findRegion("settingsTu"+i);
		}
	}
}
