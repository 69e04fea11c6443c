/*
 * Calendar helpers. The year, month, day and day-of-year getters read the calendar pinned by
 * setCurrentTime, or the system clock while none is set. The yyyyMMdd, first-weekday and midnight
 * helpers always build a fresh calendar from the system clock. getMonth and the date integers are
 * 1-based, but getFirstWeekday takes a 0-based month, as Calendar.set expects.
 */
package app.input;

import java.util.Calendar;
import java.util.Date;

public abstract class DateUtil 
{
	public static Date date;
	public static Calendar calendar;
	
	public static void setCurrentTime(long time)
	{
		date = new Date(time);
		
		// Calendar.getInstance uses the default time zone and locale, so field values depend on
		// the device settings.
		calendar = Calendar.getInstance();
		calendar.setTime(date);
	}
	
	public static int getYear()
	{
		if (calendar == null)
		{
			int year = Calendar.getInstance().get(Calendar.YEAR);
			return year;
		}
		else
		{
			int year = calendar.get(Calendar.YEAR);
			return year;
		}
	}
	
	public static int getMonth()
	{
		int month;
		
		if (calendar == null)
		{
			month = Calendar.getInstance().get(Calendar.MONTH);
		}
		else
		{
			month = calendar.get(Calendar.MONTH);
		}
			
		// Calendar.MONTH is 0-based (January = 0), hence the +1.
		return month + 1;	
	}
	
	public static int getDayOfMonth()
	{
		if (calendar == null)
		{
			int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			return dayOfMonth;
		}
		else
		{
			int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
			return dayOfMonth;
		}
	}
	
	public static int getDayOfYear()
	{
		if (calendar == null)
		{
			int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
			return dayOfYear;
		}
		else
		{
			int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
			return dayOfYear;
		}
	}
	
	public static int getDaysInMonth(int Y, int M) 
	{
		switch (M) 
		{
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			return 31;
		case 4:
		case 6:
		case 9:
		case 11:
			return 30;
		case 2:
			// Gregorian leap rule: 2000 gives 29, 1900 gives 28 and 2024 gives 29.
			if (((Y % 4 == 0) && !(Y % 100 == 0)) || (Y % 400 == 0))
				return 29;
			else
				return 28;
		default:
			// Any month outside 1 to 12 yields -1.
			return -1;
		}
	}
	
	// date as yyyyMMdd
	public static int getTodayDateInt()
	{
		Calendar calendar = Calendar.getInstance();
		
		int date = 0;
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		// E.g. 5 March 2024 gives 2024*10000 + 3*100 + 5 = 20240305.
		date = year * 10000 + (month + 1) * 100 + day;
		
		return date;
	}
	
	public static int getFirstWeekday(int Y, int M) 
	{
		Calendar c = Calendar.getInstance();
		c.set(Y, M, 1);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
		int w = c.get(Calendar.DAY_OF_WEEK);
		return w;
	}
	
	public static int getYesterdayDateInt()
	{
		Calendar calendar = Calendar.getInstance();
		// add rolls across month and year boundaries, so 1 January gives 31 December of the prior
		// year.
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		
		int date = 0;
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		date = year * 10000 + (month + 1) * 100 + day;
		
		return date;
	}
	
	public static int getTomorrowDateInt()
	{
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		
		int date = 0;
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		
		date = year * 10000 + (month + 1) * 100 + day;
		
		return date;
	}
	
	public static int getSecondsUntilMidnight()
	{
		Calendar calendar = Calendar.getInstance();
		
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		
		int time = hour * 3600 + minute * 60 + second;
		
		// At 23:59:30 this gives 86400 - 86370 = 30; at exactly midnight it gives 86400.
		return 86400 - time;
	}
	
}
