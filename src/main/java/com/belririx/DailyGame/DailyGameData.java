/*
 * Holds the daily-challenge state as one shared instance that other classes read and write
 * directly; updateExtraWordsTimes raises a counter and saves it, together with extraWordsCount,
 * through DailyPrefs.
 */
package com.belririx.DailyGame;

public class DailyGameData {
	public static DailyGameData instance = new DailyGameData();
	public int dailyGameIs;// 答对就自+1
	public int dailyState;// 0默认 1开始上一个 2开始新的
	public boolean isDailyChellenge = false;
	public int dailyToday;
	public int today;// 格式存储年月日；
	public int yesterday;// 前一天的多加一天；
	public int maxn;
	public int[] dailyHintIndex = new int[20];
	public StringBuilder dailyExtraState;
	public int extraWordsCount;
	public int extraWordsTimes;

	public boolean isDataloadFinished = false;
	public boolean isFangye = true;// 是不是初次进入daily
	public boolean isGameToDailyJiesuan = false;// 是否由游戏界面进入daily结算界面

	public DailyGameData() {
		maxn = 356;
		extraWordsCount = 0;
		extraWordsTimes = 0;
		isFangye = true;
		isGameToDailyJiesuan=false;
	}

	/**
	 * Raises extraWordsTimes by one but never above 2, so a value of 2 stays 2. It then writes
	 * this value and extraWordsCount to the daily preferences and flushes them so they survive a
	 * restart.
	 */
	public void updateExtraWordsTimes() {
		extraWordsTimes++;

		if (extraWordsTimes > 2) {
			extraWordsTimes = 2;
		}
		DailyPrefs.instance.preferences.putInteger("extraWordsTimes",
				DailyGameData.instance.extraWordsTimes);
		DailyPrefs.instance.preferences.putInteger("extraWordsCount",
				DailyGameData.instance.extraWordsCount);

		DailyPrefs.instance.preferences.flush();
	}
}
