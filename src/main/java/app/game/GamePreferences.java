/*
 * Moves game state between the libGDX preferences store named "word" and the GameState and
 * SoundSettings singletons. loadAll clears GameState.isLoadComplete, reads sound settings, the
 * main game state and the six guide flags, then sets the flag back to true. loadCoinWords is a
 * separate call. When the version63 key is missing or true, loadGameState runs a one-time upgrade
 * that resets several values, shuffles chapter order and stores version63 as false. saveGameState
 * writes a subset of fields back and flushes.
 */
package app.game;

import app.manager.AdManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.MathUtils;

public class GamePreferences {
 
	public static GamePreferences instance = new GamePreferences();
	
	/**
	 * Filled with six false values only by the upgrade branch of loadGameState, and null until
	 * then.
	 */
	public boolean[] yindaoFlags;

	 public Preferences preferences = Gdx.app.getPreferences("word");
	 
	 /**
	  * Empty hook that saveAll calls after the write.
	  */
	 public void onSaveComplete() { 
	 }
	 
	 public void loadAll() {
		 // Stays false for the whole duration of the reads below.
		 GameState.instance.isLoadComplete = false;
		 loadSettings();
		 loadGameState(); 
		 loadYindaoFlags();
		 GameState.instance.isLoadComplete = true;
	 }
	
	 
	 public void loadGameState() {
			GameState.instance.isDailyTaskGuided = preferences.getBoolean("dailyTaskYindaoed", false);
			// A new 521-entry array is created on each load, with one key per entry, isDailyUsed0
			// to isDailyUsed520.
			GameState.instance.isDailyUsed = new boolean[521];
			for (int i = 0; i < 521; i++) {
				GameState.instance.isDailyUsed[i] = preferences.getBoolean("isDailyUsed" + i, false);
			}

			GameState.instance.preId = preferences.getString("preId", "player");
			GameState.instance.curId = preferences.getString("curId", "player");
			GameState.instance.dbVersion = preferences.getLong("dbVersion", 0);
			GameState.instance.isNoRemider = preferences.getBoolean("isNoRemider", false);
		
			// Not read from storage; this counter and flag are reset on every load.
			GameState.instance.freeHintCount = 0;
			GameState.instance.isHintUsedToday = false;
			
			GameState.instance.isFreeHinted = preferences.getBoolean("isFreeHinted", false);
				
			GameState.instance.dailyNowDay = preferences.getLong("dailyNowDay", -1);
			GameState.instance.bonusRatioDays = preferences.getInteger("bonusRatioDays", 0);
			GameState.instance.bonusRatioLastDay = preferences.getLong("bonusRatioLastDay", -1);
			
			GameState.instance.themeDownloadStates = new int[10];
			for (int i = 0; i < 10; i++) {
				// With no stored key, theme 0 defaults to 1 and every other theme to -1. The
				// upgrade branch later forces themes 1 to 4 back to -1.
				GameState.instance.themeDownloadStates[i] = preferences.getInteger("themeDownloadState" + i, i == 0 ? 1 : -1);
			}
			
			GameState.instance.levelSolved = preferences.getInteger("levelSolved", 0);
				
			GameState.instance.everydayFirstIndex = preferences.getInteger("everydayFirstIndex",  -1);
			GameState.instance.noAdsIndex = preferences.getInteger("noAdsIndex", -1);
			GameState.instance.dailyCounter = 0;
		
			
			GameState.instance.isThemeLocked = preferences.getBoolean("isThemeLocked", true);
			GameState.instance.isThemesYindaoed = preferences.getBoolean("isThemesYindaoed", false);
			GameState.instance.isPhoneFlurryed = preferences.getBoolean("isPhoneFlurryed", false);
				
			GameState.instance.isThemeLocked = preferences.getBoolean("isThemeLocked", true);
			GameState.instance.theme = preferences.getInteger("theme", 0);
			
			// Defaults to true, so a store without this key, such as on a fresh install, also
			// takes the upgrade branch.
			GameState.instance.isVersion63Upgraded = preferences.getBoolean("version63", true);
			GameState.instance.isNewVersionRewarded = preferences.getBoolean("isNewVersionRewarded", true);


			GameState.instance.isWhatnewShow = preferences.getBoolean("isWhatnewShow", false);
			GameState.instance.isLevelFlurry = preferences.getBoolean("isLevelFlurry", false);


			// Upgrade path. It runs once because version63 is stored as false and flushed before
			// the branch ends.
			if (GameState.instance.isVersion63Upgraded) {
				GameState.instance.newDailyHave = 0;
				if (GameState.instance.levelSolved > 1) {
					instance.preferences.putBoolean("isFreeHint", true);
					instance.preferences.flush();
				}
				
				instance.preferences.putInteger("newDailyHave", GameState.instance.newDailyHave);
				
				GameState.instance.isLevelFlurry = (GameState.instance.levelSolved == 0);
				
				instance.preferences.putBoolean("isLevelFlurry", GameState.instance.isLevelFlurry);

				GameState.instance.theme = 0;

				GameState.instance.isNewVersionRewarded = false;
				// Writes to the same preferences object without flushing; the flush that follows
				// persists it.
				PreferenceWriter.instance.putBoolean("isNewVersionRewarded", false);

				
				
				preferences.putBoolean("version63", false);
				preferences.flush();
				
				yindaoFlags = new boolean[6];								
				for (int i = 0; i < 6; i++) {
					yindaoFlags[i] = false;
				}

					// shuffle the order 0..5 inside each block of six chapters
					for (int i = 0; i < GameState.instance.chapterMax - 10; i+=6) {
						// The outer loop stops before chapterMax - 10. With 200 chapters, blocks
						// start at 0, 6, …, 186 and cover chapters 0 to 191, while chapters 192 to
						// 199 keep their current values.
						for (int j = 0; j < 6; j++) {
							GameState.instance.chapterStates[i+j] = j;
						}

						// Makes 21 swaps between two random slots chosen in i..i+5 inclusive; a
						// swap may pick the same slot twice.
						for (int k = 0; k <= 20; k++) {
							int index1 = MathUtils.random(i, i + 5);
							int index2 = MathUtils.random(i, i + 5);

							int temp = GameState.instance.chapterStates[index1];
							GameState.instance.chapterStates[index1] = GameState.instance.chapterStates[index2];
							GameState.instance.chapterStates[index2] = temp;
						}
					}
				
				// The what's-new flag is set for any player who has solved at least one level.
				GameState.instance.isWhatnewShow = GameState.instance.levelSolved > 0;
				instance.preferences.putBoolean("isWhatnewShow", GameState.instance.isWhatnewShow);
				

				// Themes 1 to 4 get -1 in memory and in storage, the same value as the default for
				// a theme with no stored state.
				for (int i = 1; i <= 4; i++) {
					GameState.instance.themeDownloadStates[i] = -1;
					preferences.putInteger("themeDownloadState" + i, -1);
				}
				
				preferences.flush();
			} else {
				for (int i = 0; i < GameState.instance.chapterMax; i++) {
					// getInteger without a default returns 0 for keys that were never stored.
					GameState.instance.chapterStates[i] = preferences.getInteger("isChapter" + i);
				}
			}
			

			GameState.instance.haveFacebookLogined = preferences.getBoolean("haveFacebookLogined", false);
			GameState.instance.isFacebookLogined = preferences.getBoolean("isFacebookLogined", false);
			
			
			// Taken from AdManager at load time, not from storage.
			GameState.instance.isNetworkAvailable = AdManager.instance.isNetworkAvailable();
			
			GameState.instance.dailyCoinCount = 0;
			GameState.instance.coinBuffer = preferences.getInteger("coinBuffer", -1);
			
			GameState.instance.isTimeLimited = preferences.getBoolean("isTimeLimited", false);
			GameState.instance.isTimeLimitedInGameScreen = preferences.getBoolean("isTimeLimitedInGameScreen", false);
			
			// A player with no stored value starts with 220 coins.
			GameState.instance.coinNumber = preferences.getInteger("coinNumber", 220);
			GameState.instance.rateTimes = preferences.getInteger("rateTimes", 0);
			GameState.instance.rateDay = preferences.getInteger("rateDay", -1);		 
			// Without a stored value, the current time becomes the start time.
			GameState.instance.beginGameTime = preferences.getLong("beginGameTime", java.lang.System.currentTimeMillis());
			GameState.instance.extraWordsCount = preferences.getInteger("extraWordsCount", 0);
			GameState.instance.extraWordsTimes = preferences.getInteger("extraWordsTimes", 0);
		
			GameState.instance.freeCoinCount = 0;
			// Forced to true on each load, whatever is in storage.
			GameState.instance.isNoAdsFlag = true;
			GameState.instance.isNoAds = preferences.getBoolean("isNoAds", false);
			GameState.instance.bonusCount1 = preferences.getLong("bonusCount1", -1);
			
			// Clears the word index at levelSolved, which is used here as an index into the
			// 4505-slot array.
			GameState.instance.wordIndexes[GameState.instance.levelSolved] = 0;
		}
	 
