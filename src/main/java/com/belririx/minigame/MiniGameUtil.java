/*
 * Formats an integer with a comma between every group of three digits.
 */
package com.belririx.minigame;

public class MiniGameUtil {

	// 3桁ごとにカンマを入れた文字列に変換
	public static String getString(int score) {
		String str = new String();

		if (score == 0) {
			return new String("0");
		}

		// Digits are appended lowest first, with a comma after every third one while more remain,
		// and the string is then reversed: 1234567 builds "765,432,1" and becomes "1,234,567".
		for (int i = 0; score != 0; ) {
			str += score % 10; score /= 10;
			if (++i == 3 && score != 0) {
				str += ",";
				i = 0;
			}
		}
		return new StringBuffer(str).reverse().toString();
	}

}
