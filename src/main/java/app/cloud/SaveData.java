/*
 * Holds a flat, publicly writable snapshot of game progress and moves it in both directions
 * between the GameState singleton and the GamePreferences store. captureFromGame reads live state
 * into the fields, packing arrays and date-keyed preferences into lists, and increments the
 * persisted dbVersion so the snapshot carries a newer counter. applyToGame does the reverse: it
 * first decides from the ids and dbVersion whether the snapshot should win, then checks the list
 * shapes, then writes every field back into GameState and preferences before one flush. Both
 * methods derive the same three year/month keys, so the two derivations must stay in step.
 */
package app.cloud;

import java.util.ArrayList;
import java.util.List;

import app.game.GamePreferences;
import app.game.GameState;

import app.input.DateUtil;

import app.services.AdManager;

/**
 * Each field has a plain getter and setter, and the two sync methods go through those accessors
 * rather than the fields.
 */
public class SaveData {

    public String curId;
    public int levelSolved;
    public int coinNumber;
    public boolean noAds;
    /**
     * Six flags, one per slot of GameState.isYindaoed, in index order; applyToGame rejects the
     * snapshot if it holds fewer than six Boolean entries.
     */
    public List yindaoFlags;
    public boolean askYindaoed;
    public boolean timeLimited;
    public boolean facebookLogined;
    public boolean dailyTaskYindaoed;
    /**
     * Ninety-three Integers that flatten chapterLayouts[3][31] row by row, so entry r*31+i is row
     * r, column i; applyToGame stores row 0 under the key of the month two before the current one
     * and row 2 under the current month.
     */
    public List dailyCounts;
    public int newDailyHave;
    public int newDailyTaskState;
    public String preId;
    public long bonusCount0;
    public long bonusCount1;
    public long hintHalfPriceBeginTime;
    public long hintHalfPriceTime;
    public int bonusRatioDays;
    public long bonusRatioLastDay;
    /**
     * Nine Booleans, three per month, covering the current month and the two before it, oldest
     * month first.
     */
    public List dayCompletion;
    public int extraWordsCount;
    public int extraWordsTimes;
    /**
     * Counter compared against GameState.dbVersion to decide which side is newer.
     */
    public long dbVersion;
    /**
     * Neither sync method here sets this; applyToGame passes it to AdManager.tracker after a
     * successful apply.
     */
    public long timestamp;
    public String saveCurId;

    public void setBonusCount1(long bonusCount1) {
        this.bonusCount1 = bonusCount1;
    }

    public void setBonusRatioDays(int bonusRatioDays) {
        this.bonusRatioDays = bonusRatioDays;
    }

    public void setBonusRatioLastDay(long bonusRatioLastDay) {
        this.bonusRatioLastDay = bonusRatioLastDay;
    }

    public void setCoinNumber(int coinNumber) {
        this.coinNumber = coinNumber;
    }

    public void setCurId(String curId) {
        this.curId = curId;
    }

    public void setDayCompletion(List dayCompletion) {
        this.dayCompletion = dayCompletion;
    }

    public void setDailyCounts(List dailyCounts) {
        this.dailyCounts = dailyCounts;
    }

    public void setDailyTaskYindaoed(boolean dailyTaskYindaoed) {
        this.dailyTaskYindaoed = dailyTaskYindaoed;
    }

    public void setDbVersion(long dbVersion) {
        this.dbVersion = dbVersion;
    }

    public void setExtraWordsCount(int extraWordsCount) {
        this.extraWordsCount = extraWordsCount;
    }

    public void setExtraWordsTimes(int extraWordsTimes) {
        this.extraWordsTimes = extraWordsTimes;
    }

    public void setFacebookLogined(boolean facebookLogined) {
        this.facebookLogined = facebookLogined;
    }

    public void setHintHalfPriceBeginTime(long hintHalfPriceBeginTime) {
        this.hintHalfPriceBeginTime = hintHalfPriceBeginTime;
    }

    public void setHintHalfPriceTime(long hintHalfPriceTime) {
        this.hintHalfPriceTime = hintHalfPriceTime;
    }

    public void setSaveCurId(String saveCurId) {
        this.saveCurId = saveCurId;
    }

    public void setYindaoFlags(List yindaoFlags) {
        this.yindaoFlags = yindaoFlags;
    }

    public void setLevelSolved(int levelSolved) {
        this.levelSolved = levelSolved;
    }

    public void setNewDailyHave(int newDailyHave) {
        this.newDailyHave = newDailyHave;
    }

