/*
 * Stores the mini game's score and first-visit flag in the "miniGame" preferences and flushes
 * after each write.
 */
package com.belririx.minigame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MiniGamePrefs {

	/** MiniGamePrefs */
	public static MiniGamePrefs instance = new MiniGamePrefs();
	/** MiniGameのプリフェロンス */
	public Preferences preferences;

	{
		// Runs at construction, so Gdx.app must be ready when this class is first used.
		preferences = Gdx.app.getPreferences("miniGame");
	}

	/**
	 * スコアをプリフェロンスに保存
	 *
	 * @param score		スコア
	 */
	public void setScore(int score) {
		// Every saved score also marks the run as a high score in MiniGameData.
		MiniGameData.instance.isHighScore = true;
		preferences.putInteger("score", score);
		preferences.flush();
	}

	/**
	 * プリフェロンスからスコアを取得
	 *
	 * @return		スコア
	 */
	public int getScore() {
		return preferences.getInteger("score", 0);
	}
	public void setFirstIn() {
		// Writes only once; later calls find the flag already at 0.
		if (MiniGameData.isFirstIn == 1) {
			MiniGameData.isFirstIn = 0;
			preferences.putInteger("isFirstIn", 0);
			preferences.flush();
		}
	}
	public int getFirstIn() {
		// Defaults to 1 when nothing has been saved.
		return preferences.getInteger("isFirstIn", 1);
	}
}
