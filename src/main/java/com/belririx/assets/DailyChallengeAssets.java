/*
 * Caches regions from one atlas into static fields, using a loop for each indexed family so that
 * array slot i holds the entry whose name ends in i. Each array's length fixes the highest suffix
 * looked up, so indexing past it throws. An absent atlas name leaves a null slot rather than an
 * error. Readers depend on load having run first, since every field starts null.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DailyChallengeAssets {
	public static TextureRegion toastText0Region,toastText1Region;
	public static TextureRegion rewardsRegion[];
	public static TextureRegion loginTomorrowRegion;
	public static TextureRegion dateRegions[],bonusRatioRegions[];
	public static TextureRegion monthRegions[],weekRegions[];
	public static TextureRegion banziRegion,aRegion;
	public static TextureRegion dailyChallengeLogoRegion;
	public static TextureRegion solvedRegion;
	public static TextureRegion xiaojiangpaiRegions[];
	public static TextureRegion xiaojiangpaiNumberRegions[];
	public static TextureRegion dajiangpaiRegions[];
	public static TextureRegion starsRegion[];
	public static TextureRegion achievementJindu0Region,achievementJindu1Region,achievementJindu2Region;
	public static TextureRegion leftButtonRegion,rightButtonRegion;
	public static TextureRegion ratioRegions[];
	public static TextureRegion value0Regions[],value1Regions[];
	public static TextureRegion currentbonusratioRegion;
	public static TextureRegion howtoplayLogoRegion;
	public static TextureRegion yindaoTuRegions[];
	public static TextureRegion dianRegion;
	public static TextureRegion weekendDiRegion;
	public static TextureRegion zhuobu0Region;
	public static TextureRegion dayDi0Region;
	public static TextureRegion dayDi1Region;
	public static TextureRegion dayDi2Region;
	public static TextureRegion claimButtonRegion;
	public static TextureRegion playButtonRegion;
	public static TextureRegion xiushiDiRegion;
	public static TextureRegion chaRegion;
	public static TextureRegion wenhaoRegion;
	
	public static void load(TextureAtlas atlas)
	{
		//奖励
		toastText0Region = atlas.findRegion("toastText0");
		toastText1Region = atlas.findRegion("toastText1");
		// Three slots read the singular names "reward0" to "reward2".
		rewardsRegion = new TextureRegion[3];
		for(int i=0;i<3;i++){
			rewardsRegion[i] = atlas.findRegion("reward"+i);
		}
		//已登录
		loginTomorrowRegion = atlas.findRegion("loginTomorrow");
		//日历
		dateRegions = new TextureRegion[11];
		// Eleven slots, "date0" to "date10". bonusRatioRegions below uses the same range of eleven
		// suffixes.
		for(int i=0;i<11;i++){
			dateRegions[i] = atlas.findRegion("date"+i);
		}
		bonusRatioRegions = new TextureRegion[11];
		for(int i=0;i<11;i++){
			bonusRatioRegions[i] = atlas.findRegion("bonusRatio"+i);
		}
		// Twelve slots, "month0" to "month11", so any value from 0 to 11 picks a slot.
		monthRegions = new TextureRegion[12];
		for(int i=0;i<12;i++){
			monthRegions[i] = atlas.findRegion("month"+i);
		}
		// Seven slots, "week0" to "week6".
		weekRegions = new TextureRegion[7];
		for(int i=0;i<7;i++){
			weekRegions[i] = atlas.findRegion("week"+i);
		}
		banziRegion = atlas.findRegion("banzi");
		aRegion = atlas.findRegion("a");
		dailyChallengeLogoRegion = atlas.findRegion("dailyChallengeLogo");
		solvedRegion = atlas.findRegion("solved");
		xiaojiangpaiRegions = new TextureRegion[3];
		xiaojiangpaiNumberRegions = new TextureRegion[3];
		dajiangpaiRegions = new TextureRegion[3];
		// One loop fills three parallel arrays, so index i in each refers to the entry with the
		// same suffix i.
		for(int i=0;i<3;i++) {
			xiaojiangpaiRegions[i] = atlas.findRegion("xiaojiangpai"+i);
			xiaojiangpaiNumberRegions[i] = atlas.findRegion("xiaojiangpaiNumber"+i);
			dajiangpaiRegions[i] = atlas.findRegion("dajiangpai"+i);
		}
		starsRegion = new TextureRegion[3];
		for(int i=0;i<3;i++) {
			starsRegion[i] = atlas.findRegion("star"+i);
		}
		achievementJindu0Region = atlas.findRegion("achievementJindu0");
		achievementJindu1Region = atlas.findRegion("achievementJindu1");
		achievementJindu2Region = atlas.findRegion("achievementJindu2");
		leftButtonRegion = atlas.findRegion("leftButton");
		rightButtonRegion = atlas.findRegion("rightButton");
		// Twelve slots with suffixes 0 to 11, one more than the date and bonus ratio families.
		ratioRegions = new TextureRegion[12];
		for(int i=0;i<12;i++){
			ratioRegions[i] = atlas.findRegion("ratio"+i);
		}
		value0Regions = new TextureRegion[10];
		value1Regions = new TextureRegion[10];
		// The set digit and the index are joined, so i = 7 reads "value07" and "value17". With ten
		// slots, only indices 0 to 9 exist.
		for(int i=0;i<10;i++){
			value0Regions[i] = atlas.findRegion("value0"+i);
			value1Regions[i] = atlas.findRegion("value1"+i);
		}
		// The atlas name is camel-cased "currentBonusRatio" while the field is all lowercase.
		// Because the lookup is case-sensitive, the string must match the atlas, not the field.
		currentbonusratioRegion = atlas.findRegion("currentBonusRatio");
		howtoplayLogoRegion = atlas.findRegion("howtoplayLogo");
		// Two frames, "yindaoTu0" and "yindaoTu1".
		yindaoTuRegions = new TextureRegion[2];
		for(int i=0;i<2;i++){
			yindaoTuRegions[i] = atlas.findRegion("yindaoTu"+i);
		}
		dianRegion = atlas.findRegion("dian");
		weekendDiRegion = atlas.findRegion("weekendDi");
		zhuobu0Region = atlas.findRegion("zhuobu0");
		dayDi0Region = atlas.findRegion("dayDi0");
		dayDi1Region = atlas.findRegion("dayDi1");
		dayDi2Region = atlas.findRegion("dayDi2");
		claimButtonRegion = atlas.findRegion("claimButton");
		playButtonRegion = atlas.findRegion("playButton");
		xiushiDiRegion = atlas.findRegion("xiushiDi");
		chaRegion = atlas.findRegion("cha");
		wenhaoRegion = atlas.findRegion("wenhao");
	}
}
