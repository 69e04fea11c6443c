/*
 * Fetches the shared interface images from a TextureAtlas into public static fields, so that any
 * screen can read them directly once load has run. Until then every field is null, and a second
 * call replaces every reference with a fresh lookup. Numbered image sets go into arrays by
 * appending the loop index to a base name, so slot i holds the region named base plus i. Two
 * assets, a bitmap font and a plain texture, come from Assets.instances.assetManager instead of
 * the atlas. That manager must already have finished loading them before load is called, because
 * AssetManager.get throws for an asset that is not loaded.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GongyongAssets {
	/**
	 * Region named "watchbtn", assigned near the end of load.
	 */
	public static TextureRegion watchbtn;
	/**
	 * Single regions looked up by name in load. The field name mostly equals the atlas name plus
	 * "Region", but not always: gongyongBanziDianRegion reads "gongyongDian" and di0Region reads
	 * "di". A name missing from the atlas leaves its field null, since findRegion returns null
	 * rather than throwing.
	 */
	public static TextureRegion freeHints20Region, freeHints40Region, noRemiderRegion, noRemiderYesRegion, 
	noRemiderNoRegion, freeGiftCollectRegion, freeHintsTuRegion, freeHintsGuangRegion, freeHintsTextRegion, 
	freeHintButtonRegion, freeWatchRegion, freeGiftLogoRegion, freeGiftTextRegion, 
	freeGiftTuRegion, freeHintsLogoRegion, toastDiRegion, xingxing1Region, xingxing0Region, quanRegion,
	facebookLogoutTextRegion, facebookLogoutLogoRegion, coinDiRegion, shopDianRegion, longBanziRegion,
	groupXiushiRegion, dailyChallengeSolvedRegion, dailyChallengeWenhaoRegion,
	dailyChallengeChaRegion, dailyButtonRegion, dailyChallengePlayRegion, dailyChallengeHeiXingRegion,
	dailyChallengeBanziRegion, newChanllengeBanziRegion, newChanllengeGoRegion, shopButtomRegion,
	shopDi0Region, shopDi1Region, shopDi2Region, shopDi3Region, developersRegion, developersLogoRegion,
	setAnniuRegion, setDevelopsRegion, setHowtoplayRegion, setMusicRegion, setSoundRegion, 
	setNotificationsRegion, setTu0Region, setTu1Region, setTu2Region, setOffRegion, setOnRegion, setKuangRegion, setXianRegion, 
	setSettingsRegion, setDiRegion, faceRegion, setButtonDiRegion, logOutRegion, howtoplayXianRegion,
	howtoplayBanziRegion, howtoplayJiantouRegion, howtoplayLogoRegion, howtoplayTu0Region,
	howtoplayTu1Region, howtoplayTu2Region, howtoplayTu3Region, howtoplayTu4Region, howtoplayTu5Region,
	dailyChallengeLogoRegion, howtoplayYuanRegion, howtoplayYuanDiRegion, howtoplayZhezhaoRegion,
	timeLimitDiRegion, timeLimitLabelDiRegion, timeLimitLogoRegion, timeLimitValueRegion, okRegion,
	okDiRegion, quxianRegion, gongyongBanziRegion, gongyongZhizhangRegion, xianRegion,
	chizhiRegion, jishiqiRegion, chaRegion, backRegion, zhuobuRegion, zhuobu0Region,
	shangditanRegion, fuyongbanziRegion, xiaoanniu0Region, xiaoanniu1Region, daanniu0Region,
	daanniu1Region, dikuangRegion, coinRegion, xingRegion, di0Region, shopDiRegion, shopZhizhanRegion,
	shopCoinValueRegion, adsRegion, shopCoinDiRegion, shopValueRegion, shopHotRegion, 
	shopBestRegion, shopExtraRegion, toumingRegion, baidiRegion, yingyingRegion,
	gongyongBanziDianRegion, backbtnRegion, normalBtn, trueBtn, falseBtn, 
	newButtonCoinRegion, buttonCoinRegion, tiao, flower, life, dead, yuan, coinJiaRegion;
	
	/**
	 * Arrays of numbered regions, with lengths fixed in load: four slots for shopExtraRegions,
	 * banziRegions and zhuangshiRegions; six for the shop group, coin, jinbi and value sets; ten
	 * for the two challenge value sets; eleven or twelve for most others; thirteen for coinNumber.
	 * Reading past those lengths throws ArrayIndexOutOfBoundsException.
	 */
	public static TextureRegion[] monthsRegion, giftBoxsRegion, limitTimeRegions, limitshopRegions, 
	shopJinbiRegions, shopGroupRegions, shopExtraRegions,  banziRegions, shopNumber,
	dailyChallengeValueRegion, newChanllengeValuesRegion, zhuangshiRegions, shopValuesRegion, 
	shopCoinRegions, hongseCoinsRegion, timeLimitNumber, xingNumber, coinNumber,
	rewardRegions, newRewardRegions;
	
	/**
	 * Exit dialog and share regions, looked up in the middle of load.
	 */
	public static TextureRegion exitYesRegion, exitNoRegion, exitButtonDiRegion, shareRegion;
	
	/**
	 * Font taken from the asset manager rather than the atlas. Its glyph texture gets linear
	 * filtering during load.
	 */
	public static BitmapFont hel_27;
	/**
	 * Whole texture loaded from "gongyong/baidi.png" through the asset manager, held apart from
	 * baidiRegion, which load reads from the atlas.
	 */
	public static Texture xian;
	
	public static TextureRegion dailyRegion;
	
	/**
	 * Takes the atlas from the caller and never disposes it, so the regions stay valid only while
	 * that atlas is alive. Every lookup is by exact, case-sensitive name, so a renamed or absent
	 * image yields a null field or slot rather than an error here.
	 */
	public static void load(TextureAtlas globalAtlas){
		noRemiderRegion = globalAtlas.findRegion("noRemider");
		noRemiderYesRegion = globalAtlas.findRegion("noRemiderYes");
		noRemiderNoRegion = globalAtlas.findRegion("noRemiderNo");
		freeHints20Region = globalAtlas.findRegion("freeHints20");
		freeHints40Region = globalAtlas.findRegion("freeHints40");
		freeGiftCollectRegion = globalAtlas.findRegion("freeGiftCollect");
		freeHintsTuRegion = globalAtlas.findRegion("freeHintsTu");
		freeHintsGuangRegion = globalAtlas.findRegion("freeHintsGuang");
		freeHintsTextRegion = globalAtlas.findRegion("freeHintsText");
		freeHintButtonRegion = globalAtlas.findRegion("freeHintButton");
		freeWatchRegion = globalAtlas.findRegion("freeWatch");
		freeGiftLogoRegion = globalAtlas.findRegion("freeGiftLogo");
		freeGiftTextRegion = globalAtlas.findRegion("freeGiftText");
		freeGiftTuRegion = globalAtlas.findRegion("freeGiftTu");
		freeHintsLogoRegion = globalAtlas.findRegion("freeHintsLogo");
		toastDiRegion = globalAtlas.findRegion("toastDi");
		xingxing0Region = globalAtlas.findRegion("xingxing0");
		xingxing1Region = globalAtlas.findRegion("xingxing1");
		// Eleven slots filled from "hongseCoin0" to "hongseCoin10". The loop bound must match the
		// array length, or the last slots stay null or the loop overflows the array.
		hongseCoinsRegion = new TextureRegion[11];
		for(int i = 0; i < 11; i++){
			hongseCoinsRegion[i] = globalAtlas.findRegion("hongseCoin" + i);
		}
		quanRegion = globalAtlas.findRegion("quan");
		facebookLogoutLogoRegion = globalAtlas.findRegion("facebookLogoutLogo");
		facebookLogoutTextRegion = globalAtlas.findRegion("facebookLogoutText");
		giftBoxsRegion = new TextureRegion[11];
		for(int i = 0; i < 11; i++){
			giftBoxsRegion[i] = globalAtlas.findRegion("giftBox"+i);
		}
		coinDiRegion = globalAtlas.findRegion("coinDi");
		limitTimeRegions = new TextureRegion[11];
		limitshopRegions = new TextureRegion[11];
		// One loop fills both arrays, so they must share the length of 11. For example, i = 3
		// reads "limittime3" and "limitshop3".
		for(int i = 0; i < 11; i++){
			limitTimeRegions[i] = globalAtlas.findRegion("limittime" + i);
			limitshopRegions[i] = globalAtlas.findRegion("limitshop" + i);
		}
		shopDianRegion = globalAtlas.findRegion("shopDian");
		// All three six-slot arrays are created before the loop at the next loops writes to them.
		// shopExtraRegions is sized 4 and gets its own shorter loop.
		shopCoinRegions = new TextureRegion[6];
		shopJinbiRegions = new TextureRegion[6];
		shopGroupRegions = new TextureRegion[6];
		shopExtraRegions = new TextureRegion[4];
		for(int i = 0; i < 4; i++){
			shopExtraRegions[i] = globalAtlas.findRegion("shopExtra" + i);
		}
		// Each pass fills the same index in three arrays, so shopGroup, shopCoin and shopJinbi
		// regions line up by number.
		for(int i = 0; i < 6; i++){
			shopGroupRegions[i] = globalAtlas.findRegion("shopGroup" + i);
			shopCoinRegions[i] = globalAtlas.findRegion("shopCoin" + i);
			shopJinbiRegions[i] = globalAtlas.findRegion("shopJinbi" + i);
		}
		banziRegions = new TextureRegion[4];
		for(int i = 0; i < 4; i++){
			banziRegions[i] = globalAtlas.findRegion("banzi" + i);
		}
		exitYesRegion = globalAtlas.findRegion("exitYes");
		exitNoRegion = globalAtlas.findRegion("exitNo");
		exitButtonDiRegion = globalAtlas.findRegion("exitButtonDi");
		shareRegion = globalAtlas.findRegion("share");
		longBanziRegion = globalAtlas.findRegion("longBanzi");
		groupXiushiRegion = globalAtlas.findRegion("groupXiushi");
		dailyChallengeSolvedRegion = globalAtlas.findRegion("dailyChallengeSolved");
		dailyChallengeWenhaoRegion = globalAtlas.findRegion("dailyChallengeWenhao");
		dailyChallengeChaRegion = globalAtlas.findRegion("dailyChallengeCha");
		dailyButtonRegion = globalAtlas.findRegion("dailyButton");
		dailyChallengePlayRegion = globalAtlas.findRegion("dailyChallengePlay");
		dailyChallengeHeiXingRegion = globalAtlas.findRegion("dailyChallengeHeiXing");
		dailyChallengeBanziRegion = globalAtlas.findRegion("dailyChallengeBanzi");
		// Both ten-slot arrays are filled in one loop, so index i pairs "dailyChallengeValue" + i
		// with "newChanllengeValue" + i, keeping the spelling used in the atlas names.
		newChanllengeValuesRegion = new TextureRegion[10];
		dailyChallengeValueRegion = new TextureRegion[10];
		for(int i = 0; i < 10; i++){
			dailyChallengeValueRegion[i] = globalAtlas.findRegion("dailyChallengeValue" + i);
			newChanllengeValuesRegion[i] = globalAtlas.findRegion("newChanllengeValue" + i);
		}
		// Twelve slots named "month0" to "month11", so the index runs from zero.
		monthsRegion = new TextureRegion[12];
		for(int i = 0; i < 12; i++){
			monthsRegion[i] = globalAtlas.findRegion("month"+i);
		}
		newChanllengeBanziRegion = globalAtlas.findRegion("newChanllengeBanzi");
		newChanllengeGoRegion = globalAtlas.findRegion("newChanllengeGo");
		zhuangshiRegions = new TextureRegion[4];
		for(int i = 0; i < 4; i++){
			zhuangshiRegions[i] = globalAtlas.findRegion("zhuangshi" + i);
		}
		shopButtomRegion = globalAtlas.findRegion("shopButtom");
		shopDi0Region = globalAtlas.findRegion("shopDi0");
		shopDi1Region = globalAtlas.findRegion("shopDi1");
		shopDi2Region = globalAtlas.findRegion("shopDi2");
		shopDi3Region = globalAtlas.findRegion("shopDi3");
		developersRegion = globalAtlas.findRegion("developers");
		// The atlas name starts with a capital D, unlike the field. Region names are matched
		// case-sensitively.
		developersLogoRegion = globalAtlas.findRegion("DevelopersLogo");
		setAnniuRegion = globalAtlas.findRegion("setAnniu");
		setDevelopsRegion = globalAtlas.findRegion("setDevelops");
		setHowtoplayRegion = globalAtlas.findRegion("setHowtoplay");
		setMusicRegion = globalAtlas.findRegion("setMusic");
		setSoundRegion = globalAtlas.findRegion("setSound");
		setNotificationsRegion = globalAtlas.findRegion("setNotifications");
		setTu0Region = globalAtlas.findRegion("setTu0");
		setTu1Region = globalAtlas.findRegion("setTu1");
		setTu2Region = globalAtlas.findRegion("setTu2");
		setOffRegion = globalAtlas.findRegion("setOff");
		setOnRegion = globalAtlas.findRegion("setOn");
		setKuangRegion = globalAtlas.findRegion("setKuang");
		setXianRegion = globalAtlas.findRegion("setXian");
		setSettingsRegion = globalAtlas.findRegion("setSettings");
		setDiRegion = globalAtlas.findRegion("setDi");
		faceRegion = globalAtlas.findRegion("face");
		setButtonDiRegion = globalAtlas.findRegion("setButtonDi");
		logOutRegion = globalAtlas.findRegion("logOut");
		howtoplayXianRegion = globalAtlas.findRegion("howtoplayXian");
		howtoplayBanziRegion = globalAtlas.findRegion("howtoplayBanzi");
		howtoplayJiantouRegion = globalAtlas.findRegion("howtoplayJiantou");
		howtoplayLogoRegion = globalAtlas.findRegion("howtoplayLogo");
		howtoplayTu0Region = globalAtlas.findRegion("howtoplayTu0");
		howtoplayTu1Region = globalAtlas.findRegion("howtoplayTu1");
		howtoplayTu2Region = globalAtlas.findRegion("howtoplayTu2");
		howtoplayTu3Region = globalAtlas.findRegion("howtoplayTu3");
		howtoplayTu4Region = globalAtlas.findRegion("howtoplayTu4");
		howtoplayTu5Region = globalAtlas.findRegion("howtoplayTu5");
		dailyChallengeLogoRegion = globalAtlas.findRegion("dailyChallengeLogo");
		howtoplayYuanRegion = globalAtlas.findRegion("howtoplayYuan");
		howtoplayYuanDiRegion = globalAtlas.findRegion("howtoplayYuanDi");
		howtoplayZhezhaoRegion = globalAtlas.findRegion("howtoplayZhezhao");
		timeLimitDiRegion = globalAtlas.findRegion("timeLimitDi");
		timeLimitLabelDiRegion = globalAtlas.findRegion("timeLimitLabelDi");
		timeLimitLogoRegion = globalAtlas.findRegion("timeLimitLogo");
		timeLimitValueRegion = globalAtlas.findRegion("timeLimitValue");
		// Eleven slots named "time0" to "time10". The plain timeLimit regions above are separate
		// lookups.
		timeLimitNumber = new TextureRegion[11];
		for(int i = 0; i < 11; i++){
			timeLimitNumber[i] = globalAtlas.findRegion("time" + i);
		}
		okRegion = globalAtlas.findRegion("ok");
		okDiRegion = globalAtlas.findRegion("okDi");
		quxianRegion = globalAtlas.findRegion("quxian");
		gongyongBanziRegion = globalAtlas.findRegion("gongyongBanzi");
		// The field name differs from the atlas name "gongyongDian".
		gongyongBanziDianRegion = globalAtlas.findRegion("gongyongDian");
		gongyongZhizhangRegion = globalAtlas.findRegion("gongyongZhizhang");
		xianRegion = globalAtlas.findRegion("xian");
		chizhiRegion = globalAtlas.findRegion("chizhi");
		jishiqiRegion = globalAtlas.findRegion("jishiqi");
		chaRegion = globalAtlas.findRegion("cha");
		backRegion = globalAtlas.findRegion("back");
		zhuobuRegion = globalAtlas.findRegion("zhuobu");
		zhuobu0Region = globalAtlas.findRegion("zhuobu0");
		shangditanRegion = globalAtlas.findRegion("shangditan");
		fuyongbanziRegion = globalAtlas.findRegion("fuyongbanzi");
		xiaoanniu0Region = globalAtlas.findRegion("xiaoanniu0");
		xiaoanniu1Region = globalAtlas.findRegion("xiaoanniu1");
		daanniu0Region = globalAtlas.findRegion("daanniu0");
		daanniu1Region = globalAtlas.findRegion("daanniu1");
		dikuangRegion = globalAtlas.findRegion("dikuang");
		// "coin" and, two lines below, "xing" are unnumbered regions, kept apart from the numbered
		// coinNumber and xingNumber sets filled further down.
		coinRegion = globalAtlas.findRegion("coin");
		coinJiaRegion = globalAtlas.findRegion("coinJia");
		xingRegion = globalAtlas.findRegion("xing");
		// Reads the region "di", with no index, despite the 0 in the field name.
		di0Region = globalAtlas.findRegion("di");
		shopDiRegion = globalAtlas.findRegion("shopDi");
		shopZhizhanRegion = globalAtlas.findRegion("shopZhizhan");
		shopCoinValueRegion = globalAtlas.findRegion("shopCoinValue");
		adsRegion = globalAtlas.findRegion("ads");
		// Entries come from "shopValue0" to "shopValue5". The single shopValueRegion assigned
		// below reads the unnumbered "shopValue".
		shopValuesRegion = new TextureRegion[6];
		for(int i = 0; i < 6; i++){
			shopValuesRegion[i] = globalAtlas.findRegion("shopValue" + i);
		}
		shopCoinDiRegion = globalAtlas.findRegion("shopCoinDi");
		shopValueRegion = globalAtlas.findRegion("shopValue");
		shopHotRegion = globalAtlas.findRegion("shopHot");
		shopBestRegion = globalAtlas.findRegion("shopBest");
		shopExtraRegion = globalAtlas.findRegion("shopExtra");
		toumingRegion = globalAtlas.findRegion("touming");
		baidiRegion = globalAtlas.findRegion("baidi");
		yingyingRegion = globalAtlas.findRegion("yingying");
		// coinNumber gets one more slot than the other two arrays. The shared loop fills indices 0
		// to 11 of all three, leaving coinNumber[12] for the line after the loop.
		xingNumber = new TextureRegion[12];
		coinNumber = new TextureRegion[13];
		shopNumber = new TextureRegion[12];
		for(int i = 0; i < 12; i++){
			xingNumber[i] = globalAtlas.findRegion("xing"+i);
			coinNumber[i] = globalAtlas.findRegion("coin"+i);
			shopNumber[i] = globalAtlas.findRegion("shop"+i);
		}
		// Fills the thirteenth coin slot that the shared loop stops short of. Without it,
		// coinNumber[12] stays null.
		coinNumber[12] = globalAtlas.findRegion("coin12");
		backbtnRegion = globalAtlas.findRegion("backbtn");
		normalBtn = globalAtlas.findRegion("normalBtn");
		trueBtn = globalAtlas.findRegion("trueBtn");
		falseBtn = globalAtlas.findRegion("falseBtn");
		// Eleven slots named "newReward0" to "newReward10". rewardRegions is filled the same way
		// from "reward" names a few lines below.
		newRewardRegions = new TextureRegion[11];
		for(int i = 0; i < 11; i++){
			newRewardRegions[i] = globalAtlas.findRegion("newReward"+i);
		}
		newButtonCoinRegion = globalAtlas.findRegion("newButtonCoin");
		buttonCoinRegion = globalAtlas.findRegion("buttonCoin");
		rewardRegions = new TextureRegion[11];
		for(int i = 0; i < 11; i++){
			rewardRegions[i] = globalAtlas.findRegion("reward"+i);
		}
		watchbtn = globalAtlas.findRegion("watchbtn");
		tiao = globalAtlas.findRegion("tiao");
		flower = globalAtlas.findRegion("flower");
		life = globalAtlas.findRegion("life");
		dead = globalAtlas.findRegion("dead");
		yuan = globalAtlas.findRegion("yuan");
		
		// Passing the class makes get return a BitmapFont directly. It throws if the manager has
		// not yet loaded this path.
		hel_27 = Assets.instances.assetManager.get("font/storyhel_27.fnt", BitmapFont.class);
		// Sets linear filtering for both minification and magnification on the texture of the
		// font's first page, so scaled text is smoothed rather than blocky. The setting lands on
		// the shared texture, so anything else drawing from that texture is affected too.
		hel_27.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		
		dailyRegion = globalAtlas.findRegion("daily");
		
		// The untyped get has its return type inferred from the field, so an asset of another type
		// stored under this path fails here with a ClassCastException.
		xian = Assets.instances.assetManager.get("gongyong/baidi.png");
	}
}
