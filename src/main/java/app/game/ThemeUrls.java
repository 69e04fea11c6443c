/*
 * Holds four download addresses for theme zip archives, one per entry, listed from theme1 to
 * theme4.
 */
package app.game;

public abstract class ThemeUrls {
	
	public static final String[] themeZipUrls = {
													"https://s3.amazonaws.com/example-bucket/Word+Puzzle/themeData/final/theme1.zip",
													"https://s3.amazonaws.com/example-bucket/Word+Puzzle/themeData/final/theme2.zip",
													"https://s3.amazonaws.com/example-bucket/Word+Puzzle/themeData/final/theme3.zip",
													"https://s3.amazonaws.com/example-bucket/Word+Puzzle/themeData/final/theme4.zip"
												};
    
    
}
