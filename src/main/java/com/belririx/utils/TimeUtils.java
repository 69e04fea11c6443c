/*
 * Returns zero as the day of the year on every call.
 */
package com.belririx.utils;

public class TimeUtils {
	public static int getYearDay() {
		return 0;
	}
}
