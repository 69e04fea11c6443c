/*
 * Wraps the "daily" preferences store as a shared instance and copies the saved daily game index
 * into DailyProgress, defaulting to -1 when none is stored.
 */
package app.daily;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class DailyPreferences 
{
	public static DailyPreferences instance = new DailyPreferences();
	
	public Preferences preferences;
	
	public DailyPreferences()
	{
		preferences = Gdx.app.getPreferences("daily");
	}

	public void reloadDaily() 
	{
		DailyProgress.instance.loading = false;
		loadDailyGameIndex();
		DailyProgress.instance.loading = true;
	}

	public void loadDailyGameIndex() 
	{
		DailyProgress.instance.dailyGameIndex = 
				preferences.getInteger("dailyGameIs", -1);
	}
}
