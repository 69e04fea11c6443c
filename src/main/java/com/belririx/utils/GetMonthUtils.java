/*
 * Returns Calendar's zero-based month (0 is January) on non-desktop platforms and the fixed value
 * 11 on desktop.
 */
package com.belririx.utils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import java.util.Calendar;

public class GetMonthUtils {
	public static int getMonth() {
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			return 11;
		} else {
			return Calendar.getInstance().get(Calendar.MONTH);
		}

	}
}