    public void setNewDailyTaskState(int newDailyTaskState) {
        this.newDailyTaskState = newDailyTaskState;
    }

    public void setNoAds(boolean noAds) {
        this.noAds = noAds;
    }

    public void setPreId(String preId) {
        this.preId = preId;
    }

    public void setTimeLimited(boolean timeLimited) {
        this.timeLimited = timeLimited;
    }

    /**
     * Copies live state into this snapshot. It also increments and persists GameState.dbVersion,
     * so two calls yield two different versions.
     */
    public void captureFromGame() {
        setSaveCurId(GameState.instance.curId);
        setLevelSolved(GameState.instance.levelSolved);
        setCoinNumber(GameState.instance.coinNumber);
        setNoAds(GameState.instance.isNoAds);
        List<Boolean> list = new ArrayList<>();
        list.clear();
        // Copies exactly six entries, the count that applyToGame checks for.
        for (int i = 0; i < 6; ++i) list.add(GameState.instance.isYindaoed[i]);
        setYindaoFlags(list);
        setAskYindaoed(GameState.instance.isSplashShown);
        setTimeLimited(GameState.instance.isTimeLimitedInGameScreen);
        setFacebookLogined(GameState.instance.haveFacebookLogined);
        setDailyTaskYindaoed(GameState.instance.dailyTaskGuidedFlag);
        List<Integer> list1 = new ArrayList<>();
        list1.clear();
        // Row-major flattening: chapterLayouts[i][j] lands at index i*31+j, the same layout that
        // applyToGame reads back.
        for (int i = 0; i < 3; ++i)
            for (int j = 0; j < 31; ++j)
                list1.add(GameState.instance.chapterLayouts[i][j]);
        setDailyCounts(list1);
        setNewDailyHave(GameState.instance.newDailyHave);
        // Pairs here do not match by name: newDailyTaskState carries bonusRatioCount, and
        // bonusCount0 below carries lastSyncTime; applyToGame maps them back the same way.
        setNewDailyTaskState(GameState.instance.bonusRatioCount);
        // curId is stored twice, in saveCurId above and in curId here.
        setCurId(GameState.instance.curId);
        setPreId(GameState.instance.preId);
        setBonusCount0(GameState.instance.lastSyncTime);
        setBonusCount1(GameState.instance.bonusCount1);
        setHintHalfPriceBeginTime(GameState.instance.hintHalfPriceBeginTime);
        setHintHalfPriceTime(GameState.instance.hintHalfPriceTime);
        setBonusRatioDays(GameState.instance.bonusRatioDays);
        setBonusRatioLastDay(GameState.instance.bonusRatioLastDay);
        int[] y = new int[3];
        int[] m = new int[3];
        // Derives the year and month for the current month and the two before it. For a January
        // run, r=0 gives 1-2=-1, which wraps to month 11 of the previous year, and r=1 gives 0,
        // which wraps to month 12.
        for (int r = 0; r < 3; ++r) {
            y[r] = DateUtil.getYear();
            m[r] = DateUtil.getMonth() - (r == 0 ? 2 : (r == 1 ? 1 : 0)); //month:[1-12]
            if (m[r] < 1) {
                y[r] -= 1;
                m[r] += 12;
            }
        }
        List<Boolean> list2 = new ArrayList<>();
        for (int r = 0; r < 3; ++r)
            for (int i = 0; i < 3; ++i)
                list2.add(GamePreferences.instance.preferences.getBoolean("y"+y[r]+"m"+m[r]+"r"+i, true));
        setDayCompletion(list2);
        setExtraWordsCount(GameState.instance.extraWordsCount);
        setExtraWordsTimes(GameState.instance.extraWordsTimes);
        // Pre-increments so this snapshot carries a version one higher than the last one. The new
        // value is then persisted and flushed so a restart does not reuse the number.
        setDbVersion(++GameState.instance.dbVersion);
        GamePreferences.instance.preferences.putLong("dbVersion", GameState.instance.dbVersion);
        GamePreferences.instance.preferences.flush();
    }