	 /**
	  * On the first run, picks a few coin-carrying words for each level from 1 to
	  * LevelRange.maxLevel and stores a random position for each; later runs read the stored
	  * positions back. The number of words rises with the level: 2 up to level 10, 3 up to 50, 4
	  * up to 100 and 5 after that, never more than the level holds.
	  */
	 public void loadCoinWords() {
		 GameState.instance.isFirstLaunchedCoin = preferences.getBoolean("isFirstLaunchedCoin", true);
		 if (GameState.instance.isFirstLaunchedCoin == true) {
			for (int i = 0; i < 4500; i++) {
				GameState.instance.coinWordIndexes[i] = -1;
			}
			
			// Scratch copy of one level's word numbers, reused across levels, with room for 20.
			int sorts[] = new int[20];
			for (int i = 1; i <= LevelRange.maxLevel; i++) {		
				
				int max = 3;
				
				if (i <= 10) {
					max = 2;
				} 
				else if (i > 10 && i <= 50) {
					max = 3;
				} 
				else if (i > 50 && i <= 100) {
					max = 4;
				} 
				else {
					max = 5;
				}
				
				max = Math.min(max, LevelRange.wordsByLevel[i].size());
				
				int index = 0;
				for (int index1 : LevelRange.wordsByLevel[i]) {
					sorts[index] = index1;
					index++;
				}
				
				int size = LevelRange.wordsByLevel[i].size();
				// j runs from 20 down to 0, so 21 random swaps shuffle the first size entries.
				for (int j = 20; j >= 0; j--) {
					// An empty level prints a message and treats size as 1, so that random(0, 0)
					// has a valid range. max is already 0 in that case, so no word is picked.
					if (size == 0) {
						System.out.println("i = " + i);
						System.out.println("error");
						size = 1;
					}
					int index1 = MathUtils.random(0, size - 1);
					int index2 = MathUtils.random(0, size - 1);

					int temp = sorts[index1];
					sorts[index1] = sorts[index2];
					sorts[index2] = temp;
				}
				
				for (int j = 0; j < max; j++) {
					// LevelRange.wordsByLevel[i] stores the index + 1, wordLetters must be index -1
					int charactersWithMaxBelow = 0;
					// Finds the highest k from 1 to 11 whose letter entry is longer than one
					// character, and the coin position is then random in 1..k. Example: if entries
					// 1 to 4 are longer than one character and 5 to 11 are not, k is 4 and the
					// position is 1, 2, 3 or 4.
					for (int k = 1; k <= 11; k++) {
						if (LevelRange.wordLetters[sorts[j] - 1][k].length() > 1) {
							charactersWithMaxBelow = k;
						}
					}
					
					GameState.instance.coinWordIndexes[sorts[j] - 1] = 
							MathUtils.random(1, charactersWithMaxBelow);
				}
			}
			
			// After the random picks, words 0 to 4 are cleared, then fixed positions are set: word
			// 3 gets 1 and word 5 gets 2.
			for (int i = 0; i < 5; i++) {
				GameState.instance.coinWordIndexes[i] = -1;
			}
			
			GameState.instance.coinWordIndexes[3] = 1;
			GameState.instance.coinWordIndexes[5] = 2;
			
			
			// Once six or more levels are solved, the word at levelSolved gets no coin.
			if (GameState.instance.levelSolved >= 6) {
				GameState.instance.coinWordIndexes[GameState.instance.levelSolved] = -1;
			} 
			
			// Only entries other than -1 are stored, and the else branch reads missing keys back
			// as 0.
			for (int i = 0; i < 4500; i++) {
				if (GameState.instance.coinWordIndexes[i] != -1) {
					preferences.putInteger("coinWordIndex" + i, GameState.instance.coinWordIndexes[i]);
				}
			}
			
			// Stored together with the positions, so the next call takes the else branch.
			preferences.putBoolean("isFirstLaunchedCoin", false);
			
			preferences.flush();
		} else {
			 for (int i = 0; i < 4500; i++) {
				 GameState.instance.coinWordIndexes[i] = preferences.getInteger("coinWordIndex" + i);
			 }
		}
	 }
	 
