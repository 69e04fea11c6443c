/*
 * Holds the game's user-interface images as public static TextureRegion fields and assigns every
 * one of them from a single TextureAtlas in loadRegions. The fields have no initializers, so each
 * reads as null until loadRegions has run; callers must invoke it once the atlas is loaded and
 * before anything draws with these regions. Single regions are looked up by a literal name. Each
 * array is created at a fixed length and filled by a loop that appends the index to a name prefix.
 * The class keeps only shared static state and is never instantiated.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Declared abstract and holding only static members, so it acts as a global registry: any class
 * reads a region directly as UiTextures.someField, and all readers share the one set of values
 * written by the most recent loadRegions call.
 */
public abstract class UiTextures {
    /**
     * Eleven regions at indices 0 to 10, each filled from the atlas name "jiesuanValue" followed
     * by the same index, so settlementValues[3] comes from "jiesuanValue3" and the last slot from
     * "jiesuanValue10".
     */
    public static TextureRegion[] settlementValues;
    public static TextureRegion videoButton;
    public static TextureRegion hintFree;
    public static TextureRegion newFreeGlow;
    public static TextureRegion newFreeButton;
    /**
     * Eleven regions, "newBonus0" through "newBonus10", stored in index order.
     */
    public static TextureRegion[] newBonusImages;
    public static TextureRegion bonusMultiplier;
    public static TextureRegion bonusText;
    public static TextureRegion bonusIcon;
    public static TextureRegion challengeText;
    public static TextureRegion challengeTitle;
    public static TextureRegion challengeTu;
    public static TextureRegion noThanksButton;
    public static TextureRegion progressGift;
    /**
     * Eight regions, "toastText0" through "toastText7"; valid indices are 0 to 7, and index 8
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static TextureRegion[] toastTexts;
    public static TextureRegion jiesuanProgress0;
    public static TextureRegion jiesuanProgress1;
    public static TextureRegion submitButton;
    /**
     * Scalar regions such as this one are looked up once by a fixed name, and the field name need
     * not match the atlas name, so renaming a field never changes which image it receives.
     */
    public static TextureRegion feedbackButton;
    public static TextureRegion shadow;
    public static TextureRegion feedbackText0;
    public static TextureRegion feedbackDislike;
    public static TextureRegion feedbackLike;
    public static TextureRegion feedbackText;
    public static TextureRegion feedbackLogo;
    public static TextureRegion notTwo;
    public static TextureRegion dailyContinue;
    public static TextureRegion dashedLine;
    /**
     * Fourteen regions, "swipe0" through "swipe13".
     */
    public static TextureRegion[] swipeImages;
    public static TextureRegion switchPanel;
    /**
     * Five regions, "dailyTask0" through "dailyTask4".
     */
    public static TextureRegion[] dailyTaskImages;
    /**
     * Ten regions, "daily0" through "daily9"; the bare name "daily" goes to the separate field
     * dailyLabel, not into this array.
     */
    public static TextureRegion[] dailyImages;
    /**
     * Filled from the single lowercase name "a", which differs from both letterUpperImages[0]
     * (name "A") and letterLowerImages[0] (name "aa").
     */
    public static TextureRegion letterA;
    public static TextureRegion settlementWatch;
    public static TextureRegion newFreeGiftText;
    public static TextureRegion loginFacebookLogo;
    public static TextureRegion facebookIcon;
    public static TextureRegion facebookText0;
    public static TextureRegion facebookText1;
    public static TextureRegion freeGiftButton0;
    public static TextureRegion freeGiftButton1;
    public static TextureRegion hintHalfPriceBackground;
    public static TextureRegion hintHalfValue;
    /**
     * Fourteen regions, "yindaoText0" through "yindaoText13".
     */
    public static TextureRegion[] guideTexts;
    public static TextureRegion newFeatureLogo;
    public static TextureRegion getThemeText;
    public static TextureRegion glow;
    public static TextureRegion newFeatureText;
    /**
     * Read from the atlas name "extrawordCoin", the same name later read into extrawordCoinBadge,
     * so both fields hold whatever region findRegion returns for that one name.
     */
    public static TextureRegion extrawordCoin;
    /**
     * Eleven regions, "extra0" through "extra10"; the bare name "extra" is stored in the separate
     * field extra.
     */
    public static TextureRegion[] extraImages;
    public static TextureRegion noHintsIcon;
    public static TextureRegion pauseDailyButton;
    public static TextureRegion pauseDailyLogo;
    public static TextureRegion askFriendsIcon;
    public static TextureRegion getItBanner;
    public static TextureRegion switchThemeLogo;
    public static TextureRegion switchThemeText;
    public static TextureRegion noAdsIcon;
    public static TextureRegion rateText;
    public static TextureRegion rateOkButton;
    public static TextureRegion extrawordText;
    public static TextureRegion themesText;
    public static TextureRegion pauseChapterText;
    public static TextureRegion pauseHomeText;
    public static TextureRegion pauseResumeText;
    public static TextureRegion pauseSettingsText;
    /**
     * Fourteen regions, "dailyBonus0" through "dailyBonus13".
     */
    public static TextureRegion[] dailyBonusImages;
    public static TextureRegion dailyBonusBackground;
    /**
     * Four regions, "countTimeImage0" through "countTimeImage3".
     */
    public static TextureRegion[] countTimeImages;
    public static TextureRegion backButton0;
    public static TextureRegion backButton1;
    public static TextureRegion continueButton0;
    public static TextureRegion countTimeProgress0;
    public static TextureRegion countTimeProgress1;
    public static TextureRegion bonusRatio;
    public static TextureRegion slotMachine0;
    public static TextureRegion slotMachine1;
    public static TextureRegion alarmClock;
    /**
     * Ten regions, "bonus0" through "bonus9"; the bare name "bonus" goes to bonusIcon instead.
     */
    public static TextureRegion[] bonusImages;
    public static TextureRegion noHintsBackground;
    public static TextureRegion pass;
    public static TextureRegion extraValue0;
    public static TextureRegion extraValue1;
    public static TextureRegion extraValue2;
    public static TextureRegion extraCollect0;
    public static TextureRegion extraCollect1;
    public static TextureRegion limitedTime;
    public static TextureRegion valentineLock;
    public static TextureRegion tapToCollect;
    public static TextureRegion tapToCollect0;
    public static TextureRegion askFriendsLogo;
    public static TextureRegion redBackground;
    public static TextureRegion askFriendGotIt;
    public static TextureRegion askFriendsBackground;
    /**
     * Three regions, "askFriendsTu0" through "askFriendsTu2"; the bare name "askFriendsTu" fills
     * askFriendsIcon.
     */
    public static TextureRegion[] askFriendsImages;
    /**
     * Twenty regions, "zhuangshi0" through "zhuangshi19", the largest array apart from the two
     * alphabets.
     */
    public static TextureRegion[] decorations;
    public static TextureRegion goButton;
    public static TextureRegion noAdsLogo;
    public static TextureRegion settlementShare;
    public static TextureRegion settlementContinue;
    public static TextureRegion scrollPaneBackground0;
    public static TextureRegion scrollPaneBackground1;
    public static TextureRegion tapToDownload;
    public static TextureRegion downloadingLabel;
    public static TextureRegion themeDownloadIcon;
    public static TextureRegion themeDownloadProgress0;
    public static TextureRegion themeDownloadProgress1;
    public static TextureRegion pauseDailyChallenge;
    public static TextureRegion pauseDailyIcon;
    public static TextureRegion pauseDailyStart;
    public static TextureRegion dailyProgress0;
    public static TextureRegion dailyProgress1;
    public static TextureRegion dailyProgress2;
    public static TextureRegion dailySettlementLogo;
    public static TextureRegion dailySettlementBoard;
    public static TextureRegion dailyBackButton;
    public static TextureRegion dailyNextButton;
    public static TextureRegion dailyLabel;
    public static TextureRegion dailyBackground;
    public static TextureRegion dailyPauseBackground;
    public static TextureRegion getPriceIcon;
    public static TextureRegion getPrice;
    public static TextureRegion changeThemesIcon;
    public static TextureRegion tryNowButton;
    public static TextureRegion changeThemeLogo;
    public static TextureRegion getThemeLogo;
    public static TextureRegion getThemeIcon;
    public static TextureRegion newTheme;
    public static TextureRegion loginFace;
    public static TextureRegion loginTip;
    public static TextureRegion changeThemes;
    public static TextureRegion solveLevel4;
    /**
     * Six regions, "themes0" through "themes5".
     */
    public static TextureRegion[] themeImages;
    public static TextureRegion themesLogo;
    public static TextureRegion themeBoard;
    public static TextureRegion themeTriangle;
    public static TextureRegion themeSelected;
    public static TextureRegion themeFrame;
    public static TextureRegion haveFun0;
    public static TextureRegion haveFun1;
    public static TextureRegion haveFun2;
    public static TextureRegion haveFunLogo;
    public static TextureRegion haveFunText;
    public static TextureRegion pauseButton;
    public static TextureRegion pauseLimit;
    public static TextureRegion pauseBoard;
    public static TextureRegion pauseLogo;
    public static TextureRegion pauseChapter;
    public static TextureRegion pauseMain;
    public static TextureRegion pauseResume;
    public static TextureRegion pauseSetting;
    public static TextureRegion pauseTheme;
    public static TextureRegion rateLogo;
    public static TextureRegion rateStar;
    public static TextureRegion tapHint;