    /**
     * Applies the snapshot only when it should win. When curId equals preId, a snapshot whose
     * dbVersion is not newer than the local one is ignored; curId must be non-null for the
     * comparison.
     */
    public void applyToGame() {
        boolean sameSaveSlot = GameState.instance.curId.equals(GameState.instance.preId);
        if (sameSaveSlot) {
            if (getDbVersion()<=GameState.instance.dbVersion) return;
            // By this point the snapshot version is already known to be newer, so the first test
            // always holds. If the local player has solved more levels, only the version number is
            // adopted. Example: local dbVersion 5 with 40 levels and a snapshot at 7 with 35
            // levels leaves progress alone and sets local dbVersion to 7.
            if (GameState.instance.dbVersion<getDbVersion() &&
                    GameState.instance.levelSolved>getLevelSolved()) {
                GameState.instance.dbVersion = getDbVersion();
                GamePreferences.instance.preferences.putLong("dbVersion", GameState.instance.dbVersion);
                GamePreferences.instance.preferences.flush();
                return;
            }
        }
        // Checks the shape of the lists before any write, so a malformed snapshot leaves state
        // untouched and the later list.get calls and unchecked casts cannot fail. Extra entries
        // beyond the counts are ignored.
        if (!hasEntries(getYindaoFlags(), 6, Boolean.class)
                || !hasEntries(getDailyCounts(), 3 * 31, Integer.class)
                || !hasEntries(getDayCompletion(), 3 * 3, Boolean.class)) {
            return;
        }
        // From here each field goes into GameState and is mirrored into preferences under its own
        // key. Nothing reaches disk until the single flush at the end.
        GameState.instance.levelSolved = getLevelSolved();
        GamePreferences.instance.preferences.putInteger("levelSolved", GameState.instance.levelSolved);
        GameState.instance.coinNumber = getCoinNumber();
        GamePreferences.instance.preferences.putInteger("coinNumber", GameState.instance.coinNumber);
        GameState.instance.isNoAds = isNoAds();
        GamePreferences.instance.preferences.putBoolean("isNoAds", GameState.instance.isNoAds);
        List<Boolean> list = getYindaoFlags();
        for (int i = 0; i < 6; ++i) {
            GameState.instance.isYindaoed[i] = list.get(i);
            GamePreferences.instance.preferences.putBoolean("isYindaoed"+i, GameState.instance.isYindaoed[i]);
        }
        GameState.instance.isSplashShown = isAskYindaoed();
        GamePreferences.instance.preferences.putBoolean("isAskYindaoed", GameState.instance.isSplashShown);
        GameState.instance.isTimeLimitedInGameScreen = isTimeLimited();
        GamePreferences.instance.preferences.putBoolean("isTimeLimitedInGameScreen", GameState.instance.isTimeLimitedInGameScreen);
        GameState.instance.haveFacebookLogined = isFacebookLogined();
        GamePreferences.instance.preferences.putBoolean("haveFacebookLogined", GameState.instance.haveFacebookLogined);
        GameState.instance.dailyTaskGuidedFlag = isDailyTaskYindaoed();
        GamePreferences.instance.preferences.putBoolean("dailyTaskYindaoed", GameState.instance.dailyTaskGuidedFlag);
        List<Integer> list1 = getDailyCounts();
        GameState.instance.newDailyHave = getNewDailyHave();
        GamePreferences.instance.preferences.putInteger("newDailyHave", GameState.instance.newDailyHave);
        GameState.instance.bonusRatioCount = getNewDailyTaskState();
        GamePreferences.instance.preferences.putInteger("newDailyTaskYindaoState", GameState.instance.bonusRatioCount);
        // curId and preId take the snapshot's values, which decides the sameSaveSlot test on the
        // next apply.
        GameState.instance.curId = getCurId();
        GamePreferences.instance.preferences.putString("curId", GameState.instance.curId);
        GameState.instance.preId = getPreId();
        GamePreferences.instance.preferences.putString("preId", GameState.instance.preId);
        GameState.instance.lastSyncTime = getBonusCount0();
        GamePreferences.instance.preferences.putLong("bonusCount0", GameState.instance.lastSyncTime);
        GameState.instance.bonusCount1 = getBonusCount1();
        GamePreferences.instance.preferences.putLong("bonusCount1", GameState.instance.bonusCount1);
        GameState.instance.hintHalfPriceBeginTime = getHintHalfPriceBeginTime();
        GamePreferences.instance.preferences.putLong("hintHalfPriceBeginTime", GameState.instance.hintHalfPriceBeginTime);
        GameState.instance.hintHalfPriceTime = getHintHalfPriceTime();
        GamePreferences.instance.preferences.putLong("hintHalfPriceTime", GameState.instance.hintHalfPriceTime);
        GameState.instance.bonusRatioDays = getBonusRatioDays();
        GamePreferences.instance.preferences.putInteger("bonusRatioDays", GameState.instance.bonusRatioDays);
        GameState.instance.bonusRatioLastDay = getBonusRatioLastDay();
        GamePreferences.instance.preferences.putLong("bonusRatioLastDay", GameState.instance.bonusRatioLastDay);
        int[] y = new int[3];
        int[] m = new int[3];
        // Uses the same three-month derivation as captureFromGame, so the keys line up with what
        // was captured.
        for (int r = 0; r < 3; ++r) {
            y[r] = DateUtil.getYear();
            m[r] = DateUtil.getMonth() - (r == 0 ? 2 : (r == 1 ? 1 : 0)); //month:[1-12]
            if (m[r] < 1) {
                y[r] -= 1;
                m[r] += 12;
            }
            for (int i = 0; i < 31; ++i) {
                // Reads the flattened index; for example, r=1, i=4 reads entry 35.
                GameState.instance.chapterLayouts[r][i] = list1.get(r*31+i);
                GamePreferences.instance.preferences.putInteger("y"+y[r]+"m"+m[r]+"d"+i, GameState.instance.chapterLayouts[r][i]);
            }
        }
        List<Boolean> list2 = getDayCompletion();
        // id advances with every inner step, walking 0 to 8, so it always equals r*3+i.
        for (int r=0, id=0; r < 3; ++r)
            for (int i = 0; i < 3; ++i,++id)
                GamePreferences.instance.preferences.putBoolean("y"+y[r]+"m"+m[r]+"r"+i, list2.get(id));
        GameState.instance.extraWordsCount = getExtraWordsCount();
        GamePreferences.instance.preferences.putInteger("extraWordsCount", GameState.instance.extraWordsCount);
        GameState.instance.extraWordsTimes = getExtraWordsTimes();
        GamePreferences.instance.preferences.putInteger("extraWordsTimes", GameState.instance.extraWordsTimes);
        // The version is adopted only after every other value, so the local counter ends up
        // matching the snapshot that was applied.
        GameState.instance.dbVersion = getDbVersion();
        GamePreferences.instance.preferences.putLong("dbVersion", GameState.instance.dbVersion);
        GamePreferences.instance.preferences.flush();
        AdManager.tracker.track(getTimestamp());
        // Cleared once the coin total has been replaced from the snapshot.
        GameState.instance.coinBuffer = 0;
    }

