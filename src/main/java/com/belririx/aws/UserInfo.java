/*
 * Mirrors the player's saved progress in the GameData singleton as plain getter/setter properties,
 * so the whole state can be passed around as one object. update() copies GameData into the fields,
 * flattening its arrays into lists and reading the per-month reward flags straight from Prefs,
 * then raises and persists the shared dbVersion counter. updateToLocal() works the other way: it
 * uses curId, preId, dbVersion and levelSolved to decide whether the held snapshot may replace
 * local state, and if so writes each field into both GameData and the preferences before a single
 * flush. Both methods build per-month keys from the same three-month window, taken from the
 * calendar at call time.
 */
package com.belririx.aws;

import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.PlatformManager;
import com.belririx.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfo {
    private String id;
    private String preId;
    private String curId;
    private int coinNumber;
    private int levelSolved;
    private boolean isNoAds;
    /**
     * One flag per entry of GameData.isYindaoed. update() copies exactly the first 6 and
     * updateToLocal() reads exactly 6 back, so the list must hold at least 6.
     */
    private List<Boolean> isYindaoed;
    private boolean isAskYindaoed;
    private boolean isTimeLimitedInGameScreen;
    private boolean haveFacebookLogined;
    private boolean dailyTaskYindaoed;
    private int newDailyTaskYindaoState;

    /**
     * A flattened 3 by 31 grid. Entry i*31+j is day index j of month slot i, where slot 0 is two
     * months back, slot 1 is last month and slot 2 is the current month. For example, slot 1, day
     * 4 sits at index 35. After update() it holds 93 values.
     */
    private List<Integer> dailyChallengeStars;

    private int newDailyHave;

    private List<Boolean> test;

    /**
     * Read only by updateToLocal, which passes it to PlatformManager.setBonusDay; update() leaves
     * it as it was.
     */
    private long serverTime;
    private long bonusCount0;
    private long bonusCount1;
    private long hintHalfPriceBeginTime;
    private long hintHalfPriceTime;
    private int bonusRatioDays;
    private long bonusRatioLastDay;
    /**
     * Nine flags, three per month slot, in the same slot order as dailyChallengeStars. Entry i*3+j
     * maps to the preference key y<year>m<month>r<j>.
     */
    private List<Boolean> dailyCanReward;
    private int extraWordsCount;
    private int extraWordsTimes;
    /**
     * Compared with GameData.dbVersion in updateToLocal to decide whether this snapshot is newer
     * than local state.
     */
    private long dbVersion;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevelSolved() {
        return levelSolved;
    }

    public void setLevelSolved(int levelSolved) {
        this.levelSolved = levelSolved;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public void setCoinNumber(int coinNunber) {
        this.coinNumber = coinNunber;
    }

    public boolean isNoAds() {
        return isNoAds;
    }

    public void setNoAds(boolean isNoAds) {
        this.isNoAds = isNoAds;
    }

    public List<Boolean> getIsYindaoed() {
        return isYindaoed;
    }

    public void setIsYindaoed(List<Boolean> test) {
        this.isYindaoed = test;
    }

    public boolean isAskYindaoed() {
        return isAskYindaoed;
    }

    public void setAskYindaoed(boolean test) {
        this.isAskYindaoed = test;
    }

    public boolean isTimeLimitedInGameScreen() {
        return isTimeLimitedInGameScreen;
    }

    public void setTimeLimitedInGameScreen(boolean isTimeLimitedInGameScreen) {
        this.isTimeLimitedInGameScreen = isTimeLimitedInGameScreen;
    }

    public boolean isHaveFacebookLogined() {
        return haveFacebookLogined;
    }

    public void setHaveFacebookLogined(boolean haveFacebookLogined) {
        this.haveFacebookLogined = haveFacebookLogined;
    }

    public boolean isDailyTaskYindaoed() {
        return dailyTaskYindaoed;
    }

    public void setDailyTaskYindaoed(boolean dailyTaskYindaoed) {
        this.dailyTaskYindaoed = dailyTaskYindaoed;
    }

    public int getNewDailyTaskYindaoState() {
        return newDailyTaskYindaoState;
    }

    public void setNewDailyTaskYindaoState(int value) {
        this.newDailyTaskYindaoState = value;
    }

    public int getNewDailyHave() {
        return newDailyHave;
    }

    public void setNewDailyHave(int newDailyHave) {
        this.newDailyHave = newDailyHave;
    }

    public List<Integer> getDailyChallengeStars() {
        return dailyChallengeStars;
    }

    public void setDailyChallengeStars(List<Integer> dailyChallengeStars) {
        this.dailyChallengeStars = dailyChallengeStars;
    }

    public String getPreId() {
        return preId;
    }

    public void setPreId(String preId) {
        this.preId = preId;
    }

    public String getCurId() {
        return curId;
    }

    public void setCurId(String curId) {
        this.curId = curId;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public long getBonusCount0() {
        return bonusCount0;
    }

    public void setBonusCount0(long bonusCount0) {
        this.bonusCount0 = bonusCount0;
    }

    public long getBonusCount1() {
        return bonusCount1;
    }

    public void setBonusCount1(long bonusCount1) {
        this.bonusCount1 = bonusCount1;
    }

    public long getHintHalfPriceBeginTime() {
        return hintHalfPriceBeginTime;
    }

    public void setHintHalfPriceBeginTime(long value) {
        this.hintHalfPriceBeginTime = value;
    }

    public long getHintHalfPriceTime() {
        return hintHalfPriceTime;
    }

    public void setHintHalfPriceTime(long hintHalfPriceTime) {
        this.hintHalfPriceTime = hintHalfPriceTime;
    }

    public int getBonusRatioDays() {
        return bonusRatioDays;
    }

    public void setBonusRatioDays(int bonusRatioDays) {
        this.bonusRatioDays = bonusRatioDays;
    }

    public long getBonusRatioLastDay() {
        return bonusRatioLastDay;
    }

    public void setBonusRatioLastDay(long bonusRatioLastDay) {
        this.bonusRatioLastDay = bonusRatioLastDay;
    }

    public List<Boolean> getDailyCanReward() {
        return dailyCanReward;
    }

    public void setDailyCanReward(List<Boolean> dailyCanReward) {
        this.dailyCanReward = dailyCanReward;
    }

    public int getExtraWordsCount() {
        return extraWordsCount;
    }

    public void setExtraWordsCount(int extraWordsCount) {
        this.extraWordsCount = extraWordsCount;
    }

    public int getExtraWordsTimes() {
        return extraWordsTimes;
    }

    public void setExtraWordsTimes(int extraWordsTimes) {
        this.extraWordsTimes = extraWordsTimes;
    }

    public long getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(long dbVersion) {
        this.dbVersion = dbVersion;
    }

    public List<Boolean> getTest() {
        return test;
    }

    public void setTest(List<Boolean> test) {
        this.test = test;
    }

    /**
     * Fills every field except serverTime and test, taking them from GameData, with the reward
     * flags coming from Prefs. As a side effect it increments GameData.dbVersion, stores the new
     * value in the snapshot and in the "dbVersion" preference, and flushes. Each call therefore
     * advances the local version by one, even if the resulting snapshot is then discarded.
     */
    public void update() {
        setId (GameData.instance.curId);
        setLevelSolved(GameData.instance.levelSolved);
        setCoinNumber(GameData.instance.coinNumber);
        setNoAds(GameData.instance.isNoAds);

        List<Boolean> test = new ArrayList<Boolean>();
        test.clear();
        for(int i = 0; i < 6; i++) {
            test.add(GameData.instance.isYindaoed[i]);
        }
        setIsYindaoed (test);

        setAskYindaoed(GameData.instance.isAskYindaoed);

        setTimeLimitedInGameScreen(GameData.instance.isTimeLimitedInGameScreen);

        setHaveFacebookLogined(GameData.instance.haveFacebookLogined);

        setDailyTaskYindaoed(GameData.instance.dailyTaskYindaoed);

        // Row-major flattening: the outer loop walks the 3 month slots and the inner loop the 31
        // day indexes, which gives the i*31+j layout that updateToLocal relies on.
        List<Integer> dailyStars = new ArrayList<Integer>();
        dailyStars.clear();
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 31; ++j) {
                dailyStars.add(GameData.instance.dailyChallengeStars[i][j]);
            }
        }
        setDailyChallengeStars(dailyStars);
        setNewDailyHave(GameData.instance.newDailyHave);
        setNewDailyTaskYindaoState(GameData.instance.newDailyTaskYindaoState);
        setCurId(GameData.instance.curId);
        setPreId(GameData.instance.preId);
        setBonusCount0(GameData.instance.bonusCount0);
        setBonusCount1(GameData.instance.bonusCount1);
        setHintHalfPriceBeginTime(GameData.instance.hintHalfPriceBeginTime);
        setHintHalfPriceTime(GameData.instance.hintHalfPriceTime);
        setBonusRatioDays(GameData.instance.bonusRatioDays);
        setBonusRatioLastDay(GameData.instance.bonusRatioLastDay);
        // Month slots: i=0 is two months before the current one, i=1 is one month before, and i=2
        // is the current month; a result below 1 wraps into the previous year. For example, with
        // current month 1, slot 0 gives 1-2=-1, which becomes month 11 of the previous year; slot
        // 1 gives month 12 of the previous year; slot 2 gives month 1 of this year.
        int years[] = new int[3];
        int months[] = new int[3];
        for (int i = 0; i < 3; ++i){
            years[i] = CalendarUtils.getYear();
            months[i] = CalendarUtils.getMonth() - (i==0?2:(i==1?1:0));
            if (months[i] < 1) {
                years[i] -= 1;
                months[i] += 12;
            }
        }
        // Read from preferences rather than from GameData. A key that was never written reads as
        // true, so a month with no stored flags yields three true entries.
        List<Boolean> dailyCanReward = new ArrayList<Boolean>();
        for (int i = 0; i < 3; ++i){
            for (int j = 0; j < 3; ++j){
                dailyCanReward.add(Prefs.instance.preferences.getBoolean("y" + years[i] + "m" + months[i] + "r" + j,true));
            }
        }
        setDailyCanReward(dailyCanReward);
        setExtraWordsCount(GameData.instance.extraWordsCount);
        setExtraWordsTimes(GameData.instance.extraWordsTimes);
        // Incremented before it is copied, so the snapshot carries a version one above the
        // previous local value. Persisting it at once keeps the preference equal to GameData.
        GameData.instance.dbVersion++;
        setDbVersion (GameData.instance.dbVersion);
        Prefs.instance.preferences.putLong("dbVersion", GameData.instance.dbVersion);
        Prefs.instance.preferences.flush();
    }

    /**
     * Applies this snapshot to local state, the reverse of update(). GameData.curId must be
     * non-null because equals is called on it. The three lists must be non-null with at least 6,
     * 93 and 9 entries; otherwise List.get throws partway through, after some fields have already
     * changed in GameData and in the unflushed preferences.
     */
    public void updateToLocal() {
        // The version checks apply only when the current and previous ids match; when the ids
        // differ, the snapshot overwrites local state unconditionally.
        if (GameData.instance.curId.equals(GameData.instance.preId))
        {
            // If the snapshot is not newer than local state, nothing changes. For example, with
            // local dbVersion 7, a snapshot at version 7 or lower returns here.
            if (getDbVersion() <= GameData.instance.dbVersion)
            {
                return;
            }
            // If the snapshot is newer but local state has solved more levels, local progress is
            // kept and only the version number is adopted and saved. For example, local version 7
            // with 40 levels and snapshot version 9 with 35 levels leaves dbVersion at 9 and
            // everything else local. A snapshot with 45 levels falls through to the full
            // overwrite.
            if (GameData.instance.dbVersion < getDbVersion() && GameData.instance.levelSolved > getLevelSolved()){
                GameData.instance.dbVersion = getDbVersion();
                Prefs.instance.preferences.putLong("dbVersion", GameData.instance.dbVersion);
                Prefs.instance.preferences.flush();
                return;
            }
        }
        // From here on, each field is written to GameData and then to the preference of the same
        // name; nothing is flushed until the end.
        GameData.instance.levelSolved = getLevelSolved();
        Prefs.instance.preferences.putInteger("levelSolved", GameData.instance.levelSolved);

        GameData.instance.coinNumber = getCoinNumber();
        Prefs.instance.preferences.putInteger("coinNumber", GameData.instance.coinNumber);

        GameData.instance.isNoAds = isNoAds();
        Prefs.instance.preferences.putBoolean("isNoAds", GameData.instance.isNoAds);

        List<Boolean> test = getIsYindaoed();
        for(int i = 0; i < 6; i++) {
            GameData.instance.isYindaoed[i] = test.get(i);
            Prefs.instance.preferences.putBoolean("isYindaoed"+i, GameData.instance.isYindaoed[i]);
        }

        GameData.instance.isAskYindaoed = isAskYindaoed();
        Prefs.instance.preferences.putBoolean("isAskYindaoed", GameData.instance.isAskYindaoed);

        GameData.instance.isTimeLimitedInGameScreen = isTimeLimitedInGameScreen();
        Prefs.instance.preferences.putBoolean("isTimeLimitedInGameScreen", GameData.instance.isTimeLimitedInGameScreen);

        GameData.instance.haveFacebookLogined = isHaveFacebookLogined();
        Prefs.instance.preferences.putBoolean("haveFacebookLogined", GameData.instance.haveFacebookLogined);

        GameData.instance.dailyTaskYindaoed = isDailyTaskYindaoed();
        Prefs.instance.preferences.putBoolean("dailyTaskYindaoed", GameData.instance.dailyTaskYindaoed);

        // Read here but applied inside the month loop below, where each value also needs its
        // month's key.
        List<Integer> dailyStars = getDailyChallengeStars();
        GameData.instance.newDailyHave = getNewDailyHave();
        Prefs.instance.preferences.putInteger("newDailyHave", GameData.instance.newDailyHave);

        GameData.instance.newDailyTaskYindaoState = getNewDailyTaskYindaoState();
        Prefs.instance.preferences.putInteger("newDailyTaskYindaoState", GameData.instance.newDailyTaskYindaoState);

        GameData.instance.curId = getCurId();
        Prefs.instance.preferences.putString("curId", GameData.instance.curId);

        GameData.instance.preId = getPreId();
        Prefs.instance.preferences.putString("preId", GameData.instance.preId);

        GameData.instance.bonusCount0 = getBonusCount0();
        Prefs.instance.preferences.putLong("bonusCount0", GameData.instance.bonusCount0);

        GameData.instance.bonusCount1 = getBonusCount1();
        Prefs.instance.preferences.putLong("bonusCount1", GameData.instance.bonusCount1);

        GameData.instance.hintHalfPriceBeginTime = getHintHalfPriceBeginTime();
        Prefs.instance.preferences.putLong("hintHalfPriceBeginTime", GameData.instance.hintHalfPriceBeginTime);

        GameData.instance.hintHalfPriceTime = getHintHalfPriceTime();
        Prefs.instance.preferences.putLong("hintHalfPriceTime", GameData.instance.hintHalfPriceTime);

        GameData.instance.bonusRatioDays = getBonusRatioDays();
        Prefs.instance.preferences.putInteger("bonusRatioDays", GameData.instance.bonusRatioDays);

        GameData.instance.bonusRatioLastDay = getBonusRatioLastDay();
        Prefs.instance.preferences.putLong("bonusRatioLastDay", GameData.instance.bonusRatioLastDay);

        // The same slot computation as in update(), recomputed at this call; years and months are
        // reused by the reward-flag loop below.
        int years[] = new int[3];
        int months[] = new int[3];
        for (int i = 0; i < 3; ++i){
            years[i] = CalendarUtils.getYear();
            months[i] = CalendarUtils.getMonth() - (i==0?2:(i==1?1:0));
            if (months[i] < 1) {
                years[i] -= 1;
                months[i] += 12;
            }

            for(int j = 0; j < 31; ++j) {
                GameData.instance.dailyChallengeStars[i][j] = dailyStars.get(i*31+j);
                // The key names the year, the month and the day index, so no two days share one.
                Prefs.instance.preferences.putInteger("y" + years[i] + "m" + months[i] + "d" + j,  GameData.instance.dailyChallengeStars[i][j]);
            }
        }
        // Consumed in slot order, three per month, matching the order in which update() built it;
        // index runs from 0 to 8.
        List<Boolean> dailyCanReward = getDailyCanReward();
        int index = 0;
        for (int i = 0; i < 3; ++i){
            for (int j = 0; j < 3; ++j){
                Prefs.instance.preferences.putBoolean("y" + years[i] + "m" + months[i] + "r" + j,dailyCanReward.get(index++));
            }
        }

        GameData.instance.extraWordsCount = getExtraWordsCount();
        Prefs.instance.preferences.putInteger("extraWordsCount", GameData.instance.extraWordsCount);
        GameData.instance.extraWordsTimes = getExtraWordsTimes();
        Prefs.instance.preferences.putInteger("extraWordsTimes", GameData.instance.extraWordsTimes);
        // Written last among the fields. It takes the snapshot's version even when that is lower
        // than the local one, as happens in the different-id case.
        GameData.instance.dbVersion = getDbVersion();
        Prefs.instance.preferences.putLong("dbVersion", GameData.instance.dbVersion);

        Prefs.instance.preferences.flush();
        // After the flush, the snapshot's server time goes to PlatformManager, and GameData's
        // coinBuffer is reset to 0 now that coinNumber has come from the snapshot.
        PlatformManager.instance.setBonusDay(getServerTime());
        GameData.instance.coinBuffer = 0;
    }
}
