/*
 * Reports false for the Valentine check on every platform; the desktop branch has an empty body.
 */
package com.belririx.utils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public class ValentinueCheckUtils {
	
	public static boolean isInValentine() {
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			
		}
		return false;
	}
}
