/*
 * Returns GameData's stored service time on Android and the fixed value 5 + 33 on other platforms.
 */
package com.belririx.utils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.belririx.data.GameData;

public class TimeUtilsNew {
	public static long getYearDay() {
		if (Gdx.app.getType() == Application.ApplicationType.Android) {
			return GameData.instance.serviceTime;
		} else {
			return 5 + 33;
		}
	}
}
