/*
 * Formats numbers for display: integers with thousands separators, and second counts as h:mm:ss.
 */
package com.belririx.utils;

public class StringUtils {
	public static String valueToString(int value) {
		
		String s = Integer.toString(value);
		StringBuilder strBuilder = new StringBuilder();
		char c;
		int count = 0;
		for (int i = s.length() - 1; i >= 0; i -= 1) {
			c = s.charAt(i);
			strBuilder.append(c);
			count += 1;
			// Digits are appended in reverse order with a comma after every third. The i != 0
			// check stops a leading comma, so 123456 gives "123,456" rather than ",123,456".
			if (count == 3 && i != 0) {
				strBuilder.append(',');
				count = 0;
			}
		}
		return strBuilder.reverse().toString();
	}
	
	public static String timeToString(int seconds) {
		// Example: 3725 seconds splits into 1 h, 2 min and 5 s and prints "01:02:05".
		int h = seconds/3600;
		seconds = seconds - h * 3600;
		int m = seconds/60;
		seconds = seconds - m * 60;
		int s = seconds;
		StringBuilder stringBuilder = new StringBuilder();
		if (h < 10) {
			stringBuilder.append(0);
		}
		stringBuilder.append(h + ":");
		if (m < 10) {
			stringBuilder.append(0);
		}
		stringBuilder.append(m + ":");
		if (s < 0) {
			s = 0;
		}
		if (s < 10) {
			stringBuilder.append(0);
		}
		stringBuilder.append(s);
		return stringBuilder.toString();
	}
}
