/*
 * Moves game state between the libGDX Preferences store named "word" and the GameData and Settings
 * singletons. load runs loadSettings, loadGameData and loadYindao in that order. loadGameData also
 * runs a one-time migration, controlled by the "version63" key, that shuffles the chapter order
 * and resets theme state; later loads only read that order back. loadCoinWord, called separately,
 * picks coin words for each chapter on first launch from WordData and afterwards reads the picks
 * back. save writes only a small subset of fields.
 */
package com.belririx.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;
import com.belririx.managers.PlatformManager;

import java.util.Iterator;

public class Prefs {
	public Preferences preferences;
	public static Prefs instance = new Prefs();

	/**
	 * Gdx.app must already exist when this class is first touched, because the static instance
	 * calls getPreferences during class initialization.
	 */
	public Prefs() {
		preferences = Gdx.app.getPreferences("word");
	}
	/**
	 * isDataloadFinished is false throughout the three steps and becomes true only after all of
	 * them return. If any step throws, the flag stays false.
	 */
	public void load() {
		GameData.instance.isDataloadFinished=false;
		loadSettings();
		loadGameData();
		loadYindao();
		GameData.instance.isDataloadFinished=true;
	}
	/**
	 * Array slot 0 holds sound, slot 1 holds music and slot 2 holds notifications. Each defaults
	 * to on.
	 */
	void loadSettings() {
		Settings.instance.isSettings[0] = preferences.getBoolean("isSoundOn",
				true);
		Settings.instance.isSettings[1] = preferences.getBoolean("isMusicOn",
				true);
		Settings.instance.isSettings[2] = preferences.getBoolean(
				"isNotificationsOn", true);

	}
	/**
	 * Allocated only inside the migration branch of loadGameData.
	 */
	boolean[] isVisited;
	void loadGameData() {
		GameData.instance.dailyTaskYindaoed = preferences.getBoolean(
				"dailyTaskYindaoed", false);
		
		// Replaced on every load and filled from the keys isDailyUsed0 to isDailyUsed520.
		GameData.instance.isDailyUsed = new boolean[521];
		for (int i = 0; i < 521; i++) {
			GameData.instance.isDailyUsed[i] = preferences.getBoolean(
					"isDailyUsed" + i, false);

		}

		
		GameData.instance.preId = preferences.getString("preId", "player");
		GameData.instance.curId = preferences.getString("curId", "player");
		GameData.instance.dbVersion = preferences.getLong("dbVersion", 0);

		GameData.instance.isNoRemider = preferences.getBoolean("isNoRemider",
				false);
		// Like noAdsCount, dailyCount, adsCount and isMainAds, this is reset on every launch
		// instead of being read from the store.
		GameData.instance.spinCount=0;
		
		GameData.instance.isNohintNo = false;
		GameData.instance.isFreeHinted = preferences.getBoolean("isFreeHinted", false);

		GameData.instance.dailyNowDay = preferences.getLong("dailyNowDay", -1);

		GameData.instance.bonusRatioDays = preferences.getInteger(
				"bonusRatioDays", 0);
		GameData.instance.bonusRatioLastDay = preferences.getLong(
				"bonusRatioLastDay", -1);

		GameData.instance.themeDownloadState = new int[10];
		for (int i = 0; i < 10; i++) {
			// When no value is stored, theme 0 defaults to 1 and every other theme defaults to -1.
			GameData.instance.themeDownloadState[i] = preferences.getInteger(
					"themeDownloadState" + i, i == 0 ? 1 : -1);

		}
		GameData.instance.levelSolved = preferences.getInteger("levelSolved",
				0);
		GameData.instance.everydayFirstIndex = preferences.getInteger("everydayFirstIndex",-1);
		GameData.instance.noAdsIndex = preferences.getInteger("noAdsIndex",-1);
		GameData.instance.noAdsCount = 0;
		GameData.instance.isThemeLocked = preferences.getBoolean(
				"isThemeLocked", true);
		GameData.instance.isThemesYindaoed = preferences.getBoolean(
				"isThemesYindaoed", false);
		GameData.instance.isPhoneFlurryed = preferences.getBoolean(
				"isPhoneFlurryed", false);
		GameData.instance.isThemeLocked = preferences.getBoolean(
				"isThemeLocked", true);
		GameData.instance.themeIs = preferences.getInteger("theme", 0);

		GameData.instance.isNewVersion = preferences.getBoolean(
				"version63", true);
		GameData.instance.isNewVersionRewarded = preferences.getBoolean(
				"isNewVersionRewarded", true);
		GameData.instance.isWhatnewShow = preferences.getBoolean(
				"isWhatnewShow", false);
		GameData.instance.isLevelFlurry = preferences.getBoolean(
				"isLevelFlurry", false);

		if (GameData.instance.isNewVersion) {

			GameData.instance.newDailyHave = 0;
			
			if (GameData.instance.levelSolved>1) {
				instance.preferences.putBoolean("isFreeHint", true);
				instance.preferences.flush();
			}
			    
			instance.preferences.putInteger("newDailyHave",
					GameData.instance.newDailyHave);
			
			// True only when no level has been solved yet.
			GameData.instance.isLevelFlurry = GameData.instance.levelSolved==0;
			
			instance.preferences.putBoolean("isLevelFlurry",
					GameData.instance.isLevelFlurry);

			GameData.instance.themeIs = 0;
			GameData.instance.isNewVersionRewarded = false;
			PrefsManager.instance.putBoolean("isNewVersionRewarded", false);

			preferences.putBoolean("version63", false);
			preferences.flush();

			
			isVisited = new boolean[6];

			for (int i = 0; i < 6; i++) {
				isVisited[i] = false;
			}
			
			// shuffle the chapter order within each block of six
			for (int i = 0; i < GameData.instance.CHAPTER_TOTAL - 10; i += 6) {
				
				// Each block covers positions i to i+5. With CHAPTER_TOTAL 200 the outer loop's
				// last block starts at i=186, so positions 0 to 191 are set. Positions 192 to 199
				// keep their previous values, which are 0 on a new array.
				for (int j = 0; j < 6; j++) {
					
					GameData.instance.isChapter[i + j] = j;
				}

				// Makes 21 random swaps inside the block. i1 may equal i2, and every swap keeps
				// the block a permutation of 0 to 5.
				for (int k = 20; k >= 0; k--) {

					int i1 = MathUtils.random(i, i + 5);
					int i2 = MathUtils.random(i, i + 5);

					int temp = GameData.instance.isChapter[i1];
					GameData.instance.isChapter[i1] = GameData.instance.isChapter[i2];
					GameData.instance.isChapter[i2] = temp;

				}

			}

			// All 200 positions are stored, including the tail that was not shuffled.
			for (int i = 0; i < GameData.instance.CHAPTER_TOTAL; ++i) {
				preferences.putInteger("isChapter" + i, GameData.instance.isChapter[i]);
			}

			// True only for players who had already solved at least one level before migrating.
			GameData.instance.isWhatnewShow = GameData.instance.levelSolved > 0;
			this.instance.preferences.putBoolean("isWhatnewShow",
					GameData.instance.isWhatnewShow);

			// Themes 1 to 4 are reset to -1 both in memory and in storage. Theme 0 keeps whatever
			// state was loaded.
			for (int i = 1; i <= 4; ++i) {
				GameData.instance.themeDownloadState[i] = -1;
				preferences.putInteger("themeDownloadState" + (i), -1);
			}
			preferences.flush();
			
		} else {

			// This branch reads the "isChapter" keys that are written after the shuffle above.
			for (int i = 0; i < GameData.instance.CHAPTER_TOTAL; ++i) {
				// A missing key reads as 0.
				GameData.instance.isChapter[i] = preferences.getInteger(
						"isChapter" + i, 0);
			}

		}

		GameData.instance.haveFacebookLogined = preferences.getBoolean(
				"haveFacebookLogined", false);

		GameData.instance.isFacebookLogined = preferences.getBoolean(
				"isFacebookLogined", false);

		// Queried from the platform on each load rather than read from storage.
		GameData.instance.isFacebookTokenValid = PlatformManager.instance
				.checkFacebookTokenValid();

		GameData.instance.dailyCount = 0;

		GameData.instance.coinBuffer = preferences.getInteger("coinBuffer", -1);

		GameData.instance.isTimeLimited = preferences.getBoolean(
				"isTimeLimited", false);

		GameData.instance.isTimeLimitedInGameScreen = preferences.getBoolean(
				"isTimeLimitedInGameScreen", false);

		// A first run starts with 220 coins.
		GameData.instance.coinNumber = preferences.getInteger("coinNumber",
				220);

		GameData.instance.rateTimes = preferences.getInteger(
				"rateTimes", 0);

		GameData.instance.rateDay = preferences.getInteger(
				"rateDay", -1);

		// Defaults to the current time if nothing is stored yet; saveGameData persists it.
		GameData.instance.beginGameTime = preferences.getLong("beginGameTime",

				System.currentTimeMillis());

		GameData.instance.extraWordsCount = preferences.getInteger(
				"extraWordsCount", 0);

		GameData.instance.extraWordsTimes = preferences.getInteger(
				"extraWordsTimes", 0);

		GameData.instance.adsCount = 0;

		GameData.instance.isMainAds = true;

		GameData.instance.isNoAds = preferences.getBoolean("isNoAds", false);

		GameData.instance.bonusCount1 = preferences.getLong("bonusCount1", -1);

		// levelSolved must be below 4505, or this index is out of range.
		GameData.instance.wordState[GameData.instance.levelSolved] = 0;

	}

