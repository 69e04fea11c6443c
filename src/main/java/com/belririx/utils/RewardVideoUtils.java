/*
 * Tells whether a reward video can be shown: always true on desktop, the platform manager's answer
 * on Android, and false on any other platform.
 */
package com.belririx.utils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.belririx.managers.PlatformManager;

public class RewardVideoUtils {
	public static boolean isVideoReady() {
		if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
			return true;
		} else if (Gdx.app.getType() == Application.ApplicationType.Android) {
			return PlatformManager.instance.isRewaedVideoReady();
		} else {
			return false;
		}
	}
}
