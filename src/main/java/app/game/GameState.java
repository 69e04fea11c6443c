/*
 * Single shared in-memory store of game progress, settings, timers and per-word puzzle flags,
 * reached through the static instance. GamePreferences fills most fields on load and saves some of
 * them. The three methods here change coins, extra-word usage and the hint half-price window. The
 * last two write straight to GamePreferences storage and flush.
 */
package app.game;

import app.input.HourlyLimit;

public class GameState {
 
	public static GameState instance = new GameState();
	
	public boolean isTimeLimited;
	public boolean isTimeLimitedInGameScreen;
	public boolean isLevelFlurry;
	public boolean isLoadComplete;
	
	public int coinNumber;
	public int coinBuffer;
	public long beginGameTime;
	public int rateTimes;
	public int rateDay;
	public int extraWordsTimes;
	public int extraWordsCount;
	public int dailyCounter;
	public int everydayFirstIndex;
	public int noAdsIndex;
	public boolean isThemeLocked;
	public boolean isThemesYindaoed;
	public boolean isPhoneFlurryed;
	public int wordCount;
	public int newDailyHave;
	public int dailyCoinCount;
	public int freeHintCount;
	public int freeCoinCount;
	public int bonusRatioCount;
	public long bonusRatioLastDay;
	public int bonusRatioDays;
	public boolean isBonusEnabled;
	public boolean isNoAds;
	public boolean isPaid;
	public long bonusCount1;
	public boolean isFreeHinted;
	public boolean isHintUsedToday;
	public boolean isNoAdsFlag;
	public int hintGuideStep;
 
	// for whether is new or old version
	public boolean isVersion63Upgraded;
	public boolean isNewVersionRewarded;
	public boolean isWhatnewShow;
	
	public boolean isShowingAd;
	public long timeLimitEnd;
	
	public boolean isFirstLaunchedCoin;
	
	public int hintCount;
	public boolean isHintOpen; 
	public boolean isFreeHint;
	
	public long hintHalfPriceBeginTime;
	public long hintHalfPriceTime;
	public boolean isHalfPriceActive;
	
	public boolean isDataLoaded;
	public long dbVersion;
	public int levelSolved;
	public int theme;
	
 	public String preId;
 	public String curId;
 	
 	public int currentLevel;
	public int currentChapter;
	/**
	 * chapterStates is sized from this value at construction, so changing chapterMax later does
	 * not resize that array.
	 */
	public int chapterMax = 200;
	public int[] chapterStates = new int[chapterMax];
	
	public boolean[] isYindaoed = new boolean[6];
 	
 	public boolean isDailyTaskGuided;
 	public boolean dailyTaskGuidedFlag;
 	public boolean isNewGame;
 	public int hintCountdown;
 	public long dailyNowDay;
 	/**
 	 * Null until GamePreferences.loadGameState creates its 521 entries.
 	 */
 	public boolean isDailyUsed[];
 	
	public int[] chapterLayouts[] = new int[3][31];
 	
	public int themeIndex;
	public int themeDownloadStates[] = new int[10];
	
	public boolean isNetworkAvailable;
	public boolean isFacebookLogined;
	public boolean haveFacebookLogined;
	public boolean isLaunched;
	public boolean isSplashShown;
	public boolean isPlaying;
 
	public boolean isPaused;
	public boolean isLoaded;
 	
	public float fontScale;
	public float positions[] = new float[10];
	public long startTime = 0;
	public long lastUpdate = 0;
	public long lastSyncTime;
	public long lastAdTime;

	/**
	 * The per-word tables share 4505 slots, and loadCoinWords uses indexes 0 to 4499 of
	 * coinWordIndexes.
	 */
	public int wordIndexes[] = new int[4505];
	public int wordLengths[] = new int[4505];
	public boolean isWordFound[] = new boolean[4505];
	public boolean isWordRevealed[] = new boolean[4505];
	public boolean isWordHinted[] = new boolean[4505];
	public boolean isWordLocked[] = new boolean[4505];
	/**
	 * Twenty slots per word for letter flags and letter indexes.
	 */
	public boolean isLetterUsed[][] = new boolean[4505][20];
	public int letterIndexes[][] = new int[4505][20];
	public int coinWordIndexes[] = new int[4505];
	public boolean isChapterUnlocked[] = new boolean[4505];
	public boolean isWordDone[] = new boolean[4505];
	
	public boolean isNew;
	
	public boolean isNoRemider; 
	
	public int shareCount;
	public int adCount;
	public int playCount;

	
	/**
	 * Adds any amount, including negatives, with no bound, and plays the coin sound only for a
	 * positive amount. Nothing is saved here.
	 */
	public void addCoins(int number) {
		coinNumber += number;
		if (number > 0) {
			app.manager.SoundManager.player.play(app.assets.SoundAssets.instance.coinAdd);
		}
	}
	
	/**
	 * Adds one and caps the value at 2, so repeated calls leave it at 2. The value is stored and
	 * flushed at once.
	 */
	public void incrementExtraWordsTimes() {
		extraWordsTimes += 1;
 		if (extraWordsTimes > 2) {
 			extraWordsTimes = 2;
 		}
		
		GamePreferences.instance.preferences.putInteger("extraWordsTimes", GameState.instance.extraWordsTimes);
		GamePreferences.instance.preferences.flush();
	}
 	
 	/**
 	 * If HourlyLimit reports the time is up, a new window starts now with length time; otherwise
 	 * time is added to the running window. Example: a running window of 30 with time 20 becomes
 	 * 50. The event logs time, and both values are stored and flushed.
 	 */
 	public void addHintHalfPrice(int time) {
 		if (HourlyLimit.isTimeUp()) {
 	 		hintHalfPriceBeginTime = java.lang.System.currentTimeMillis();
 			hintHalfPriceTime = time;
 		} else {
 			hintHalfPriceTime += time; 
 		}
 		
 		app.manager.Analytics.tracker.logEvent("halfHint", "halfHint", "halfHint" + Long.toString(time));
 		
 		GamePreferences.instance.preferences.putLong("hintHalfPriceBeginTime", hintHalfPriceBeginTime);
 		GamePreferences.instance.preferences.putLong("hintHalfPriceTime", hintHalfPriceTime);
 		GamePreferences.instance.preferences.flush();
 	}
 
}
