/*
 * Holds the daily mode's progress in one shared mutable instance and saves the extra-word counters
 * to the preferences store owned by DailyPreferences.
 */
package app.daily;

public class DailyProgress 
{
	public static DailyProgress instance = new DailyProgress();
	
	public int dailyGameIndex;
	public boolean dailyLoaded;
	public boolean loading;
	public int dailyStep;
	public int dailyScore;
	public int dailyBest;
	public int dailyTotal;
	public StringBuilder buffer;
	public int wordCount = 356;
	public int[] extraWords = new int[20];
	public int extraWordsCount = 0;
	public int extraWordsTimes = 0;
	
	public boolean enabled = true;
	public boolean finished = false;

	public void saveExtraWords() 
	{
		this.extraWordsTimes++;
		
		// Caps the counter at 2, so a third or later call still stores 2.
		if (this.extraWordsTimes > 2) // extra words times <= 2
		{
			this.extraWordsTimes = 2;
		}
		
		DailyPreferences.instance.preferences.putInteger("extraWordsTimes", DailyProgress.instance.extraWordsTimes);
		DailyPreferences.instance.preferences.putInteger("extraWordsCount", DailyProgress.instance.extraWordsCount);
		// flush writes the pending values to storage; the put calls alone may not persist them.
		DailyPreferences.instance.preferences.flush();
	}
}
