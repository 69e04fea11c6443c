/*
 * Returns the day of the month from the device clock, except on desktop, where it returns the
 * fixed value 14.
 */
package com.belririx.utils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.util.Calendar;

public class GetDayUtils {
	public static int getDay() {
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			return 14;
		} else {
			return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		}
	}
}
