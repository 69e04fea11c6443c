package adplacement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Tracks consecutive login bonus days using SharedPreferences + server time.
 */
public abstract class BonusDayTracker {

    /**
     * State is static and process-wide; loadState must run before the compute methods use it.
     */
    public static long lastCheckTime;
    public static int bonusCount;
    public static long lastBonusTime;

    /**
     * Compute bonus day from server time.
     * @return 0 when the streak is broken, the next streak day modulo 7 on the following day, else -1
     */
    public static int computeBonusDay(long serverTime) {
        if (serverTime == -1)
            return -1;

        // Days are whole UTC days of epoch seconds, e.g. 172800 is day 2.
        long lastBonusDay = lastBonusTime / 86400;
        long currentDay = serverTime / 86400;
        // The allowed gap grows with the streak: with bonusCount 2, a gap of 3 days continues it
        // and 4 or more breaks it.
        if (currentDay - lastBonusDay > bonusCount + 1) {
            return 0;
        } else if (currentDay - lastBonusDay == bonusCount + 1) {
            // Returns 1..6 or 0, so day 7 wraps to 0 like a broken streak.
            return (bonusCount + 1) % 7;
        } else {
            return -1;
        }
    }

    /**
     * Save the bonus streak state for the given server time.
     */
    public static void recordBonusDay(Context context, long serverTime) {
        SharedPreferences dmg = context.getSharedPreferences(".dmgames_prefs", 0);
        if (serverTime == -1)
            return;

        long lastBonusDay = lastBonusTime / 86400;
        long currentDay = serverTime / 86400;
        Log.e("BonusDay", "daySpan: " + (currentDay - lastBonusDay));
        // A broken streak restarts at count 0 from this time; a continued one only raises the
        // count and keeps the base time.
        if (currentDay - lastBonusDay > bonusCount + 1) {
            bonusCount = 0;
            lastBonusTime = serverTime;
            // Each key is committed synchronously in its own edit.
            dmg.edit().putInt("BonusCount", bonusCount).commit();
            dmg.edit().putLong("BonusTime", lastBonusTime).commit();
        } else if (currentDay - lastBonusDay == bonusCount + 1) {
            ++bonusCount;
            dmg.edit().putInt("BonusCount", bonusCount).commit();
        }
    }

    /**
     * Load bonus tracking state from SharedPreferences.
     */
    public static void loadState(Context context) {
        SharedPreferences dmg = context.getSharedPreferences(".dmgames_prefs", 0);
        bonusCount = dmg.getInt("BonusCount", 0);
        lastBonusTime = dmg.getLong("BonusTime", 0);
        lastCheckTime = 0;
    }

    /**
     * Fetch server time asynchronously.
     *
     * @param useStandby selects which server is queried
     * @param callback   called with server timestamp in seconds (-1 if the response can't be parsed)
     */
    public static void fetchServerTime(boolean useStandby, TimeCallback callback) {

        new Thread(new Runnable() {
            public void run() {
                String data = HttpHelper.getString(useStandby ?
                            "http://time-server.example/featureview/gettime/"
                            : "http://203.0.113.10/featureview/gettime/", null, "utf-8");

                // A null response reports -1 to the callback.
                if (data != null) {
                    try {
                        JSONObject json = new JSONObject(data);
                        if (callback != null) {
                            callback.onTimeReceived(json.getLong("date"));
                        }
                    } catch (Exception e) {
                        if (callback != null) {
                            callback.onTimeReceived(-1);
                        }
                        e.printStackTrace();
                    }
                } else if (callback != null) {
                    callback.onTimeReceived(-1);
                }
            }
        }).start();
    }

    /**
     * Get device timezone offset in seconds.
     */
    public static int getTimezoneOffsetSeconds() {
        // Raw offset only, without daylight saving.
        return TimeZone.getDefault().getRawOffset() / 1000;
    }
}
