/*
 * Two string formatters: one turns seconds into zero-padded HH:MM:SS, the other writes an integer
 * with commas every three digits.
 */
package app.input;

public abstract class TextFormat 
{
	public static String formatDuration(int seconds)
	{
		int hour = seconds / 3600;
		// E.g. 3725 gives 1 h, 2 min and 5 s, formatted as 01:02:05.
		int minute = (seconds - hour * 3600) / 60;
		int second = seconds - hour * 3600 - minute * 60;
		
		StringBuilder builder = new StringBuilder();
		
		if(hour < 10)
		{
			builder.append(0);
		}
		builder.append(hour + ":");
		
		if(minute < 10)
		{
			builder.append(0);
		}
		builder.append(minute + ":");
		
		if(second < 0)
		{
			second = 0;
		}
		
		if(second < 10)
		{
			builder.append(0);
		}
		
		builder.append(second);
		
		return builder.toString();
	}
	
	public static String formatWithSeparators(int value)
	{
		String number = Integer.toString(value);
		StringBuilder builder = new StringBuilder();
		
		int len = number.length() - 1;
		int nbrCommas = 0;
		// Walks the digits right to left and inserts a comma after each third digit unless it is
		// the leftmost, then reverses the result. E.g. 1234567 becomes 1,234,567.
		for (int i = len; i >= 0; i--)
		{
			builder.append(number.charAt(i));
			nbrCommas += 1;
			
			if (nbrCommas == 3 && i != 0)
			{
				builder.append(',');
				nbrCommas = 0;
			}
		}
		
		return builder.reverse().toString();
	}
}
