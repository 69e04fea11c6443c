/*
 * Looks up every daily-challenge image in a passed texture atlas and stores it in public static
 * fields, using single regions for one-off images and fixed-size arrays for numbered series. Array
 * entries are found by appending the loop index to a base name, so each series must exist in the
 * atlas under consecutive suffixes starting at 0. Fields are null until loadRegions runs. A
 * repeated call allocates new arrays and rebinds every field, so any array reference a caller kept
 * still points at the earlier set.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class DailyRegions {
    public static TextureRegion solvedIcon;
    public static TextureRegion dailyChallengeLogo;
    public static TextureRegion placeholderIcon;
    public static TextureRegion banziIcon;
    public static TextureRegion weekLabels[];
    public static TextureRegion monthLabels[];
    public static TextureRegion bonusRatioLabels[];
    public static TextureRegion loginTomorrowLabel;
    public static TextureRegion dateLabels[];
    public static TextureRegion rewardIcons[];
    public static TextureRegion toastTextFirst;
    public static TextureRegion toastTextSecond;
    public static TextureRegion weekendBackground;
    public static TextureRegion deskBackground;
    public static TextureRegion dayBackground0;
    public static TextureRegion dayBackground1;
    public static TextureRegion dayBackground2;
    public static TextureRegion claimButton;
    public static TextureRegion playButton;
    public static TextureRegion xiushiBackground;
    public static TextureRegion crossIcon;
    public static TextureRegion questionIcon;
    public static TextureRegion dotIcon;
    public static TextureRegion howToPlayLogo;
    public static TextureRegion guideImages[];
    public static TextureRegion currentBonusRatioIcon;
    public static TextureRegion ratioLabels[];
    public static TextureRegion valueLabelsFirst[];
    public static TextureRegion valueLabelsSecond[];
    public static TextureRegion leftButton;
    public static TextureRegion rightButton;
    public static TextureRegion achievementProgressFirst;
    public static TextureRegion achievementProgressSecond;
    public static TextureRegion achievementProgressThird;
    public static TextureRegion starIcons[];
    public static TextureRegion smallMedalIcons[];
    public static TextureRegion smallMedalNumbers[];
    public static TextureRegion bigMedalIcons[];
    public static void loadRegions(TextureAtlas atlas) {
        // A name absent from the atlas makes findRegion return null, so a missing entry here only
        // shows up when the field is used.
        toastTextFirst = atlas.findRegion("toastText0");
        toastTextSecond = atlas.findRegion("toastText1");
        // Names run from reward0 to reward2. As with every array here, the length is fixed, so a
        // caller indexing past it gets an ArrayIndexOutOfBoundsException rather than null.
        rewardIcons = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            rewardIcons[i] = atlas.findRegion("reward" + i);
        }
        loginTomorrowLabel = atlas.findRegion("loginTomorrow");
        // Eleven entries, date0 through date10, so valid indices are 0 to 10; bonusRatioLabels
        // below uses the same range.
        dateLabels = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            dateLabels[i] = atlas.findRegion("date" + i);
        }
        bonusRatioLabels = new TextureRegion[11];
        for (int i= 0; i < 11; i++) {
            bonusRatioLabels[i] = atlas.findRegion("bonusRatio" + i);
        }
        // Twelve entries indexed 0 to 11, month0 through month11; weekLabels below holds seven,
        // week0 through week6.
        monthLabels = new TextureRegion[12];
        for (int i = 0; i < 12; i++) {
            monthLabels[i] = atlas.findRegion("month" + i);
        }
        weekLabels = new TextureRegion[7];
        for (int i = 0; i < 7; i++) {
            weekLabels[i] = atlas.findRegion("week" + i);
        }
        banziIcon = atlas.findRegion("banzi");
        placeholderIcon = atlas.findRegion("a");
        dailyChallengeLogo = atlas.findRegion("dailyChallengeLogo");
        solvedIcon = atlas.findRegion("solved");
        smallMedalIcons = new TextureRegion[3];
        smallMedalNumbers = new TextureRegion[3];
        bigMedalIcons = new TextureRegion[3];
        // One loop fills three parallel arrays, so index i in each holds the image with the same
        // suffix i. For example, index 1 holds xiaojiangpai1, xiaojiangpaiNumber1 and dajiangpai1.
        for (int i = 0; i < 3; i++) {
            smallMedalIcons[i] = atlas.findRegion("xiaojiangpai" + i);
            smallMedalNumbers[i] = atlas.findRegion("xiaojiangpaiNumber" + i);
            bigMedalIcons[i] = atlas.findRegion("dajiangpai" + i);
        }
        starIcons = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            starIcons[i] = atlas.findRegion("star" + i);
        }
        achievementProgressFirst = atlas.findRegion("achievementJindu0");
        achievementProgressSecond = atlas.findRegion("achievementJindu1");
        achievementProgressThird = atlas.findRegion("achievementJindu2");
        leftButton = atlas.findRegion("leftButton");
        rightButton = atlas.findRegion("rightButton");
        // Twelve entries, ratio0 through ratio11, which is one more than bonusRatioLabels.
        ratioLabels = new TextureRegion[12];
        for (int i = 0 ;i < 12; i++) {
            ratioLabels[i] = atlas.findRegion("ratio" + i);
        }
        valueLabelsFirst = new TextureRegion[10];
        valueLabelsSecond = new TextureRegion[10];
        // The base names already end in a digit and the index is appended after it. For i = 3 the
        // lookups are value03 and value13, so the two arrays cover value00 to value09 and value10
        // to value19 without clashing.
        for (int i = 0; i < 10; i++) {
            valueLabelsFirst[i] = atlas.findRegion("value0" + i);
            valueLabelsSecond[i] = atlas.findRegion("value1" + i);
        }
        currentBonusRatioIcon = atlas.findRegion("currentBonusRatio");
        howToPlayLogo = atlas.findRegion("howtoplayLogo");
        // Only two entries, yindaoTu0 and yindaoTu1.
        guideImages = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            guideImages[i] = atlas.findRegion("yindaoTu" + i);
        }
        dotIcon = atlas.findRegion("dian");
        weekendBackground = atlas.findRegion("weekendDi");
        deskBackground = atlas.findRegion("zhuobu0");
        dayBackground0 = atlas.findRegion("dayDi0");
        dayBackground1 = atlas.findRegion("dayDi1");
        dayBackground2 = atlas.findRegion("dayDi2");
        claimButton = atlas.findRegion("claimButton");
        playButton = atlas.findRegion("playButton");
        xiushiBackground = atlas.findRegion("xiushiDi");
        crossIcon = atlas.findRegion("cha");
        questionIcon = atlas.findRegion("wenhao");
    }
}
