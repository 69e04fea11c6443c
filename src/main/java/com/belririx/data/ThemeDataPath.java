/*
 * Builds four theme archive addresses when the class initializes. Each one is the
 * wordpuzzle.themeUrl system property, or a built-in base when the property is unset, followed by
 * 1.zip to 4.zip.
 */
package com.belririx.data;

public class ThemeDataPath {

	/**
	 * Index n holds the base followed by (n+1).zip. Changing the property after class
	 * initialization has no effect.
	 */
	public final static String[] THEME_PATH = new String[] {

			System.getProperty("wordpuzzle.themeUrl", "https://themes.example/Word+Puzzle/themeData/final/theme") + "1.zip",
			System.getProperty("wordpuzzle.themeUrl", "https://themes.example/Word+Puzzle/themeData/final/theme") + "2.zip",
			System.getProperty("wordpuzzle.themeUrl", "https://themes.example/Word+Puzzle/themeData/final/theme") + "3.zip",
			System.getProperty("wordpuzzle.themeUrl", "https://themes.example/Word+Puzzle/themeData/final/theme") + "4.zip", };

}
