/*
 * Measures a two-day window (172800 seconds) from GameData.beginGameTime, reporting the seconds
 * remaining, whether any remain, and an h:mm:ss string.
 */
package com.belririx.utils;

import com.belririx.data.GameData;

public class RestTimeUtils {
	
	public static long getRestTime() {
		long passedTime = (System.currentTimeMillis() - GameData.instance.beginGameTime)/1000;
		long restTime = 2 * 24 * 60 * 60 - passedTime;
		return restTime;
	}
	
	public static boolean isResetTime() {
		return getRestTime() >= 0;
	}
	
	public static String getRestString() {
		long seconds = getRestTime();
		// Capped at the full window when the start time lies ahead of the clock. Hours are not
		// wrapped at 24, so 90061 s shows as "25:01:01".
		if (seconds > 2 * 24 * 60 * 60) {
			seconds = 2 * 24 * 60 * 60;
		}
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