	 public void loadSettings() {
		 // soundFlags slot 0 is sound, 1 is music and 2 is notifications, each defaulting to true.
		 SoundSettings.instance.soundFlags[0] = preferences.getBoolean("isSoundOn", true);
		 SoundSettings.instance.soundFlags[1] = preferences.getBoolean("isMusicOn", true);
		 SoundSettings.instance.soundFlags[2] = preferences.getBoolean("isNotificationsOn", true);
	 }
	 
	 public void loadYindaoFlags() {
		 for (int i = 0; i < 6; i++) {
			 // Reads into GameState.isYindaoed, not into the yindaoFlags field of this class.
			 GameState.instance.isYindaoed[i] = preferences.getBoolean("isYindaoed" + i, false);
		 }
	 }
	 
	 public void saveAll() {
		 saveGameState();
		 onSaveComplete();
	 }
	 
	  /**
	   * Writes only these fields, and always sets isDataChanged to true. Other values, such as
	   * extraWordsTimes, are stored by GameState methods themselves.
	   */
	  public void saveGameState() {
		  preferences.putBoolean("isNoRemider", GameState.instance.isNoRemider);

		  preferences.putBoolean("isDataChanged", true);
		  
		  preferences.putInteger("theme", GameState.instance.theme);
		  
		  preferences.putInteger("coinNumber", GameState.instance.coinNumber);
		  preferences.putInteger("coinBuffer", GameState.instance.coinBuffer);
		  preferences.putLong("beginGameTime", GameState.instance.beginGameTime);
		  
		  preferences.putInteger("rateTimes", GameState.instance.rateTimes);
		  preferences.putInteger("rateDay", GameState.instance.rateDay);
			
		  preferences.putInteger("extraWordsCount", GameState.instance.extraWordsCount);
		  
		  preferences.flush();
	  }
}
