/*
 * Looks up named images in a libGDX TextureAtlas and stores each one as a public static
 * TextureRegion, either singly or in arrays indexed by a numeric suffix in the atlas name. Other
 * code can then draw them without holding the atlas. The only method, load, fills every field by
 * calling findRegion with a fixed name string. Until load runs, every field is null, so it must be
 * called before any code reads these fields. The stored regions point into the atlas's page
 * textures, so the atlas has to stay loaded and undisposed for as long as they are drawn; calling
 * load again replaces every field and array with fresh lookups.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * All state lives in static fields shared by every caller. Each field starts null and is set only
 * by load, and nothing here clears, copies or disposes what it stores.
 */
public class GameplayAssets {
    /**
     * Slot i holds the atlas entry "jiesuanValue"+i, so the 11 slots cover jiesuanValue0 through
     * jiesuanValue10.
     */
    public static TextureRegion [] jiesuanValueRegions;
    public static TextureRegion noThanksRegion;
    public static TextureRegion videoButtonRegion;
    public static TextureRegion hintFreeRegion;
    public static TextureRegion newFreeGuangRegion;
    public static TextureRegion newFreeButtonRegion;
    /**
     * Filled from newBonus0 through newBonus10, one slot per suffix.
     */
    public static TextureRegion [] newBonusRegions;
    public static TextureRegion bonusXRegion;
    public static TextureRegion bonusTextRegion;
    public static TextureRegion bonusRegion;
    public static TextureRegion challengeTextRegion;
    public static TextureRegion challengeTitleRegion;
    public static TextureRegion challengeTuRegion;
    public static TextureRegion jinduLiheRegion;
    public static TextureRegion [] toastTextRegions;
    public static TextureRegion jiesuanJindu0Region;
    public static TextureRegion jiesuanJindu1Region;
    public static TextureRegion submitRegion;
    public static TextureRegion feedbackButtonRegion;
    public static TextureRegion shadowRegion;
    public static TextureRegion feedbackText0Region;
    public static TextureRegion feedbackDislikeRegion;
    public static TextureRegion feedbackLikeRegion;
    public static TextureRegion feedbackTextRegion;
    public static TextureRegion feedbackLogoRegion;
    /**
     * Its atlas entry is named "notTow", not a name built from the field, so renaming the field
     * must leave that lookup string unchanged.
     */
    public static TextureRegion nowTowRegion;
    public static TextureRegion dailyContinueRegion;
    public static TextureRegion xuxianRegion;
    /**
     * Holds 14 regions, with slot i taken from "swipe"+i.
     */
    public static TextureRegion[] swipeRegions;
    public static TextureRegion qiemianRegion;
    public static TextureRegion[] dailyTaskRegions;
    public static TextureRegion[] dailyRegions;
    public static TextureRegion aRegion;
    public static TextureRegion jiesuanWatchRegion;
    public static TextureRegion newFreeGiftTextRegion;
    public static TextureRegion loginFacebookLogoRegion;
    public static TextureRegion logoFacebookTuRegion;
    public static TextureRegion logoFacebookText0Region;
    public static TextureRegion logoFacebookText1Region;
    public static TextureRegion freeGiftButton0Region;
    public static TextureRegion freeGiftButton1Region;
    public static TextureRegion hintHalfPriceDiRegion;
    public static TextureRegion hintHalfValueRegion;
    public static TextureRegion [] yindaoTextRegions;
    public static TextureRegion newFeatureLogoRegion;
    public static TextureRegion getTheThemeTextRegion;
    public static TextureRegion guangRegion;
    public static TextureRegion newFeatureTextRegion;
    /**
     * Loaded from the same atlas name, "extrawordCoin", as extraCoinRegion, so both fields receive
     * the result of the same lookup.
     */
    public static TextureRegion extrawordCoinRegion;
    public static TextureRegion [] extraRegions;
    public static TextureRegion noHintsTuRegion;
    public static TextureRegion pauseDailyButtonRegion;
    public static TextureRegion pauseDailyLogoRegion;
    public static TextureRegion askFriendsTuRegion;
    public static TextureRegion getitButtonRegion;
    public static TextureRegion switchThemeLogoRegion;
    public static TextureRegion switchThemeTextRegion;
    public static TextureRegion noAdsTuRegion;
    public static TextureRegion rateTextRegion;
    public static TextureRegion rateOkRegion;
    public static TextureRegion extrawordTextRegion;
    public static TextureRegion themesTextRegion;
    public static TextureRegion pauseChapterTextRegion;
    public static TextureRegion pauseHomeTextRegion;
    public static TextureRegion pauseResumeTextRegion;
    public static TextureRegion pauseSettingsTextRegion;
    public static TextureRegion [] dailyBonusRegions;
    public static TextureRegion dailyBonusDiRegion;
    /**
     * Its atlas names use the prefix "countTimeImage", so slot i comes from "countTimeImage"+i for
     * i from 0 to 3.
     */
    public static TextureRegion [] countTimeRegions;
    public static TextureRegion back0Region;
    public static TextureRegion back1Region;
    public static TextureRegion continue0Region;
    public static TextureRegion countTimeJindu0Region;
    public static TextureRegion countTimeJindu1Region;
    public static TextureRegion bonusRatioRegion;
    public static TextureRegion laohuji0Region;
    public static TextureRegion laohuji1Region;
    public static TextureRegion naozhongRegion;
    public static TextureRegion [] bonusRegions;
    public static TextureRegion noHintsDiRegion;
    public static TextureRegion passRegion;
    public static TextureRegion extraValue0Region;
    public static TextureRegion extraValue1Region;
    public static TextureRegion extraValue2Region;
    public static TextureRegion extraCollect0Region;
    public static TextureRegion extraCollect1Region;
    public static TextureRegion limitedTimeRegion;
    public static TextureRegion valentineLockRegion;
    public static TextureRegion taptoCollectRegion;
    public static TextureRegion taptoCollect0Region;
    public static TextureRegion askfriendsLogoRegion;
    public static TextureRegion hongdiRegion;
    public static TextureRegion askFriendGotitRegion;
    public static TextureRegion askFriendsDiRegion;
    /**
     * Kept separate from askFriendsTuRegion. This array takes the suffixed entries askFriendsTu0
     * to askFriendsTu2, while the single field takes the bare "askFriendsTu".
     */
    public static TextureRegion [] askFriendsTuRegions;
    public static TextureRegion [] zhuangshiRegions;
    public static TextureRegion noAdsGoRegion;
    public static TextureRegion noAdsLogoRegion;
    public static TextureRegion jiesuanShareRegion;
    public static TextureRegion jiesuanContinueRegion;
    public static TextureRegion scrollpaneDi0Region;
    public static TextureRegion scrollpaneDi1Region;
    public static TextureRegion taptodownloadRegion;
    public static TextureRegion downloadingRegion;
    public static TextureRegion themeDownloadRegion;
    public static TextureRegion themeDownloadJindu0Region;
    public static TextureRegion themeDownloadJindu1Region;
    public static TextureRegion pauseDailyChallengeRegion;
    public static TextureRegion pauseDailyRegion;
    public static TextureRegion pauseDailyKaishiRegion;
    public static TextureRegion dailyJindu0Region;
    public static TextureRegion dailyJindu1Region;
    public static TextureRegion dailyJindu2Region;
    public static TextureRegion dailyJiesuanLogoRegion;
    public static TextureRegion dailyJiesuanBanziRegion;
    public static TextureRegion dailyBackRegion;
    public static TextureRegion dailyNextRegion;
    public static TextureRegion dailyRegion;
    public static TextureRegion dailyDiRegion;
    public static TextureRegion dailyPauseDiRegion;
    public static TextureRegion getPriceTuRegion;
    public static TextureRegion getPriceRegion;
    public static TextureRegion changeThemesTuRegion;
    public static TextureRegion tryNowRegion;
    public static TextureRegion changeThemeLogoRegion;
    public static TextureRegion getTheThemeLogoRegion;
    public static TextureRegion getTheThemeTuRegion;
    public static TextureRegion newThemeRegion;
    public static TextureRegion loginfaceRegion;
    public static TextureRegion loginTishiRegion;
    public static TextureRegion changeThemesRegion;
    public static TextureRegion solveLevel4Region;
    /**
     * Six slots, filled from themes0 to themes5.
     */
    public static TextureRegion[] themesRegion;
    public static TextureRegion themesLogoRegion;
    public static TextureRegion themeBanziRegion;
    public static TextureRegion themeSanjiaoRegion;
    public static TextureRegion themeSelectedRegion;
    public static TextureRegion themeKuangRegion;
    public static TextureRegion havefun0Region;
    public static TextureRegion havefun1Region;
    public static TextureRegion havefun2Region;
    public static TextureRegion havefunLogoRegion;
    public static TextureRegion havefunTextRegion;
    public static TextureRegion pauseRegion;
    public static TextureRegion pauseLimitRegion;
    public static TextureRegion pauseBanziRegion;
    public static TextureRegion pauseLogoRegion;
    public static TextureRegion pauseChapterRegion;
    public static TextureRegion pauseMainRegion;
    public static TextureRegion pauseResumeRegion;
    public static TextureRegion pauseSettingRegion;
    public static TextureRegion pauseThemeRegion;
    public static TextureRegion rateLogoRegion;
    public static TextureRegion rateStarRegion;
    public static TextureRegion tapRegion;
    public static TextureRegion di0Region;
    public static TextureRegion zhuobuRegion;
    public static TextureRegion zhuobu0Region;
    public static TextureRegion zhuobu00Region;
    public static TextureRegion buttonDiRegion;
    public static TextureRegion shuffleRegion;
    public static TextureRegion helpRegion;
    public static TextureRegion hintValueRegion;
    public static TextureRegion kuangRegion;
    public static TextureRegion maxGeziRegion;
    public static TextureRegion jiangliGeziRegion;
    public static TextureRegion toumingGeziRegion;
    public static TextureRegion yindaoJiangliGeziRegion;
    public static TextureRegion yindaoMaxGeziRegion;
    public static TextureRegion baidiRegion;
    public static TextureRegion henkuangRegion;
    public static TextureRegion levelRegion;
    public static TextureRegion bookRegion;
    public static TextureRegion extraRegion;
    public static TextureRegion extrawordLogoRegion;
    public static TextureRegion woodRegion;
    public static TextureRegion yulanKuangRegion;
    public static TextureRegion[] yulanRegion;
    /**
     * Slot i holds the letter i places after A, so index 0 is "A" and index 25 is "Z". An
     * uppercase char c therefore maps to slot c - 'A'.
     */
    public static TextureRegion[] letterTextureRegion;
    /**
     * Uses the same index scheme as letterTextureRegion, but over the doubled lowercase names.
     */
    public static TextureRegion[] yulanLetterRegions;
    public static TextureRegion jiangliCoinRegion;
    public static TextureRegion jiesuanBanziRegion;
    public static TextureRegion jiesuanNextRegion;
    public static TextureRegion jiesuanSidaiRegion;
    public static TextureRegion jiesuanJiaRegion;
    public static TextureRegion jiesuanWinRegion;
    public static TextureRegion jiesuanCoinRegion;
    public static TextureRegion jiesuanGuanRegion;
    public static TextureRegion extraCoinRegion;
    public static TextureRegion extraCollectRegion;
    public static TextureRegion extraJindu0Region;
    public static TextureRegion extraJindu1Region;
    public static TextureRegion extraRenwuKuangRegion;
    public static TextureRegion extraUnCollectRegion;
    public static TextureRegion getitRegion;
    public static TextureRegion yindaoBanziRegion;
    public static TextureRegion yindaoShouRegion;
    public static TextureRegion yindaoJiantouRegion;
    public static TextureRegion[] jinduNumRegions;
    public static TextureRegion finishRegion;
    /**
     * Twelve slots, filled from jiesuan0 to jiesuan11; these are distinct entries from
     * jiesuanValue0 and the other jiesuan-prefixed singles.
     */
    public static TextureRegion[] jiesuanRegions;
    /**
     * Runs each lookup once, in sequence. No lookup reads another field and no field is written
     * twice, so the order of the assignments has no effect on the result. The atlas is not
     * null-checked: a null atlas throws NullPointerException on the first findRegion call. That
     * leaves jiesuanValueRegions as a fresh array of nulls and every other field as it was.
     */
    public static void load(TextureAtlas atlas) {
        // The length is fixed here rather than taken from the atlas. Adding jiesuanValue11 to the
        // atlas needs this size raised, and a size larger than the atlas set leaves trailing null
        // slots.
        jiesuanValueRegions=new TextureRegion[11];
        for(int i=0;i<jiesuanValueRegions.length;i++){
            // findRegion compares whole names with case-sensitive equality, so "jiesuanValue1"
            // does not also match "jiesuanValue10". The int is appended in plain decimal with no
            // padding: i = 0 gives "jiesuanValue0" and i = 10 gives "jiesuanValue10".
            jiesuanValueRegions[i]=atlas.findRegion("jiesuanValue"+i);
        }
        {
            // Each single field below is set straight from one atlas name. An absent name gives
            // null, and nothing here checks for it, so the problem only shows up later when that
            // region is drawn or measured.
            videoButtonRegion = atlas.findRegion("videoButton");
            hintFreeRegion = atlas.findRegion("hintFree");
            newFreeGuangRegion = atlas.findRegion("newFreeGuang");
            newFreeButtonRegion = atlas.findRegion("newFreeButton");
            // The array size and the loop bound are the same literal 11 rather than linked through
            // length. Both must change together, or the loop stops short or indexes past the end.
            newBonusRegions = new TextureRegion[11];
            for (int i = 0; i < 11; i++) {
                newBonusRegions[i] = atlas.findRegion("newBonus" + i);
            }
            bonusXRegion = atlas.findRegion("bonusX");
            bonusTextRegion = atlas.findRegion("bonusText");
            bonusRegion = atlas.findRegion("bonus");
            challengeTextRegion = atlas.findRegion("challengeText");
            challengeTitleRegion = atlas.findRegion("challengeTitle");
            challengeTuRegion = atlas.findRegion("challengeTu");
            // Set here even though its field is declared first. Its position is free because no
            // lookup depends on another field.
            noThanksRegion = atlas.findRegion("noThanks");
            jinduLiheRegion = atlas.findRegion("jinduLihe");
            // Eight slots, filled from toastText0 to toastText7.
            toastTextRegions = new TextureRegion[8];
            for (int i = 0; i < toastTextRegions.length; i++) {
                toastTextRegions[i] = atlas.findRegion("toastText" + i);

            }
            jiesuanJindu0Region = atlas.findRegion("jiesuanJindu0");
            jiesuanJindu1Region = atlas.findRegion("jiesuanJindu1");
            submitRegion = atlas.findRegion("submit");
            feedbackButtonRegion = atlas.findRegion("feedbackButton");
            shadowRegion = atlas.findRegion("shadow");
            feedbackText0Region = atlas.findRegion("feedbackText0");
            feedbackDislikeRegion = atlas.findRegion("feedbackDislike");
            feedbackLikeRegion = atlas.findRegion("feedbackLike");
            feedbackTextRegion = atlas.findRegion("feedbackText");
            feedbackLogoRegion = atlas.findRegion("feedbackLogo");
            // The string "notTow" must match the atlas entry exactly; it does not follow the field
            // name.
            nowTowRegion = atlas.findRegion("notTow");

            dailyContinueRegion = atlas.findRegion("dailyContinue");
            xuxianRegion = atlas.findRegion("xuxian");
            // Fourteen slots, filled from swipe0 to swipe13.
            swipeRegions = new TextureRegion[14];
            for (int i = 0; i < swipeRegions.length; i++) {
                swipeRegions[i] = atlas.findRegion("swipe" + i);
            }
            qiemianRegion = atlas.findRegion("qiemian");
            // Five slots, filled from dailyTask0 to dailyTask4.
            dailyTaskRegions = new TextureRegion[5];
            for (int i = 0; i < dailyTaskRegions.length; i++) {
                dailyTaskRegions[i] = atlas.findRegion("dailyTask" + i);
            }
            // The names daily0 to daily9 sit beside the bare "daily" used for dailyRegion. Because
            // matching is on the full name, each lookup reaches only its own entry.
            dailyRegions = new TextureRegion[10];
            for (int i = 0; i < dailyRegions.length; i++) {
                dailyRegions[i] = atlas.findRegion("daily" + i);
            }
            // The lowercase atlas name "a" is a different entry from the letter tile "A" and the
            // preview "aa", since names are compared exactly and case-sensitively.
            aRegion = atlas.findRegion("a");

            jiesuanWatchRegion = atlas.findRegion("jiesuanWatch");
            newFreeGiftTextRegion = atlas.findRegion("newFreeGiftText");
            loginFacebookLogoRegion = atlas.findRegion("loginFacebookLogo");
            logoFacebookTuRegion = atlas.findRegion("logoFacebookTu");
            logoFacebookText0Region = atlas.findRegion("logoFacebookText0");
            logoFacebookText1Region = atlas.findRegion("logoFacebookText1");
            freeGiftButton0Region = atlas.findRegion("freeGiftButton0");
            freeGiftButton1Region = atlas.findRegion("freeGiftButton1");
            hintHalfPriceDiRegion = atlas.findRegion("hintHalfPriceDi");
            hintHalfValueRegion = atlas.findRegion("hintHalfValue");
            // Fourteen slots, filled from yindaoText0 to yindaoText13.
            yindaoTextRegions = new TextureRegion[14];
            for (int i = 0; i < yindaoTextRegions.length; i++) {
                yindaoTextRegions[i] = atlas.findRegion("yindaoText" + i);

            }
            newFeatureLogoRegion = atlas.findRegion("newFeatureLogo");
            getTheThemeTextRegion = atlas.findRegion("getTheThemeText");
            guangRegion = atlas.findRegion("guang");
            newFeatureTextRegion = atlas.findRegion("newFeatureText");
            extrawordCoinRegion = atlas.findRegion("extrawordCoin");
            // Eleven slots, filled from extra0 to extra10. These are separate from the bare
            // "extra" entry that extraRegion loads further down.
            extraRegions = new TextureRegion[11];
            for (int i = 0; i < extraRegions.length; i++) {
                extraRegions[i] = atlas.findRegion("extra" + i);

            }
            noHintsTuRegion = atlas.findRegion("noHintsTu");
            pauseDailyButtonRegion = atlas.findRegion("pauseDailyButton");
            pauseDailyLogoRegion = atlas.findRegion("pauseDailyLogo");
            askFriendsTuRegion = atlas.findRegion("askFriendsTu");
            getitButtonRegion = atlas.findRegion("getitButton");
            switchThemeLogoRegion = atlas.findRegion("switchThemeLogo");
            switchThemeTextRegion = atlas.findRegion("switchThemeText");
            noAdsTuRegion = atlas.findRegion("noAdsTu");
            rateTextRegion = atlas.findRegion("rateText");
            // The atlas name is "rateusOk", which differs from the field name, so the string has
            // to be kept as written.
            rateOkRegion = atlas.findRegion("rateusOk");
            extrawordTextRegion = atlas.findRegion("extrawordText");
            themesTextRegion = atlas.findRegion("themesText");
            pauseChapterTextRegion = atlas.findRegion("pauseChapterText");
            pauseHomeTextRegion = atlas.findRegion("pauseHomeText");
            // This name and the next start with a capital P, unlike pauseChapterText and
            // pauseHomeText. Because the match is case-sensitive, the capital must stay.
            pauseResumeTextRegion = atlas.findRegion("PauseResumeText");
            pauseSettingsTextRegion = atlas.findRegion("PauseSettingsText");
            // Fourteen slots, filled from dailyBonus0 to dailyBonus13.
            dailyBonusRegions = new TextureRegion[14];
            for (int i = 0; i < dailyBonusRegions.length; i++) {
                dailyBonusRegions[i] = atlas.findRegion("dailyBonus" + i);
            }
            dailyBonusDiRegion = atlas.findRegion("dailyBonusDi");
            countTimeRegions = new TextureRegion[4];

            // Uses the "countTimeImage" prefix, so i = 3 looks up "countTimeImage3".
            for (int i = 0; i < countTimeRegions.length; i++) {
                countTimeRegions[i] = atlas.findRegion("countTimeImage" + i);
            }
            back0Region = atlas.findRegion("back0");
            back1Region = atlas.findRegion("back1");
            continue0Region = atlas.findRegion("continue0");
            countTimeJindu0Region = atlas.findRegion("countTimeJindu0");
            countTimeJindu1Region = atlas.findRegion("countTimeJindu1");
            bonusRatioRegion = atlas.findRegion("bonusRatio");
            laohuji0Region = atlas.findRegion("laohuji0");
            laohuji1Region = atlas.findRegion("laohuji1");
            naozhongRegion = atlas.findRegion("naozhong");
            // Ten slots, filled from bonus0 to bonus9. The bare names "bonus", "bonusX",
            // "bonusText" and "bonusRatio" are distinct entries and are not picked up here.
            bonusRegions = new TextureRegion[10];
            for (int i = 0; i < bonusRegions.length; i++) {
                bonusRegions[i] = atlas.findRegion("bonus" + i);
            }
            noHintsDiRegion = atlas.findRegion("noHintsDi");
            passRegion = atlas.findRegion("pass");
            extraValue0Region = atlas.findRegion("extraValue0");
            extraValue1Region = atlas.findRegion("extraValue1");
            extraValue2Region = atlas.findRegion("extraValue2");
            extraCollect0Region = atlas.findRegion("extraCollect0");
            extraCollect1Region = atlas.findRegion("extraCollect1");
            limitedTimeRegion = atlas.findRegion("limitedTime");
            valentineLockRegion = atlas.findRegion("valentineLock");
            taptoCollectRegion = atlas.findRegion("taptoCollect");
            taptoCollect0Region = atlas.findRegion("taptoCollect0");
            askfriendsLogoRegion = atlas.findRegion("askfriendsLogo");
            hongdiRegion = atlas.findRegion("hongdi");
            askFriendGotitRegion = atlas.findRegion("askFriendGotit");
            askFriendsDiRegion = atlas.findRegion("askFriendsDi");
            // Three slots, filled from askFriendsTu0 to askFriendsTu2. The bare askFriendsTu entry
            // was already loaded into askFriendsTuRegion above.
            askFriendsTuRegions = new TextureRegion[3];
            for (int i = 0; i < 3; i++) {
                askFriendsTuRegions[i] = atlas.findRegion("askFriendsTu" + i);
            }
            // Twenty slots, filled from zhuangshi0 to zhuangshi19; the array size and the loop
            // bound are the same literal.
            zhuangshiRegions = new TextureRegion[20];
            for (int i = 0; i < 20; i++) {
                zhuangshiRegions[i] = atlas.findRegion("zhuangshi" + i);
            }
            // The atlas name is just "go", not a name built from the field.
            noAdsGoRegion = atlas.findRegion("go");
            noAdsLogoRegion = atlas.findRegion("noAdsLogo");
            jiesuanShareRegion = atlas.findRegion("jiesuanShare");
            jiesuanContinueRegion = atlas.findRegion("jiesuanContinue");
            scrollpaneDi0Region = atlas.findRegion("scrollpaneDi0");
            scrollpaneDi1Region = atlas.findRegion("scrollpaneDi1");
            taptodownloadRegion = atlas.findRegion("taptodownload");
            downloadingRegion = atlas.findRegion("downloading");
            themeDownloadRegion = atlas.findRegion("themeDownload");
            themeDownloadJindu0Region = atlas.findRegion("themeDownloadJindu0");
            themeDownloadJindu1Region = atlas.findRegion("themeDownloadJindu1");
            pauseDailyChallengeRegion = atlas.findRegion("pauseDailyChallenge");
            pauseDailyRegion = atlas.findRegion("pauseDaily");
            pauseDailyKaishiRegion = atlas.findRegion("pauseDailyKaishi");
            dailyJindu0Region = atlas.findRegion("dailyJindu0");
            dailyJindu1Region = atlas.findRegion("dailyJindu1");
            dailyJindu2Region = atlas.findRegion("dailyJindu2");
            dailyJiesuanLogoRegion = atlas.findRegion("dailyJiesuanLogo");
            dailyJiesuanBanziRegion = atlas.findRegion("dailyJiesuanBanzi");
            dailyBackRegion = atlas.findRegion("dailyBack");
            dailyNextRegion = atlas.findRegion("dailyNext");
            dailyRegion = atlas.findRegion("daily");
            dailyDiRegion = atlas.findRegion("dailyDi");
            dailyPauseDiRegion = atlas.findRegion("dailyPauseDi");
            getPriceTuRegion = atlas.findRegion("getPriceTu");
            getPriceRegion = atlas.findRegion("getPrice");
            changeThemesTuRegion = atlas.findRegion("changeThemesTu");
            tryNowRegion = atlas.findRegion("tryNow");
            changeThemeLogoRegion = atlas.findRegion("changeThemeLogo");
            getTheThemeLogoRegion = atlas.findRegion("getTheThemeLogo");
            getTheThemeTuRegion = atlas.findRegion("getTheThemeTu");
            newThemeRegion = atlas.findRegion("newTheme");
            loginfaceRegion = atlas.findRegion("loginface");
            loginTishiRegion = atlas.findRegion("loginTishi");
            changeThemesRegion = atlas.findRegion("changeThemes");
            solveLevel4Region = atlas.findRegion("solveLevel4");
            // Six slots, filled from themes0 to themes5. These are separate from the themesText
            // and themesLogo entries.
            themesRegion = new TextureRegion[6];
            for (int i = 0; i < 6; i++) {
                themesRegion[i] = atlas.findRegion("themes" + i);
            }
            themesLogoRegion = atlas.findRegion("themesLogo");
            themeBanziRegion = atlas.findRegion("themeBanzi");
            themeSanjiaoRegion = atlas.findRegion("themeSanjiao");
            // The lookup string is "themeSclected" and must match the atlas entry exactly,
            // whatever the field is called.
            themeSelectedRegion = atlas.findRegion("themeSclected");
            themeKuangRegion = atlas.findRegion("themeKuang");
            havefun0Region = atlas.findRegion("havefun0");
            havefun1Region = atlas.findRegion("havefun1");
            havefun2Region = atlas.findRegion("havefun2");
            havefunLogoRegion = atlas.findRegion("havefunLogo");
            havefunTextRegion = atlas.findRegion("havefunText");
            pauseRegion = atlas.findRegion("pause");
            pauseLimitRegion = atlas.findRegion("pauseLimit");
            pauseBanziRegion = atlas.findRegion("pauseBanzi");
            pauseLogoRegion = atlas.findRegion("pauseLogo");
            pauseChapterRegion = atlas.findRegion("pauseChapter");
            pauseMainRegion = atlas.findRegion("pauseMain");
            pauseResumeRegion = atlas.findRegion("pauseResume");
            pauseSettingRegion = atlas.findRegion("pauseSetting");
            pauseThemeRegion = atlas.findRegion("pauseTheme");
            rateLogoRegion = atlas.findRegion("rateLogo");
            rateStarRegion = atlas.findRegion("rateStar");
            tapRegion = atlas.findRegion("tap");
            // The field carries a 0 suffix, but the atlas name is the bare "di".
            di0Region = atlas.findRegion("di");
            zhuobuRegion = atlas.findRegion("zhuobu");
            zhuobu0Region = atlas.findRegion("zhuobu0");
            // The atlas name is spelled "zhoubu00", while the two neighbouring lookups use
            // "zhuobu". The string must stay as the atlas has it.
            zhuobu00Region = atlas.findRegion("zhoubu00");
            buttonDiRegion = atlas.findRegion("buttonDi");
            shuffleRegion = atlas.findRegion("shuffle");
            helpRegion = atlas.findRegion("help");
            hintValueRegion = atlas.findRegion("hintValue");
            kuangRegion = atlas.findRegion("kuang");
            maxGeziRegion = atlas.findRegion("maxGezi");
            jiangliGeziRegion = atlas.findRegion("jiangliGezi");
            toumingGeziRegion = atlas.findRegion("toumingGezi");
            yindaoJiangliGeziRegion = atlas.findRegion("yindaoJiangliGezi");
            yindaoMaxGeziRegion = atlas.findRegion("yindaoMaxGezi");
            baidiRegion = atlas.findRegion("baidi");
            henkuangRegion = atlas.findRegion("henkuang");
            // "LEVEL" here and "Wood" below keep their capitals, because lookups are
            // case-sensitive.
            levelRegion = atlas.findRegion("LEVEL");
            bookRegion = atlas.findRegion("book");
            extraRegion = atlas.findRegion("extra");
            extrawordLogoRegion = atlas.findRegion("extrawordLogo");
            woodRegion = atlas.findRegion("Wood");
            // Four slots, filled from yulan0 to yulan3.
            yulanRegion = new TextureRegion[4];
            for (int i = 0; i < 4; i++) {
                yulanRegion[i] = atlas.findRegion("yulan" + i);
            }
            yulanKuangRegion = atlas.findRegion("yulanKuang");
            // Both letter arrays have 26 slots, one for each letter of the English alphabet, and
            // the loop below fills them together.
            letterTextureRegion = new TextureRegion[26];
            yulanLetterRegions = new TextureRegion[26];
            // Letter tiles are named "A".."Z"; preview letters use the doubled lowercase letter ("aa".."zz").
            for (int i = 0; i < 26; i++) {
                // The cast turns i + 'A', which is an int equal to 65 + i, back into a char before
                // it is joined with "". So i = 2 yields "C"; without the cast the name would be
                // the number "67".
                letterTextureRegion[i] = atlas.findRegion((char) (i + 'A') + "");
                // The leading "" makes + build a String. Without it the two chars would add as
                // ints: for i = 2, 'c' + 'c' would give 198, and the name "cc" would never be
                // formed.
                yulanLetterRegions[i] = atlas.findRegion("" + (char) (i + 'a') + (char) (i + 'a'));
            }
            jiangliCoinRegion = atlas.findRegion("jiangliCoin");
            jiesuanBanziRegion = atlas.findRegion("jiesuanBanzi");
            jiesuanNextRegion = atlas.findRegion("jiesuanNext");
            jiesuanSidaiRegion = atlas.findRegion("jiesuanSidai");
            jiesuanJiaRegion = atlas.findRegion("jiesuanJia");
            // Twelve slots, filled from jiesuan0 to jiesuan11, with the bound read from the array
            // length.
            jiesuanRegions = new TextureRegion[12];
            for (int i = 0; i < jiesuanRegions.length; i++) {
                jiesuanRegions[i] = atlas.findRegion("jiesuan" + i);
            }
            jiesuanWinRegion = atlas.findRegion("jiesuanWin");
            jiesuanCoinRegion = atlas.findRegion("jiesuanCoin");
            // The atlas name is "jiesuanGuang", while the field is spelled jiesuanGuanRegion. The
            // string must keep the atlas spelling.
            jiesuanGuanRegion = atlas.findRegion("jiesuanGuang");
            // Reuses the "extrawordCoin" name already loaded into extrawordCoinRegion. Changing
            // the atlas entry affects both fields.
            extraCoinRegion = atlas.findRegion("extrawordCoin");
            extraCollectRegion = atlas.findRegion("extraCollect");
            extraJindu0Region = atlas.findRegion("extraJindu0");
            extraJindu1Region = atlas.findRegion("extraJindu1");
            extraRenwuKuangRegion = atlas.findRegion("extraRenwuKuang");
            extraUnCollectRegion = atlas.findRegion("extraUnCollect");
            getitRegion = atlas.findRegion("getit");
            yindaoBanziRegion = atlas.findRegion("yindaoBanzi");
            yindaoShouRegion = atlas.findRegion("yindaoShou");
            yindaoJiantouRegion = atlas.findRegion("yindaoJiantou");
            // Eleven slots, filled from jindu0 to jindu10.
            jinduNumRegions = new TextureRegion[11];
            for (int i = 0; i < jinduNumRegions.length; i++) {
                jinduNumRegions[i] = atlas.findRegion("jindu" + i);
            }
            // This is the last lookup. Once it returns, every field has been assigned from this
            // atlas, though any entry missing from the atlas is null.
            finishRegion = atlas.findRegion("finish");

        }
    }
}
