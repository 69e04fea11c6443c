package com.belririx.data;

public class ThemeDataPath {

	/**
	 * Each theme slot is an archive fetched at its index. Four entries here, while the state
	 * arrays have 10 slots.
	 */
	public final static String[] THEME_PATH = new String[] {

			"https://themes.example/Word+Puzzle/themeData/final/theme1.zip",
			"https://themes.example/Word+Puzzle/themeData/final/theme2.zip",
			"https://themes.example/Word+Puzzle/themeData/final/theme3.zip",
			"https://themes.example/Word+Puzzle/themeData/final/theme4.zip", };

}
