/*
 * Measures a 48-hour (172800-second) window starting at GameState's beginGameTime and renders the
 * time left as HH:MM:SS.
 */
package app.input;

import app.game.GameState;

public abstract class CountdownTimer 
{
	public static String formatRemaining()
	{
		long leftSeconds = getRemainingSeconds();
		
		if (leftSeconds > 172800)
		{
			leftSeconds = 172800;
		}
		
		// E.g. 3725 s gives 1 h, 2 min and 5 s, printed as 01:02:05.
		long hour = leftSeconds / 60 / 60;
		long minute = (leftSeconds - hour * 3600) / 60;
		long second = (leftSeconds - hour * 3600 - minute * 60);
		
		return 
				(hour < 10 ? "0" : "") + hour + ":" + 
				(minute < 10 ? "0" : "") + minute + ":" + 
				(second < 10 ? "0" : "") + second;
	}

	public static boolean hasTimeRemaining() 
	{
		return getRemainingSeconds() >= 0;
	}

	public static long getRemainingSeconds() 
	{
		// Elapsed milliseconds are divided by 1000 before subtracting, so partial seconds are
		// dropped.
		return 172800 - (System.currentTimeMillis() - GameState.instance.beginGameTime) / 1000;
	}
}
