/*
 * Loads two newline-separated text assets into static arrays. Each line of the first becomes one
 * daily word, and its line count is kept. Each line of the second is split on commas and its first
 * field dropped, giving one row of extra words per line.
 */
package app.daily;

import app.assets.GameAssets;
import app.data.CsvData;

public abstract class DailyData 
{
	public static String[] dailyWords;
	public static String[][] extraWords;
	public static int dailyWordCount;
	
	public static void loadDailyData()
	{
		String dailyString = 
				GameAssets.instance.mainManager.get("dailyData/data.txt", CsvData.class).getText();
		dailyWords = dailyString.split("\\n");
		dailyWordCount = dailyWords.length;
		
		String extraString = 
				GameAssets.instance.mainManager.get("dailyData/extraData.txt", CsvData.class).getText();
		String[] extraStringArray = extraString.split("\\n");
		String[] extraWordArray;
		extraWords = new String[extraStringArray.length][];
		for (int i = 0; i < extraStringArray.length; i++)
		{
			extraWordArray = extraStringArray[i].split(",");
			
			// A line with no comma yields an empty row, since split returns a single element.
			extraWords[i] = new String[extraWordArray.length - 1]; // - 1 : minus the first element
			
			for (int j = 1; j < extraWordArray.length; j++) // j from 1 b'cos skip the first element
			{
				extraWords[i][j - 1] = extraWordArray[j];
			}
		}
	}
}
