/*
 * Supplies calendar fields for the game. init stores a Calendar set to a given millisecond time,
 * and the year, month, day and day-of-year getters read it, falling back to the device clock until
 * init has been called. The date-code helpers always read the device clock, and the month helpers
 * mix zero-based and one-based months as noted below.
 */
package com.belririx.utils;

import java.util.Calendar;
import java.util.Date;

public class CalendarUtils {
	static Date date ; 
	static Calendar calendar;
	
	
	/**
	 * Must run before the getters if they are to report the given time instead of the device's.
	 */
	public static void init(long serviceTime){
		date = new Date(serviceTime);
		calendar = Calendar.getInstance();
		calendar.setTime(date);
	}
	
	public static int getYear(){
		if(calendar==null)
			return Calendar.getInstance().get(Calendar.YEAR);
		else
			return calendar.get(Calendar.YEAR);
	}
	
	public static int getMonth(){
		// Calendar months start at 0, so one is added: January is reported as 1.
		if(calendar==null)
			return Calendar.getInstance().get(Calendar.MONTH)+1;
		else
			return calendar.get(Calendar.MONTH)+1;
	}
	
	public static int getDay(){
		if(calendar==null)
			return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		else
			return calendar.get(Calendar.DAY_OF_MONTH);
	}
	
	
	public static int getYearDay(){
		if(calendar==null)
			return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		else
			return calendar.get(Calendar.DAY_OF_YEAR);
	}
	
	//1 is Sunday
	//7 is Saturday
	public static int getFirstDayWeek(int year,int month){
		Calendar c = Calendar.getInstance();
		// month goes to Calendar.set unchanged, so it is read as zero-based (0 is January).
		c.set(year, month, 1);
		int weekday = c.get(Calendar.DAY_OF_WEEK);
		return weekday;
	}
	
	public static int getWeekDays(int year, int month){
		int days=-1;
		// Takes a one-based month and returns its day count; a month outside 1 to 12 leaves -1. In
		// February, a year divisible by 100 but not by 400 gets 28 days.
		switch(month){
		case 1:;case 3:;case 5:;case 7:;case 8:;case 10:;case 12:
			days = 31; 
			break;
		case 4:;case 6:;case 9:;case 11:
			days = 30; 
			break;
		case 2:
			if((year%4==0 && year%100!=0) || year%400==0){
				days = 29; 
			}else{
				days = 28;
			}
			break;
		}
		return days;
	}
	
	public static int getSecondsLeftToday(){
		Calendar  calendar = Calendar.getInstance();
		int h = calendar.get(Calendar.HOUR_OF_DAY);
		int m = calendar.get(Calendar.MINUTE);
		int s = calendar.get(Calendar.SECOND);
		// Example: at 23:59:30 the elapsed seconds are 86370, leaving 86400 - 86370 = 30.
		int sum =(24*3600) - (h*3600 + m*60 +s);
		return sum;
	}
	
	
	public static int getYesterady(){
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, -1);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH)+1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// Packs the date into one int as year*10000 + month*100 + day, so month 3, day 5 adds 305.
		// Calendar.add rolls back across month and year boundaries.
		return year*10000+month*100+day;
	}
	public static int getToday(){
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH)+1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		return year*10000+month*100+day;
	}
	public static int getTomorrow(){
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, +1);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH)+1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		return year*10000+month*100+day;
	}

}
