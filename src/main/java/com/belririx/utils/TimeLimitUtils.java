/*
 * Applies the same two-day window from GameData.beginGameTime as the rest-time helpers.
 * isTimeLimit turns true once more than 172800 seconds have passed, and timeLimitString shows the
 * seconds remaining as h:mm:ss.
 */
package com.belririx.utils;

import com.belririx.data.GameData;

public class TimeLimitUtils {
	public static boolean isTimeLimit() {

		long totalTime = 2 * 24 * 60 * 60;
		long currentTime = System.currentTimeMillis();
		long durationTime = (currentTime - GameData.instance.beginGameTime)/1000;
		long restTime = totalTime - durationTime;
		return restTime < 0;

	}


	public static String timeLimitString() {
		long totalTime = 2 * 24 * 60 * 60;
		long currentTime = System.currentTimeMillis();
		long durationTime = (currentTime - GameData.instance.beginGameTime)/1000;
		long restTime = totalTime - durationTime;
		// A start time ahead of the clock would leave more than the full window, so the value is
		// capped at 172800 and shown as "48:00:00".
		restTime = (restTime > totalTime) ? totalTime : restTime;
		long seconds = restTime;
		long h = seconds/60/60;
		seconds = seconds - h * 60 * 60;
		long m = seconds/60;
		seconds = seconds - m * 60;
		long s = seconds;
		String s1 = h < 10 ? "0" : "";
		String s2 = m < 10 ? "0" : "";
		String s3 = s < 10 ? "0" : "";
		return s1 + h + ":" + s2 + m + ":" + s3 + s;


	}
}
