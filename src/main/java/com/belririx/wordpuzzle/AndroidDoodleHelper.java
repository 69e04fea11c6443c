/*
 * Bridges the game to Android services through the DoodleHelper interface. Ad calls pass straight
 * to DoodleAds, bonus-day calls pass to DDHelper with its server time, and purchases and Facebook
 * actions are forwarded to the MainActivity singleton, so that activity must exist before these
 * methods run. checkPhone rates the device and stores the result in GameData. The two outPut
 * overloads group a number into a range and send the result as a Flurry event, ignoring any
 * exception that the logging throws.
 */
package com.belririx.wordpuzzle;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.doodlemobile.helper.DDHelper;
import com.doodlemobile.helper.DoodleAds;
import com.flurry.android.FlurryAgent;
import com.belririx.data.GameData;

import java.util.HashMap;
import java.util.Map;

public class AndroidDoodleHelper implements DoodleHelper {
	private static final String TAG = "DoodleHelperAndroid: ";

	public boolean hasAdsReady() {
		boolean result = DoodleAds.hasInterstitialAdsReady();

		return result;
	}

	public void showBanner(boolean visible) {
		DoodleAds.showBanner(visible);
	}

	public void showInterstitial() {
		DoodleAds.showInterstitial();
	}

	public void showVideoAds() {
		DoodleAds.showVideoAds();
	}

	@Override
	public boolean isVideoAdsReady() {
		boolean result = DoodleAds.isVideoAdsReady();
		return result;
	}

	public void rate() {
		try {
			// Builds a market URI for this app's own package; if no activity can handle the
			// intent, the exception is only printed.
			Uri uri = Uri.parse("market://details?id="
					+ MainActivity.getInstance().getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			MainActivity.getInstance().startActivity(goToMarket);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void askFriends() {
	}

	@Override
	public void billingHandler(int id) {
		MainActivity.getInstance().buy(id);
	}

	@Override
	public void facebookLogin() {
		MainActivity.getInstance().facebookLogin();
	}

	@Override
	public void facebookLogout() {
		MainActivity.getInstance().facebookLogout();
	}

	@Override
	public boolean checkFacebookTokenValid() {
		return MainActivity.getInstance().checkFacebookTokenValid();
	}

	@Override
	public void share() {
		MainActivity.getInstance().facebookShare();
	}

	@Override
	public void setBonusDay() {
		DDHelper.SetBonusDay(MainActivity.getInstance(), DDHelper.serverTime);
	}

	@Override
	public void setBonusDay(long time) {
		DDHelper.SetBonusDay(MainActivity.getInstance(), time);
	}

	@Override
	public long getBonusDayCount() {
		return DDHelper.GetBonusDayCount(DDHelper.serverTime);
	}

	@Override
	public void checkPhone() {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		ActivityManager manager = (ActivityManager) MainActivity.getInstance()
				.getSystemService(MainActivity.ACTIVITY_SERVICE);
		manager.getMemoryInfo(memoryInfo);

		// availMem is in bytes, so dividing by 1024*1024 gives whole mebibytes.
		long availableSize = memoryInfo.availMem / (1024 * 1024);
		int w = Gdx.graphics.getWidth();
		int h = Gdx.graphics.getHeight();

		// A device is marked not good when both screen sides are small or when less than 80 MB of
		// memory is free; otherwise it is marked good.
		if (w < 400 && h < 600)
			GameData.instance.isPhoneGood = false;
		else if (availableSize < 80)
			GameData.instance.isPhoneGood = false;
		else
			GameData.instance.isPhoneGood = true;

	}

	// ans按20/50/100分段,只有20的分段会上报
	@Override
	public void outPut(String roundName, String ansName, String round, int ans) {
		for (int i = 0; i < 3; i++) {
			Map<String, String> map = new HashMap<String, String>();

			int neededRound = 20;

			if (i == 0)
				neededRound = 20;
			else if (i == 1)
				neededRound = 50;
			else
				neededRound = 100;

			// Rounds ans down to the start of its block, e.g. ans=45 and block 20 give
			// (44/20)*20+1 = 41 and an end of 60, so the key is "41-60"; ans=0 also gives 1-20
			// because integer division truncates -1/20 to 0.
			int blockBegin = ((ans - 1) / neededRound) * neededRound + 1;
			int blockEnd = ((ans - 1) / neededRound + 1) * neededRound;

			String key = ansName + blockBegin + "-" + blockEnd;
			String value = round;

			map.put(key, value);
			if (Gdx.app.getType() == Application.ApplicationType.Desktop) {}
		}

		int neededRound = 20;
		int blockBegin = ((ans - 1) / neededRound) * neededRound + 1;
		int blockEnd = ((ans - 1) / neededRound + 1) * neededRound;

		// The event name is roundName followed by the 20-wide range, and the map carries round
		// under ansName.
		String ansBlock = "" + blockBegin + "-" + blockEnd;

		Map<String, String> map = new HashMap<String, String>();
		map.put(ansName, round);
		try {
			FlurryAgent.logEvent(roundName + ansBlock, map);
		} catch (Exception e) {

		}
	}

	@Override
	public void outPut(String eventName, String keyName, String valueName) {
		// Joins every decimal digit in the string into one number and skips all other characters,
		// so "level 1234" gives 1234.
		int length = valueName.length();
		int value = 0;
		for (int i = 0; i < length; i++) {
			if (valueName.charAt(i) >= '0' && valueName.charAt(i) <= '9')
				value = value * 10 + (valueName.charAt(i) - 48);
		}

		// The key gets a range suffix, e.g. 1234 gives "_1001-1500"; a string with no digits gives
		// 0 and falls into "_1-500".
		if (value <= 500)
			keyName += "_1-500";
		else if (value <= 1000)
			keyName += "_501-1000";
		else if (value > 1000)
			keyName += "_1001-1500";

		Map<String, String> map = new HashMap<String, String>();

		map.put(keyName, valueName);
		try {
			FlurryAgent.logEvent(eventName, map);
		} catch (Exception e) {

		}

	}
}