    public static TextureRegion background;
    public static TextureRegion deskBackground;
    public static TextureRegion deskBackgroundAlt;
    public static TextureRegion deskEdge;
    public static TextureRegion buttonBackground;
    public static TextureRegion shuffleButton;
    public static TextureRegion helpButton;
    public static TextureRegion hintValue;
    public static TextureRegion frame;
    public static TextureRegion maxGrid;
    public static TextureRegion rewardGrid;
    public static TextureRegion transparentGrid;
    public static TextureRegion guideRewardGrid;
    public static TextureRegion guideMaxGrid;
    public static TextureRegion whiteBackground;
    public static TextureRegion boldFrame;
    public static TextureRegion levelLabel;
    public static TextureRegion book;
    public static TextureRegion extra;
    public static TextureRegion extrawordLogo;
    public static TextureRegion wood;
    /**
     * Four regions, "yulan0" through "yulan3".
     */
    public static TextureRegion[] previewImages;
    public static TextureRegion previewFrame;
    /**
     * Twenty-six regions indexed by letter position, "A" at 0 through "Z" at 25, so the region for
     * an uppercase ASCII letter c sits at index c - 'A'; any other character gives an index
     * outside 0 to 25.
     */
    public static TextureRegion[] letterUpperImages;
    /**
     * Twenty-six regions in the same order as letterUpperImages, "aa" at 0 through "zz" at 25, so
     * a lowercase ASCII letter c maps to index c - 'a'.
     */
    public static TextureRegion[] letterLowerImages;
    public static TextureRegion jiangliCoin;
    public static TextureRegion settlementBoard;
    public static TextureRegion settlementNext;
    public static TextureRegion settlementBelt;
    public static TextureRegion settlementPlus;
    /**
     * Twelve regions, "jiesuan0" through "jiesuan11".
     */
    public static TextureRegion[] settlementImages;
    public static TextureRegion settlementWin;
    public static TextureRegion jiesuanCoin;
    public static TextureRegion jiesuanGlow;
    /**
     * Loaded from the same atlas name as extrawordCoin, so the two fields hold the same lookup
     * result.
     */
    public static TextureRegion extrawordCoinBadge;
    public static TextureRegion extraCollect;
    public static TextureRegion extraProgress0;
    public static TextureRegion extraProgress1;
    public static TextureRegion extraTaskFrame;
    public static TextureRegion extraUncollected;
    public static TextureRegion getItButton;
    public static TextureRegion guideBoard;
    public static TextureRegion guideHand;
    public static TextureRegion guideArrow;
    /**
     * Eleven regions, "jindu0" through "jindu10".
     */
    public static TextureRegion[] progressImages;
    public static TextureRegion finish;

