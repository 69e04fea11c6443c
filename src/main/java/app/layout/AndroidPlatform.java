/*
 * Implements the platform hooks on Android by forwarding to the main activity singleton, the
 * DoodleAds helper, BonusDayTracker and EventLogger. Level events are named by bucket:
 * reportLevelGroup uses 20-level ranges and reportLevelStats uses 500-level ranges. Both catch
 * exceptions from logEvent, so a logging failure does not reach the caller.
 */
package app.layout;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.doodlemobile.helper.DoodleAds;
import com.belririx.wordpuzzle.MainActivity;

import adplacement.BonusDayTracker;
import app.game.GameState;
import tracking.EventLogger;

import java.util.HashMap;
import java.util.Map;

public class AndroidPlatform implements PlatformServices {
	
	@Override
	public void rateApp() {
		Uri rateUri;
		try {
			// The market: scheme opens the store listing for this package. Any failure, such as no
			// app handling the intent, is printed and swallowed.
			rateUri = Uri.parse("market://details?id=" + MainActivity.getInstance().getPackageName());
			Intent rateIntent = new Intent(Intent.ACTION_VIEW, rateUri);
			MainActivity.getInstance().startActivity(rateIntent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	@Override
	public void updateQualityFlag() {
		// get available memory
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) MainActivity.getInstance().getSystemService("activity");
		activityManager.getMemoryInfo(mi);
		// availMem is in bytes, so dividing by 1048576 gives whole mebibytes, truncated.
		long availableMegs = mi.availMem / 1048576L;
		
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		// The flag is cleared for small screens (under 400 wide and under 600 tall) or when under
		// 80 MiB is free. A 360x640 screen passes the size check and is then judged on memory
		// alone.
		if(height < 600 && width < 400) {
			GameState.instance.isFlagB = false;
		}else if(availableMegs < 80) {
			GameState.instance.isFlagB = false;
		}
		else {
			GameState.instance.isFlagB = true;
		}
	}
	
	@Override
	public void showInterstitial() {
		DoodleAds.B();
	}
	
	@Override
	public boolean isInterstitialReady() {
		return DoodleAds.k();
	}
	
	@Override
	public void showBanner() {
		DoodleAds.C();
	}

	@Override
	public long getStoredLong() {
		return BonusDayTracker.computeBonusDay(BonusDayTracker.defaultDay);
	}
	
	@Override
	public boolean isAdReady() {
		return DoodleAds.j();
	}

	@Override
	public void showPrompt() {
		MainActivity.getInstance().facebookLogout();
	}
	
	@Override
	public void hideBanner1() {
		MainActivity.getInstance().facebookLogin();
	}
	
	@Override
	public void setAdsEnabled(boolean en) {
		DoodleAds.A(en);
	}

	@Override
	public boolean isAdsSupported() {
		return MainActivity.getInstance().isFacebookLoggedIn();
	}
	
	@Override
	public void storeLong(long val) {
		BonusDayTracker.recordBonusDay(MainActivity.getInstance(), val);
	}
	
	@Override
	public void clearStoredValue() {
		// Resets the tracked value by recording the tracker's default day.
		BonusDayTracker.recordBonusDay(MainActivity.getInstance(), BonusDayTracker.defaultDay);
	}

	@Override
	public void reportLevelGroup(String parentEventId, String eventId,
			String paramName, int levelIndex) {
		int[] groupCounts = {20, 50, 100};
		
		for(int j = 0; j < groupCounts.length; j ++) {
		
		int levelCount;
		
		if(j == 0)
			levelCount = 20;
		else if(j == 1)
			levelCount = 50;
		else
			levelCount = 100;
		
		int gInde = levelIndex - 1;
		int q = levelCount;
		int gn = (int) (Math.floor(gInde / q) * q) + 1;
		int gx = gn + q - 1;
		
		String groupEventId = eventId + gn + "-" + gx;
		
		Map<String, String> map = new HashMap<String, String>();
		
		map.put(groupEventId, paramName);
		
		if (Gdx.app.getType() == Application.ApplicationType.Android) {

		} else {

		}
		}
		
		// Event names use 20-level buckets. levelIndex 45 gives 44/20 = 2 by integer division, so
		// the range is 41-60 and the event is parentEventId + "41-60". levelIndex 0 gives -1/20 =
		// 0 in Java, which lands in 1-20.
		int gInde = levelIndex - 1;
		int gn = (int) (Math.floor(gInde / 20) * 20) + 1;
		int gx = gn + 20 - 1;
		String groupEventId = gn + "-" + gx;
		Map<String, String> map = new HashMap<String, String>();
		map.put(eventId, paramName);
		String g = parentEventId + groupEventId;
		
		try {
			EventLogger.logEvent(g, map);
		} catch (Exception exp) {
		}
	}

	@Override
	public void reportLevelStats(String parentEventId, String fprefix,
			String levelAttemptEvent) {
		int levelNumber = 0;
		
		// Concatenates every digit in the string, wherever it appears: "level_1203" yields 1203
		// and "a1b2" yields 12. A string with no digits yields 0.
		for(int i = 0; i < levelAttemptEvent.length(); i ++) {
			if(levelAttemptEvent.charAt(i) >= '0' && levelAttemptEvent.charAt(i) <= '9')
				levelNumber = (levelNumber * 10) + (levelAttemptEvent.charAt(i) - '0');
		}
		
		String[] groups = {"1-500","501-1000", "1001-1500"};
		
		String nfprefix = fprefix;
		
		// Anything up to 500, including 0, goes to 1-500. Every level above 1000, even past 1500,
		// is reported under 1001-1500.
		if(levelNumber <= 500) {
			nfprefix += "_" + groups[0];
		} 
		else if (levelNumber <= 1000) {
			nfprefix += "_" + groups[1];
		}
		else if(levelNumber > 1000) {
			nfprefix += "_" + groups[2];

		}
		
		Map<String, String> map = new HashMap<String, String>();
		
		// The bucketed prefix becomes the parameter key and the full attempt string its value,
		// logged under parentEventId.
		map.put(nfprefix, levelAttemptEvent);
		
		try {
		EventLogger.logEvent(parentEventId, map);
		} catch (Exception exp) {
		
		}
	}

	@Override
	public void setLevelSelect(int currentIndex) {
		MainActivity.getInstance().setLevelSelect(currentIndex); 
	}
	
}
