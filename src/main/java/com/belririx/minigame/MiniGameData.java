/*
 * Shared mutable state for the mini game: scores, pause flag, level counters and elapsed time.
 * Other classes read and write these fields directly.
 */
package com.belririx.minigame;

public class MiniGameData {

	/** 問題数 */
	public static final int questionMax = 5;
	/** MiniGameData */
	public static MiniGameData instance = new MiniGameData();

	/**
	 * Starts at 1; MiniGamePrefs.setFirstIn clears it to 0.
	 */
	public static int isFirstIn = 1;

	/** ベストスコア */
	public int bestScore;
	/** スコア */
	public int score;
	/** 一時停止中 */
	public boolean isPaused;
	/** ハイスコア */
	public boolean isHighScore;
	/** 現在のレベル */
	public int levelCount;
	public int videoTime;
	public int breakLevelCount;
	/** ゲーム時間 */
	public float gameTime;

}