    public long getBonusCount0() {
        return bonusCount0;
    }

    public long getBonusCount1() {
        return bonusCount1;
    }

    public int getBonusRatioDays() {
        return bonusRatioDays;
    }

    public long getBonusRatioLastDay() {
        return bonusRatioLastDay;
    }

    public int getCoinNumber() {
        return coinNumber;
    }

    public String getCurId() {
        return curId;
    }

    public List getDayCompletion() {
        return dayCompletion;
    }

    public List getDailyCounts() {
        return dailyCounts;
    }

    public long getDbVersion() {
        return dbVersion;
    }

    public int getExtraWordsCount() {
        return extraWordsCount;
    }

    public int getExtraWordsTimes() {
        return extraWordsTimes;
    }

    public long getHintHalfPriceBeginTime() {
        return hintHalfPriceBeginTime;
    }

    public long getHintHalfPriceTime() {
        return hintHalfPriceTime;
    }

    public List getYindaoFlags() {
        return yindaoFlags;
    }

    public int getLevelSolved() {
        return levelSolved;
    }

    public int getNewDailyHave() {
        return newDailyHave;
    }

    public int getNewDailyTaskState() {
        return newDailyTaskState;
    }

    public String getPreId() {
        return preId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isAskYindaoed() {
        return askYindaoed;
    }

    public boolean isDailyTaskYindaoed() {
        return dailyTaskYindaoed;
    }

    public boolean isFacebookLogined() {
        return facebookLogined;
    }

    public boolean isNoAds() {
        return noAds;
    }

    public boolean isTimeLimited() {
        return timeLimited;
    }

    public void setAskYindaoed(boolean askYindaoed) {
        this.askYindaoed = askYindaoed;
    }

    public void setBonusCount0(long bonusCount0) {
        this.bonusCount0 = bonusCount0;
    }

    /**
     * Returns true only when values is non-null, holds at least count entries, and each of the
     * first count entries is an instance of type. A null entry fails, because isInstance(null) is
     * false.
     */
    private static boolean hasEntries(List values, int count, Class<?> type) {
        if (values == null || values.size() < count) return false;
        for (int i = 0; i < count; ++i) {
            if (!type.isInstance(values.get(i))) return false;
        }
        return true;
    }
}