    /**
     * Looks up each region by name in the given atlas and assigns it to its field. The atlas must
     * already be loaded, and a null atlas fails with NullPointerException at the first lookup. A
     * name missing from the atlas makes libGDX's findRegion return null, which is stored as is
     * with no error raised here. The regions refer to the atlas's textures, so they remain
     * drawable only while that atlas is not disposed. Each call allocates fresh arrays, so an
     * array a caller captured from an earlier call keeps its old contents.
     */
    public static void loadRegions(TextureAtlas atlas) {
        // The array length and the loop bound are both 11 and must stay equal: a larger bound
        // would throw ArrayIndexOutOfBoundsException, and a smaller one would leave the trailing
        // slots null.
        settlementValues = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            // Concatenating the int index gives names with no zero padding, so i = 10 yields
            // "jiesuanValue10" and i = 1 yields "jiesuanValue1".
            settlementValues[i] = atlas.findRegion("jiesuanValue" + i);
        }
        videoButton = atlas.findRegion("videoButton");
        hintFree = atlas.findRegion("hintFree");
        newFreeGlow = atlas.findRegion("newFreeGuang");
        newFreeButton = atlas.findRegion("newFreeButton");
        newBonusImages = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            newBonusImages[i] = atlas.findRegion("newBonus" + i);
        }
        bonusMultiplier = atlas.findRegion("bonusX");
        bonusText = atlas.findRegion("bonusText");
        bonusIcon = atlas.findRegion("bonus");
        challengeText = atlas.findRegion("challengeText");
        challengeTitle = atlas.findRegion("challengeTitle");
        challengeTu = atlas.findRegion("challengeTu");
        noThanksButton = atlas.findRegion("noThanks");
        progressGift = atlas.findRegion("jinduLihe");
        toastTexts = new TextureRegion[8];
        // Eight lookups, "toastText0" to "toastText7", matching the array length of 8.
        for (int i = 0; i < 8; i++) {
            toastTexts[i] = atlas.findRegion("toastText" + i);
        }
        jiesuanProgress0 = atlas.findRegion("jiesuanJindu0");
        jiesuanProgress1 = atlas.findRegion("jiesuanJindu1");
        submitButton = atlas.findRegion("submit");
        feedbackButton = atlas.findRegion("feedbackButton");
        shadow = atlas.findRegion("shadow");
        feedbackText0 = atlas.findRegion("feedbackText0");
        feedbackDislike = atlas.findRegion("feedbackDislike");
        feedbackLike = atlas.findRegion("feedbackLike");
        feedbackText = atlas.findRegion("feedbackText");
        feedbackLogo = atlas.findRegion("feedbackLogo");
        // Names are matched exactly as written, so this string has to match the atlas entry
        // character for character, whatever the field is called.
        notTwo = atlas.findRegion("notTow");
        dailyContinue = atlas.findRegion("dailyContinue");
        dashedLine = atlas.findRegion("xuxian");
        swipeImages = new TextureRegion[14];
        // Fourteen lookups, matching the array length of 14.
        for (int i = 0; i < 14; i++) {
            swipeImages[i] = atlas.findRegion("swipe" + i);
        }
        switchPanel = atlas.findRegion("qiemian");
        dailyTaskImages = new TextureRegion[5];
        for (int i = 0; i < 5; i++) {
            dailyTaskImages[i] = atlas.findRegion("dailyTask" + i);
        }
        dailyImages = new TextureRegion[10];
        for (int i = 0; i < 10; i++) {
            dailyImages[i] = atlas.findRegion("daily" + i);
        }
        letterA = atlas.findRegion("a");
        settlementWatch = atlas.findRegion("jiesuanWatch");
        newFreeGiftText = atlas.findRegion("newFreeGiftText");
        loginFacebookLogo = atlas.findRegion("loginFacebookLogo");
        facebookIcon = atlas.findRegion("logoFacebookTu");
        facebookText0 = atlas.findRegion("logoFacebookText0");
        facebookText1 = atlas.findRegion("logoFacebookText1");
        freeGiftButton0 = atlas.findRegion("freeGiftButton0");
        freeGiftButton1 = atlas.findRegion("freeGiftButton1");
        hintHalfPriceBackground = atlas.findRegion("hintHalfPriceDi");
        hintHalfValue = atlas.findRegion("hintHalfValue");
        guideTexts = new TextureRegion[14];
        // Fourteen lookups, "yindaoText0" to "yindaoText13", matching the array length.
        for (int i = 0; i < 14; i++) {
            guideTexts[i] = atlas.findRegion("yindaoText" + i);
        }
        newFeatureLogo = atlas.findRegion("newFeatureLogo");
        getThemeText = atlas.findRegion("getTheThemeText");
        glow = atlas.findRegion("guang");
        newFeatureText = atlas.findRegion("newFeatureText");
        extrawordCoin = atlas.findRegion("extrawordCoin");
        extraImages = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            // The loop runs 0 to 10, so the bare region "extra" is never requested here; it is
            // loaded separately into the field extra.
            extraImages[i] = atlas.findRegion("extra" + i);
        }
        noHintsIcon = atlas.findRegion("noHintsTu");
        pauseDailyButton = atlas.findRegion("pauseDailyButton");
        pauseDailyLogo = atlas.findRegion("pauseDailyLogo");
        askFriendsIcon = atlas.findRegion("askFriendsTu");
        getItBanner = atlas.findRegion("getitButton");
        switchThemeLogo = atlas.findRegion("switchThemeLogo");
        switchThemeText = atlas.findRegion("switchThemeText");
        noAdsIcon = atlas.findRegion("noAdsTu");
        rateText = atlas.findRegion("rateText");
        rateOkButton = atlas.findRegion("rateusOk");
        extrawordText = atlas.findRegion("extrawordText");
        themesText = atlas.findRegion("themesText");
        pauseChapterText = atlas.findRegion("pauseChapterText");
        pauseHomeText = atlas.findRegion("pauseHomeText");
        // This name and the next one start with a capital P, while neighbouring names such as
        // "pauseChapterText" do not; the lookup compares names exactly, so "pauseResumeText" would
        // be a different entry.
        pauseResumeText = atlas.findRegion("PauseResumeText");
        pauseSettingsText = atlas.findRegion("PauseSettingsText");
        dailyBonusImages = new TextureRegion[14];
        // Fourteen lookups, matching the array length.
        for (int i = 0; i < 14; i++) {
            dailyBonusImages[i] = atlas.findRegion("dailyBonus" + i);
        }
        dailyBonusBackground = atlas.findRegion("dailyBonusDi");
        countTimeImages = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            countTimeImages[i] = atlas.findRegion("countTimeImage" + i);
        }
        backButton0 = atlas.findRegion("back0");
        backButton1 = atlas.findRegion("back1");
        continueButton0 = atlas.findRegion("continue0");
        countTimeProgress0 = atlas.findRegion("countTimeJindu0");
        countTimeProgress1 = atlas.findRegion("countTimeJindu1");
        bonusRatio = atlas.findRegion("bonusRatio");
        slotMachine0 = atlas.findRegion("laohuji0");
        slotMachine1 = atlas.findRegion("laohuji1");
        alarmClock = atlas.findRegion("naozhong");
        bonusImages = new TextureRegion[10];
        for (int i = 0; i < 10; i++) {
            // Covers "bonus0" to "bonus9" only; "bonus" without an index was already read into
            // bonusIcon.
            bonusImages[i] = atlas.findRegion("bonus" + i);
        }
        noHintsBackground = atlas.findRegion("noHintsDi");
        pass = atlas.findRegion("pass");
        extraValue0 = atlas.findRegion("extraValue0");
        extraValue1 = atlas.findRegion("extraValue1");
        extraValue2 = atlas.findRegion("extraValue2");
        extraCollect0 = atlas.findRegion("extraCollect0");
        extraCollect1 = atlas.findRegion("extraCollect1");
        limitedTime = atlas.findRegion("limitedTime");
        valentineLock = atlas.findRegion("valentineLock");
        tapToCollect = atlas.findRegion("taptoCollect");
        tapToCollect0 = atlas.findRegion("taptoCollect0");
        askFriendsLogo = atlas.findRegion("askfriendsLogo");
        redBackground = atlas.findRegion("hongdi");
        askFriendGotIt = atlas.findRegion("askFriendGotit");
        askFriendsBackground = atlas.findRegion("askFriendsDi");
        askFriendsImages = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            // Three lookups, matching the array length; these names extend the "askFriendsTu" name
            // used for askFriendsIcon.
            askFriendsImages[i] = atlas.findRegion("askFriendsTu" + i);
        }
        decorations = new TextureRegion[20];
        // Twenty lookups, "zhuangshi0" through "zhuangshi19".
        for (int i = 0; i < 20; i++) {
            decorations[i] = atlas.findRegion("zhuangshi" + i);
        }
        goButton = atlas.findRegion("go");
        noAdsLogo = atlas.findRegion("noAdsLogo");
        settlementShare = atlas.findRegion("jiesuanShare");
        settlementContinue = atlas.findRegion("jiesuanContinue");
        scrollPaneBackground0 = atlas.findRegion("scrollpaneDi0");
        scrollPaneBackground1 = atlas.findRegion("scrollpaneDi1");
        tapToDownload = atlas.findRegion("taptodownload");
        downloadingLabel = atlas.findRegion("downloading");
        themeDownloadIcon = atlas.findRegion("themeDownload");
        themeDownloadProgress0 = atlas.findRegion("themeDownloadJindu0");
        themeDownloadProgress1 = atlas.findRegion("themeDownloadJindu1");
        pauseDailyChallenge = atlas.findRegion("pauseDailyChallenge");
        pauseDailyIcon = atlas.findRegion("pauseDaily");
        pauseDailyStart = atlas.findRegion("pauseDailyKaishi");
        dailyProgress0 = atlas.findRegion("dailyJindu0");
        dailyProgress1 = atlas.findRegion("dailyJindu1");
        dailyProgress2 = atlas.findRegion("dailyJindu2");
        dailySettlementLogo = atlas.findRegion("dailyJiesuanLogo");
        dailySettlementBoard = atlas.findRegion("dailyJiesuanBanzi");
        dailyBackButton = atlas.findRegion("dailyBack");
        dailyNextButton = atlas.findRegion("dailyNext");
        dailyLabel = atlas.findRegion("daily");
        dailyBackground = atlas.findRegion("dailyDi");
        dailyPauseBackground = atlas.findRegion("dailyPauseDi");
        getPriceIcon = atlas.findRegion("getPriceTu");
        getPrice = atlas.findRegion("getPrice");
        changeThemesIcon = atlas.findRegion("changeThemesTu");
        tryNowButton = atlas.findRegion("tryNow");
        changeThemeLogo = atlas.findRegion("changeThemeLogo");
        getThemeLogo = atlas.findRegion("getTheThemeLogo");
        getThemeIcon = atlas.findRegion("getTheThemeTu");
        newTheme = atlas.findRegion("newTheme");
        loginFace = atlas.findRegion("loginface");
        loginTip = atlas.findRegion("loginTishi");
        changeThemes = atlas.findRegion("changeThemes");
        solveLevel4 = atlas.findRegion("solveLevel4");
        themeImages = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            // Six lookups, "themes0" through "themes5".
            themeImages[i] = atlas.findRegion("themes" + i);
        }
        themesLogo = atlas.findRegion("themesLogo");
        themeBoard = atlas.findRegion("themeBanzi");
        themeTriangle = atlas.findRegion("themeSanjiao");
        themeSelected = atlas.findRegion("themeSclected");
        themeFrame = atlas.findRegion("themeKuang");
        haveFun0 = atlas.findRegion("havefun0");
        haveFun1 = atlas.findRegion("havefun1");
        haveFun2 = atlas.findRegion("havefun2");
        haveFunLogo = atlas.findRegion("havefunLogo");
        haveFunText = atlas.findRegion("havefunText");
        pauseButton = atlas.findRegion("pause");
        pauseLimit = atlas.findRegion("pauseLimit");
        pauseBoard = atlas.findRegion("pauseBanzi");
        pauseLogo = atlas.findRegion("pauseLogo");
        pauseChapter = atlas.findRegion("pauseChapter");
        pauseMain = atlas.findRegion("pauseMain");
        pauseResume = atlas.findRegion("pauseResume");
        pauseSetting = atlas.findRegion("pauseSetting");
        pauseTheme = atlas.findRegion("pauseTheme");
        rateLogo = atlas.findRegion("rateLogo");
        rateStar = atlas.findRegion("rateStar");
        tapHint = atlas.findRegion("tap");
        background = atlas.findRegion("di");
        deskBackground = atlas.findRegion("zhuobu");
        deskBackgroundAlt = atlas.findRegion("zhuobu0");
        // Read from "zhoubu00", spelled differently from the "zhuobu" prefix of the two lines
        // above; it is still an exact-match lookup, so the string must equal the atlas entry as
        // written.
        deskEdge = atlas.findRegion("zhoubu00");
        buttonBackground = atlas.findRegion("buttonDi");
        shuffleButton = atlas.findRegion("shuffle");
        helpButton = atlas.findRegion("help");
        hintValue = atlas.findRegion("hintValue");
        frame = atlas.findRegion("kuang");
        maxGrid = atlas.findRegion("maxGezi");
        rewardGrid = atlas.findRegion("jiangliGezi");
        transparentGrid = atlas.findRegion("toumingGezi");
        guideRewardGrid = atlas.findRegion("yindaoJiangliGezi");
        guideMaxGrid = atlas.findRegion("yindaoMaxGezi");
        whiteBackground = atlas.findRegion("baidi");
        boldFrame = atlas.findRegion("henkuang");
        // Uppercase name; like "Wood" below, the case must match the atlas entry exactly.
        levelLabel = atlas.findRegion("LEVEL");
        book = atlas.findRegion("book");
        extra = atlas.findRegion("extra");
        extrawordLogo = atlas.findRegion("extrawordLogo");
        wood = atlas.findRegion("Wood");
        previewImages = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            // Four lookups, "yulan0" through "yulan3", matching the array length.
            previewImages[i] = atlas.findRegion("yulan" + i);
        }
        previewFrame = atlas.findRegion("yulanKuang");
        letterUpperImages = new TextureRegion[26];
        letterLowerImages = new TextureRegion[26];
        // Fills both alphabets in one pass, with index i standing for the i-th letter: i = 0 gives
        // "A" and "aa", and i = 2 gives "C" and "cc".
        for (int i = 0; i < 26; i++) {
            // Casting 'A' + i back to char and adding "" turns the letter into a one-character
            // String, since findRegion takes a String. In the lowercase line below, the "" placed
            // between the two chars forces String concatenation; without it, the two chars would
            // add as ints ('a' + 'a' = 97 + 97 = 194) instead of joining into "aa".
            letterUpperImages[i] = atlas.findRegion((char) ('A' + i) + "");
            // lowercase regions are named with the letter written twice, e.g. "aa"
            letterLowerImages[i] = atlas.findRegion((char) ('a' + i) + "" + (char) ('a' + i));
        }
        // Scalar lookups continue after the alphabet loop.
        jiangliCoin = atlas.findRegion("jiangliCoin");
        settlementBoard = atlas.findRegion("jiesuanBanzi");
        settlementNext = atlas.findRegion("jiesuanNext");
        settlementBelt = atlas.findRegion("jiesuanSidai");
        settlementPlus = atlas.findRegion("jiesuanJia");
        settlementImages = new TextureRegion[12];
        for (int i = 0; i < 12; i++) {
            // Twelve lookups, "jiesuan0" through "jiesuan11", matching the array length.
            settlementImages[i] = atlas.findRegion("jiesuan" + i);
        }
        settlementWin = atlas.findRegion("jiesuanWin");
        jiesuanCoin = atlas.findRegion("jiesuanCoin");
        jiesuanGlow = atlas.findRegion("jiesuanGuang");
        // Same name as the extrawordCoin lookup earlier in this method, so both fields hold the
        // same region.
        extrawordCoinBadge = atlas.findRegion("extrawordCoin");
        extraCollect = atlas.findRegion("extraCollect");
        extraProgress0 = atlas.findRegion("extraJindu0");
        extraProgress1 = atlas.findRegion("extraJindu1");
        extraTaskFrame = atlas.findRegion("extraRenwuKuang");
        extraUncollected = atlas.findRegion("extraUnCollect");
        getItButton = atlas.findRegion("getit");
        guideBoard = atlas.findRegion("yindaoBanzi");
        guideHand = atlas.findRegion("yindaoShou");
        guideArrow = atlas.findRegion("yindaoJiantou");
        progressImages = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            // Eleven lookups, "jindu0" through "jindu10", matching the array length.
            progressImages[i] = atlas.findRegion("jindu" + i);
        }
        // The method returns nothing and records no loaded flag, so the assigned fields are its
        // only result.
        finish = atlas.findRegion("finish");
    }
}
