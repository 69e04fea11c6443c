/*
 * Holds the game's mutable state in one shared singleton of public fields that other classes read
 * and write directly. Prefs fills many of these fields from stored preferences when it loads. The
 * per-level arrays are sized 4505 and indexed by level or word number. updateHintHalfInfo extends
 * or restarts a timed hint discount and saves it at once. addCoinNumber changes the coin count
 * without saving it. updateExtraWordsTimes counts up to a cap of 2 and saves the result.
 */
package com.belririx.data;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.belririx.assets.AudioAssets;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.utils.HintHalfPriceUtils;

public class GameData {
	/**
	 * Created when the class is first used. Prefs later overwrites most fields on this same
	 * object, so callers should always go through instance.
	 */
	public static GameData instance = new GameData();

	public boolean useReadyGo;
	public Group group;

	public boolean isNewVersionRewarded;
	public boolean isAskYindaoed;
	public boolean isFacebookYindaoed;
	public int facebookState;
	public boolean isWhatnewShow;
	public boolean isMoregamesClicked;

	// 广告开关
	public boolean canShowInterstitial;
	public boolean canShowBanners;

	public boolean isNoAds;
	public boolean isDataChanged;
	public boolean isDataloadFinished;

	public boolean isDailyChallenge;
	public boolean isTimeLimitedInGameScreen;

	public boolean isDailyLianxian;

	public int gameIs;
	public int themeIs;
	
	public int assetIs;

	public boolean isFirstIn;

	public boolean isDailyFirstTimeover;

	/**
	 * Stays null until Prefs.loadGameData allocates a fresh 521-entry array on each load.
	 */
	public boolean isDailyUsed[];
	public boolean isFacebookLogined;
	public boolean isFacebookTokenValid;

	public boolean haveFacebookLogined;
	public int newDailyHave;

	public boolean isNohintNo;
	public boolean isFreeHinted;
	public boolean isTimeLimited;

	public boolean isFirstInScreen;

	public boolean isFirstInMainScreen;
	public boolean isFirstLaunched;

	public boolean isCharged;

	public int shareFlurryIs;

	public String curId;
	public String preId;
	public long dbVersion;
	public boolean isLevelFlurry;

	public int adsCount;
	public boolean isMainAds;

	public boolean isThemesYindaoed;
	/**
	 * Six flags, filled by Prefs.loadYindao from the keys isYindaoed0 to isYindaoed5.
	 */
	public boolean[] isYindaoed = new boolean[6];
	public long beginGameTime;
	public boolean isThemeLocked;
	public int dailyCount;
	public int coinBuffer;
	public int coinNumber;
	public int levelSolved;
	public long passLevelCount = 0;

	public boolean isFangye;
	public boolean isPhoneGood;
	public boolean isPhoneFlurryed;
	/**
	 * These per-level arrays have 4505 entries, but Prefs.loadCoinWord touches only indices below
	 * 4500.
	 */
	public boolean isSolved[] = new boolean[4505];
	public boolean isLocked[] = new boolean[4505];
	public boolean isCoined[] = new boolean[4505];
	public boolean[] gameoverCoined = new boolean[4505];
	public int extraWordsCount;
	public int shareIndex;
	public int shareType;
	public int extraWordsTimes;
	public int spinCount;
	/**
	 * Matches the length of isChapter. Prefs.loadGameData stores exactly this many isChapter keys.
	 */
	public int CHAPTER_TOTAL = 200;
	public long fullscreenTime = 0;

	public long serviceTime;
	public int rateTimes;
	public int rateDay;
	public long bonusCount0;
	public long bonusCount1;
	public int chapterIs;
	
	public int[] wordState= new int[4505];
	public int[] extrawordState= new int[4505];

	public boolean isNewVersion;
	public long hintHalfPriceBeginTime;
	public long hintHalfPriceTime;
	/**
	 * Each level gets a row of 20 entries.
	 */
	public boolean[][] isFounded = new boolean[4505][20];

	public int[][] hintIndex = new int[4505][20];

	public int[] coinWordIndex = new int[4505];

	public boolean[] newLevelStart = new boolean[4505];
	public boolean[] newLevelWin = new boolean[4505];

	public int[] themeDownloadState = new int[10];
	public boolean isNoRemider;
	public float[] themeJindu = new float[10];
	/**
	 * On a migration load, each block of six positions holds a shuffled arrangement of 0 to 5.
	 */
	public int[] isChapter = new int[200];
	public long bonusRatioLastDay;
	public int bonusRatioDays;

	/**
	 * Three rows of 31 entries each.
	 */
	public int[][] dailyChallengeStars = new int[3][31];
	public float newDailycountTime;

	public int storyScreen;
	public int storyTrueWord;
	public int storyFalseWord;
	public long firstAddPanelTime;

	public long pauseLeftTime;

	public boolean isRewardVideo;
	public int rewardVideoState;
	public int dailyPassLevel;
	public long dailyTaskdailyIndex;
	public int dailyTaskdailyHaved;
	public long dailyNowDay;
	public boolean isShareSuccess;
	public int dailyTaskYindaoState;
	public int dailyTaskdailyCompleted;
	public boolean dailyTaskYindaoed;
	public long dailyTaskBeginTime;

	public long newDailyIndex;
	public boolean newDailyYindaoed;
	public int newDailyTaskYindaoState;

	public int dailyIndex;
	
	
	public int everydayFirstIndex;
	public int noAdsCount;
	public int noAdsIndex;
	
	
	/**
	 * When HintHalfPriceUtils.isHintHaltPriceTimeLimit() returns false, the amount is added to the
	 * existing duration, so 300 plus a call with 600 gives 900. Otherwise the window restarts at
	 * the current time with the amount as its full duration. Both longs are flushed immediately,
	 * so the discount survives a restart.
	 */
	public void updateHintHalfInfo(int hintHalfPrice) {
		if (!HintHalfPriceUtils.isHintHaltPriceTimeLimit()) {
			hintHalfPriceTime += hintHalfPrice;
		} else {
			hintHalfPriceBeginTime = System
					.currentTimeMillis();
			hintHalfPriceTime = hintHalfPrice;
		}
		
		// Logs an analytics event whose last argument has the amount appended to the label.
		FlurryManager.insatance.outPut("halfHint", "halfHint", "halfHint"+hintHalfPrice);
		
		Prefs.instance.preferences.putLong("hintHalfPriceBeginTime",
				hintHalfPriceBeginTime);
		Prefs.instance.preferences.putLong("hintHalfPriceTime",
				hintHalfPriceTime);

		Prefs.instance.preferences.flush();
	}

	/**
	 * A negative amount subtracts coins, and nothing here stops the total from going below zero.
	 * The sound plays only for gains. The new total is not saved here; Prefs.saveGameData writes
	 * coinNumber.
	 */
	public void addCoinNumber(int ad) {
		coinNumber += ad;
		if (ad>0) {
			AudioManager.instance.play(AudioAssets.instance.coinAddSound);
		}
	}
		
	/**
	 * The counter is capped at 2, so a call when it is already 2 leaves it at 2. The value is
	 * written and flushed immediately.
	 */
	public void updateExtraWordsTimes() {
		extraWordsTimes += 1;
		if (extraWordsTimes > 2) {
			extraWordsTimes = 2;
		}
	
	    Prefs.instance.preferences.putInteger("extraWordsTimes",GameData.instance.extraWordsTimes);
		Prefs.instance.preferences.flush();
	}

}
