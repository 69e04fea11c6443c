/*
 * Android helpers for opening the store page, checking and opening network settings, reading the
 * device's time-zone offset, fetching a server timestamp on a background thread, and tracking a
 * consecutive-day bonus streak. The bonus methods share bonusCount and bonusTime, which
 * initDailyBonus loads from private shared preferences; it should run first, or both methods start
 * from count 0 and time 0. A fetched time goes to GetServerTimeListener, which receives -1 when
 * the reply can't be parsed, and both bonus methods treat -1 as "do nothing".
 */
package com.doodlemobile.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.TimeZone;

import org.json.JSONObject;

public class DDHelper {
	private final static String BONUS_COUNT = "BonusCount";
	private final static String BONUS_TIME = "BonusTime";
	private static int bonusCount;
	private static long bonusTime;
	private final static String FILE_DM_PREFERENCES = ".dmgames_prefs";
	/**
	 * One day in seconds, so the bonus methods expect times in seconds; dividing by it gives a
	 * whole day number.
	 */
	private final static long DAY = 60 * 60 * 24;
	public final static String VERSION = "1.1";
	private final static String TAG = "DDHelper";
	public static long serverTime = 0;
	public static final String SERVER_TEST_FEATUREVIEW_TIME_URL = System.getProperty("wordpuzzle.timeUrl", "http://203.0.113.10/featureview/gettime/");
	public static final String SERVER_NEW_FEATUREVIEW_TIME_URL = System.getProperty("wordpuzzle.timeUrl2", "http://featureview.example/featureview/gettime/");

	public static void rating(final Activity activity) {
		try {
			// The store intent is started on the UI thread. Any other exception is logged and
			// swallowed, while an OutOfMemoryError is logged and rethrown.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					try {

						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("market://details?id="
								+ activity.getPackageName()));
						activity.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					} catch (OutOfMemoryError o) {
						o.printStackTrace();
						throw o;
					}

				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void fetchServerTime(final boolean fetchReal,
			final GetServerTimeListener getTimeListener) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The request runs off the calling thread, so the listener is also called on that
				// background thread. The first URL is used unless fetchReal selects the second;
				// both can be replaced by system properties.
				String url = SERVER_TEST_FEATUREVIEW_TIME_URL;
				if (fetchReal)
					url = SERVER_NEW_FEATUREVIEW_TIME_URL;
				String result = HttpUtils.submitPostData(url, null, "utf-8");
				if (result != null) {
					try {
						JSONObject object = new JSONObject(result);
						if (getTimeListener != null) {
							getTimeListener.onServerTimeRecived(object
									.getLong("date"));
						}
					} catch (Exception e) {
						if (getTimeListener != null) {
							getTimeListener.onServerTimeRecived(-1);
						}
						e.printStackTrace();
					}
				}
			}
		}).start();
	}

	public static int getTimeZone() {
		TimeZone tz = TimeZone.getDefault();
		// Integer division of the raw offset in milliseconds drops fractions and ignores daylight
		// saving, so +5:30 gives 5.
		int time_zone = tz.getRawOffset() / (1000 * 60 * 60);
		System.out.println("time_zone: " + time_zone + "  Unix TimeStamp: "
				+ System.currentTimeMillis());
		return time_zone;
	}

	public static int getTimeZoneOffsetSecond() {
		TimeZone tz = TimeZone.getDefault();
		return tz.getRawOffset() / (1000);
	}

	public static int getTimeZoneOffsetMills() {
		TimeZone tz = TimeZone.getDefault();
		return tz.getRawOffset();
	}

	public static boolean isNetworkAvailable(Context context) {
		if (context == null) {
			return false;
		}
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm == null) {
				return false;
			}
			if (cm.getActiveNetworkInfo() == null) {
				return false;
			}
			return cm.getActiveNetworkInfo().isAvailable();
		} catch (Exception err) {
			err.printStackTrace();
			return false;
		}
	}

	public static void openNetwork(final Activity activity) {
		if (activity == null) {
			return;
		}
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("No network").setMessage(
					"Do you want to setup network?");
			builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						Intent intent;
						// Picks the settings screen by the API level parsed from the SDK string:
						// general settings from 14, wireless settings from 10, and otherwise an
						// explicit wireless settings component.
						if (Integer.valueOf(Build.VERSION.SDK) >= 14) {
							intent = new Intent(Settings.ACTION_SETTINGS);
						} else if (Integer.valueOf(Build.VERSION.SDK) >= 10) {
							intent = new Intent(
									Settings.ACTION_WIRELESS_SETTINGS);
						} else {
							intent = new Intent();
							ComponentName comp = new ComponentName(
									"com.android.settings",
									"com.android.settings.WirelessSettings");
							intent.setComponent(comp);
							intent.setAction("android.intent.action.VIEW");
						}
						activity.startActivity(intent);
					} catch (Exception err) {
						Log.w(TAG,
								"open network settings failed, please check...");
						err.printStackTrace();
					}
				}
			}).setNegativeButton("No", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			}).show();
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	public static void initDailyBonus(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
		bonusCount = prefs.getInt(BONUS_COUNT, 0);
		bonusTime = prefs.getLong(BONUS_TIME, 0);
		serverTime = 0;
	}

	public static int GetBonusAlreadyGet() {
		return bonusCount;
	}

	/**
	 * @return -1: do nothing
	 */
	public static int GetBonusDayCount(long clientTime) {
		if (clientTime == -1)
			return -1;
		// The streak counts days from its first day, stored in bonusTime, so the next step is due
		// exactly bonusCount + 1 days later. With bonusCount 2 and bonusTime on day 100, day 103
		// returns 3, day 105 breaks the streak and returns 0, and day 102 returns -1. The result
		// wraps every 7, so a count of 6 gives 0.
		long newDay = clientTime / DAY;
		long oldDay = bonusTime / DAY;
		long deltaDay = newDay - oldDay;
		if (deltaDay > bonusCount + 1) {
			return 0;
		} else if (deltaDay == bonusCount + 1) {
			return (1 + bonusCount) % 7;
		} else {
			return -1;
		}
	}

	public static void SetBonusDay(Context context, long clientTime) {
		SharedPreferences prefs = context.getSharedPreferences(
				FILE_DM_PREFERENCES, Context.MODE_PRIVATE);
		if (clientTime == -1)
			return;
		long newDay = clientTime / DAY;
		long oldDay = bonusTime / DAY;
		long deltaDay = newDay - oldDay;
		Log.e("BonusDay", "daySpan: " + deltaDay);
		// Mirrors GetBonusDayCount: a broken streak restarts at count 0 with a new start time, the
		// due day adds one to the count, and any earlier day changes nothing.
		if (deltaDay > bonusCount + 1) {
			bonusCount = 0;
			bonusTime = clientTime;
			prefs.edit().putInt(BONUS_COUNT, bonusCount).commit();
			prefs.edit().putLong(BONUS_TIME, bonusTime).commit();
		} else if (deltaDay == bonusCount + 1) {
			bonusCount += 1;
			prefs.edit().putInt(BONUS_COUNT, bonusCount).commit();
		}
	}
}
