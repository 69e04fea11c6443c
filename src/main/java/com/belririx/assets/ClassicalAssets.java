/*
 * Caches regions from one atlas into static fields and arrays. Loops build indexed names for the
 * level frames, preview pieces, letters and digit images. Screens read these fields after load has
 * run. A second call replaces every reference with a fresh lookup.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ClassicalAssets
{
	public static TextureRegion xiushi0Region,xiushi1Region,xiushi2Region;
	public static TextureRegion pigeRegion;
	public static TextureRegion pinzhuankuangRegion;
	public static TextureRegion xianshikuangRegion;
	public static TextureRegion levelRegions[];
	public static TextureRegion zhuobu00Region;
	public static TextureRegion dailyDiRegion;
	public static TextureRegion dailyPauseDiRegion;
	public static TextureRegion yindaoMaxGeziRegion;
	public static TextureRegion dailyRegion;
	public static TextureRegion yindaoJiangliGeziRegion;
	//结算界面
	public static TextureRegion jiesuanSidaiRegion;
	public static TextureRegion jiesuanBanziRegion;
	public static TextureRegion zhuobu0Region;
	public static TextureRegion zhuobuRegion;
	//预览界面
	public static TextureRegion toumingGeziRegion;
	public static TextureRegion lanseDiRegion;
	public static TextureRegion yulanRegion[];
	public static TextureRegion yulanKuangRegion;
	//公共
	public static TextureRegion coinJiaRegion;
	public static TextureRegion labelDiRegion;
	public static TextureRegion woodRegion;
	public static TextureRegion kuangRegion;
	public static TextureRegion uiDiRegion;
	public static TextureRegion diRegion;
	public static TextureRegion di0Region;
	public static TextureRegion toumingRegion;
	public static TextureRegion maxGeziRegion;
	public static TextureRegion jiangliGeziRegion;
	public static TextureRegion jiangliCoinRegion;
	
	public static TextureRegion[] letterTextureRegion;//字母
	public static TextureRegion[] yulanletterTextureRegion;
	public static TextureRegion[] coinNumber;//金币
	public static TextureRegion[] levelNumber;
	public static TextureRegion pauseRegion;
	public static TextureRegion levelRegion;
	public static TextureRegion hintValueRegion;
	
	public static void load(TextureAtlas atlas)
	{
		xiushi0Region = atlas.findRegion("xiushi0");
		xiushi1Region = atlas.findRegion("xiushi1");
		xiushi2Region = atlas.findRegion("xiushi2");
		pigeRegion = atlas.findRegion("pige");
		pinzhuankuangRegion = atlas.findRegion("pinzhuankuang");
		xianshikuangRegion = atlas.findRegion("xianshikuang");
		// Eleven slots read "level0" to "level10". levelNumber below repeats the same eleven
		// lookups, so both arrays hold the same regions.
		levelRegions = new TextureRegion[11];
		for(int i=0;i<11;i++){
			levelRegions[i] = atlas.findRegion("level"+i);
		}
		zhuobu00Region = atlas.findRegion("zhoubu00");
		dailyDiRegion = atlas.findRegion("dailyDi");
		dailyPauseDiRegion = atlas.findRegion("dailyPauseDi");
		yindaoMaxGeziRegion = atlas.findRegion("yindaoMaxGezi");
		dailyRegion = atlas.findRegion("daily");
		yindaoJiangliGeziRegion = atlas.findRegion("yindaoJiangliGezi");
		jiesuanSidaiRegion = atlas.findRegion("jiesuanSidai");
		jiesuanBanziRegion = atlas.findRegion("jiesuanBanzi");
		zhuobu0Region = atlas.findRegion("zhuobu0");
		zhuobuRegion = atlas.findRegion("zhuobu");
		toumingGeziRegion = atlas.findRegion("toumingGezi");
		lanseDiRegion = atlas.findRegion("lanseDi");
		// Four slots, "yulan0" through "yulan3".
		yulanRegion = new TextureRegion[4];
		for(int i=0;i<4;i++){
			yulanRegion[i] = atlas.findRegion("yulan"+i);
		}
		yulanKuangRegion = atlas.findRegion("yulanKuang");
		coinJiaRegion = atlas.findRegion("coinJia");
		uiDiRegion = atlas.findRegion("uiDi");
		woodRegion = atlas.findRegion("Wood");
		kuangRegion = atlas.findRegion("kuang");
		diRegion = atlas.findRegion("di");
		di0Region = atlas.findRegion("di0");
		// Uses the same "toumingGezi" name as toumingGeziRegion, so both fields refer to one
		// region.
		toumingRegion = atlas.findRegion("toumingGezi");
		maxGeziRegion = atlas.findRegion("maxGezi");
		jiangliGeziRegion = atlas.findRegion("jiangliGezi");
		jiangliCoinRegion = atlas.findRegion("jiangliCoin");
		//字母
		letterTextureRegion = new TextureRegion[26];
		// Both letter arrays hold 26 slots, indexed 0 to 25 by alphabet position.
		yulanletterTextureRegion = new TextureRegion[26];
		for(int i=0;i<26;i++) {
			// Adding the index to code 65 gives the uppercase letter, so i = 2 gives 'C' and the
			// lookup name "C". The leading empty string turns the char into a String for
			// findRegion.
			char upper = (char)(65+i);
			letterTextureRegion[i] = atlas.findRegion(""+upper);
			char lower = (char)(97+i);
			// Lowercase codes start at 97 and the letter is doubled, so i = 2 gives "cc". The
			// leading empty string keeps lower + lower from being summed as two int codes.
			yulanletterTextureRegion[i] = atlas.findRegion(""+lower+lower);
		}
		//金币与关卡数字
		coinNumber = new TextureRegion[11];
		// Both digit arrays get eleven slots with suffixes 0 to 10, so the last coin slot reads
		// "coin10".
		levelNumber = new TextureRegion[11];
		for(int i=0;i<11;i++){
			coinNumber[i] = atlas.findRegion("coin"+i);
			levelNumber[i] = atlas.findRegion("level"+i);
		}
		pauseRegion = atlas.findRegion("pause");
		coinJiaRegion = atlas.findRegion("coinJia");
		// The uppercase name "LEVEL" is a separate entry from the "level"+i regions, because
		// findRegion compares names with equals and is case-sensitive.
		levelRegion = atlas.findRegion("LEVEL");
		hintValueRegion = atlas.findRegion("hintValue");
	}
}
