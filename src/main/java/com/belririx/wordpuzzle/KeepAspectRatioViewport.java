/*
 * Fits the screen into a virtual 480x800 space without stretching. One side stays fixed and the
 * other grows to match the real aspect ratio, and the results are stored in static fields centred
 * on (240, 400) for other code to use after init runs. It also sends the real resolution to
 * analytics once on first run and again on every session.
 */
package com.belririx.wordpuzzle;

import com.badlogic.gdx.Gdx;
import com.belririx.data.Prefs;
import com.belririx.managers.FlurryManager;

public class KeepAspectRatioViewport {
	public static float width;// 包括两边空余部分
	public static float height;// 包括上下空余部分
	public static float x;
	public static float y;
	public static boolean isTooHigh;
	public static float right;
	public static float top;
	public static float xRadio;
	public static float yRadio;
	public static float deltaX;
	public static float deltaY;

	public static void init() {

		float origWidth = Gdx.graphics.getWidth();
		float origHeight = Gdx.graphics.getHeight();
		float tmp;
		// A screen is too high when its height is at least 1.9 times its width.
		if (origHeight / origWidth < 1.9f) {

			isTooHigh = false;
		} else {

			isTooHigh = true;
		}
		// Example 1080x1920 (ratio 1.78): width stays 480, tmp=1800,
		// height=800+120*(480/1080)≈853.3, so y≈-26.7. Example 1200x1600 (ratio 1.33): height
		// stays 800, width=480+240*0.5=600, so x=-60.
		if (origHeight / origWidth < 5f / 3f) { // 比800*480宽
			tmp = (origHeight / 800f) * 480f;
			height = 800f;
			width = 480f + (origWidth - tmp) * (800f / origHeight);

		} else { // 比800*480高
			tmp = (origWidth / 480f) * 800f;
			width = 480f;
			height = 800f + (origHeight - tmp) * (480f / origWidth);
		}
		x = 240 - width / 2;
		y = 400 - height / 2;
		right = x + width;
		top = y + height;
		// The ratios and deltas describe how far the visible area extends beyond the 480x800 base.
		xRadio = width / 480f;
		yRadio = height / 800f;
		deltaX = width - 480f;
		deltaY = height - 800f;
		Gdx.app.log("viewport", width + " " + height);

		boolean isFirstIn = Prefs.instance.preferences.getBoolean(
				"newViewportFirst", true);
		if (isFirstIn) {
			FlurryManager.insatance.outPut("newViewport", "firstIn", origWidth
					+ " * " + origHeight);
			Prefs.instance.preferences.putBoolean("newViewportFirst", false);
			Prefs.instance.preferences.flush();
		}

		FlurryManager.insatance.outPut("newViewport", "session", origWidth
				+ " * " + origHeight);
	}
}
