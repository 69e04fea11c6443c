/*
 * Tracks the hint half-price window held in GameData: a start time in milliseconds and a length in
 * hours, which is multiplied by 3600 to get seconds. One method tells whether the window has run
 * out, and the other formats the time left.
 */
package com.belririx.utils;

import com.belririx.data.GameData;

public class HintHalfPriceUtils {
	public static boolean isHintHaltPriceTimeLimit() {
		long currentTime = System.currentTimeMillis();
		long timePassed = (currentTime - GameData.instance.hintHalfPriceBeginTime)/1000;
		long totalTime = GameData.instance.hintHalfPriceTime * 60L * 60L;
		long left = totalTime - timePassed;
		return left < 0;
	}
	
	/**
	 * Example: a 2-hour window with 1800 s passed leaves 7200 - 1800 = 5400 s, shown as
	 * "01:30:00"; hours, minutes and seconds below 10 get a leading zero.
	 */
	public static String hintHalfPriceTimeString() {
		long currentTime = System.currentTimeMillis();
		long timePassed = (currentTime - GameData.instance.hintHalfPriceBeginTime)/1000;
		long totalTime = GameData.instance.hintHalfPriceTime * 60L * 60L;
		long left = totalTime - timePassed;
		long seconds = left;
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