	/**
	 * Reads the six flags back into GameData.isYindaoed.
	 */
	void loadYindao() {
		for (int i = 0; i < 6; i++) {
			GameData.instance.isYindaoed[i] = preferences.getBoolean(
					"isYindaoed" + i, false);
		}		
	}

	/**
	 * saveDailyTask has an empty body, so only saveGameData writes anything.
	 */
	public void save() {
		saveGameData();
		saveDailyTask();
	}
	
	/**
	 * The number of coin words per chapter is 2 for chapters 1 to 10, 3 up to chapter 50, 4 up to
	 * chapter 100 and 5 after that. The count is capped by the size of the chapter's set, so
	 * chapter 30 with two words gets 2.
	 */
	public void loadCoinWord() {
		GameData.instance.isFirstLaunched = preferences.getBoolean(
				"isFirstLaunchedCoin", true);
		int i, j;
		if (GameData.instance.isFirstLaunched) {
			for (i = 0; i < 4500; ++i)
				GameData.instance.coinWordIndex[i] = -1;
			int[] wordIndex = new int[20];

			for (i = 1; i <= WordData.chapterTotal; ++i) {
				int wordNum = 3;
				if (i <= 10)
					wordNum = 2;
				else if (i <= 50)
					wordNum = 3;
				else if (i <= 100)
					wordNum = 4;
				else
					wordNum = 5;

				wordNum = Math.min(wordNum, WordData.sets[i].size());
				j = 0;
				for (Iterator<Integer> it = WordData.sets[i].iterator(); it.hasNext();) {

					wordIndex[j++] = it.next().intValue();

				}

				int total = WordData.sets[i].size();
				int k = 20;

				// The post-decrement test runs the loop 21 times, for k = 20 down to 0.
				// MathUtils.random(n) returns a value from 0 to n inclusive, so the swaps stay
				// within the first total entries. An empty set sets total to 1 so that the range
				// never goes negative.
				while (k-- >= 0) {
					if (total == 0) {
						System.out.println("i = " + i);
						System.out.println("error");
						total = 1;
					}
					int i1 = MathUtils.random(total - 1);
					int i2 = MathUtils.random(total - 1);
					int temp = wordIndex[i1];
					wordIndex[i1] = wordIndex[i2];
					wordIndex[i2] = temp;

				}

				for (j = 0; j < wordNum; ++j) {
					int coinIs = 0;
					// coinIs ends as the highest column from 1 to 11 whose text is longer than one
					// character. The stored value is then picked at random from 1 to coinIs.
					for (int c = 1; c <= 11; ++c) {

						if (WordData.data[wordIndex[j] - 1][c].length() > 1)
							coinIs = c;

					}
					GameData.instance.coinWordIndex[wordIndex[j] - 1] = MathUtils
							.random(1, coinIs);

				}

			}
			// Clears entries 0 to 4, then fixes entry 3 to 1 and entry 5 to 2.
			for (i = 0; i < 5; i++) {

				GameData.instance.coinWordIndex[i] = -1;

			}

			GameData.instance.coinWordIndex[3] = 1;
			GameData.instance.coinWordIndex[5] = 2;
			// Once at least six levels are solved, the entry at index levelSolved gets no coin.
			if (GameData.instance.levelSolved >= 6) {

				GameData.instance.coinWordIndex[GameData.instance.levelSolved] = -1;

			}

			for (i = 0; i < 4500; i++) {

				if (GameData.instance.coinWordIndex[i] != -1) {

					preferences.putInteger("coinWordIndex" + i,
							GameData.instance.coinWordIndex[i]);

				}

			}
			preferences.putBoolean("isFirstLaunchedCoin", false);
			preferences.flush();

		} else {
			for (i = 0; i < 4500; ++i) {
				GameData.instance.coinWordIndex[i] = preferences.getInteger("coinWordIndex"
						+ i);

			}

		}

	}
	
	/**
	 * Always stores isDataChanged as true, whatever the in-memory flag holds. All writes are
	 * committed by the single flush at the end.
	 */
	public void saveGameData() {

		preferences.putBoolean("isNoRemider", GameData.instance.isNoRemider);

		preferences.putBoolean("isDataChanged", true);

		preferences.putInteger("theme",

		GameData.instance.themeIs);

		preferences.putInteger("coinNumber",

		GameData.instance.coinNumber);

		preferences.putInteger("coinBuffer",

		GameData.instance.coinBuffer);

		preferences.putLong("beginGameTime",

		GameData.instance.beginGameTime);

		preferences.putInteger(
				"rateTimes", GameData.instance.rateTimes);
		
		preferences.putInteger(
				"rateDay", GameData.instance.rateDay);

		preferences.putInteger("extraWordsCount",

		GameData.instance.extraWordsCount);



		preferences.flush();



	}

	void saveDailyTask() {

	}

}
