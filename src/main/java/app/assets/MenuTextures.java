/*
 * Holds a large set of texture regions as public static fields, plus one bitmap font and one whole
 * texture. loadRegions fills all of them. Most come from the TextureAtlas argument by name, while
 * storyFont and whiteBgTexture come from the manager reached through GameAssets.instance, so both
 * the atlas and those two files must be available before the call. Until it runs every field is
 * null, and each later call replaces every reference and creates every array anew.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class MenuTextures {
    public static TextureRegion daily;
    public static TextureRegion transparent;
    /**
     * A whole Texture rather than a region, taken from the asset manager by file path instead of
     * from the atlas.
     */
    public static com.badlogic.gdx.graphics.Texture whiteBgTexture;
    /**
     * Font whose texture is switched to linear filtering during loadRegions.
     */
    public static com.badlogic.gdx.graphics.g2d.BitmapFont storyFont;

    /**
     * Must run after the atlas is available and after the manager behind GameAssets.instance holds
     * both the font file and the white background image, since those two are fetched near the end.
     * findRegion returns null for a name the atlas lacks, leaving that field null with no error
     * here.
     */
    public static void loadRegions(TextureAtlas textureAtlas) {
        // Each lookup string must match the atlas entry exactly, even where the field name is
        // spelled differently, as with noReminder and the name noRemider. Editing the string to
        // match the field would make findRegion return null.
        noReminder = textureAtlas.findRegion("noRemider");
        noReminderYes = textureAtlas.findRegion("noRemiderYes");
        noReminderNo = textureAtlas.findRegion("noRemiderNo");
        freeHints20 = textureAtlas.findRegion("freeHints20");
        freeHints40 = textureAtlas.findRegion("freeHints40");
        freeGiftCollect = textureAtlas.findRegion("freeGiftCollect");
        freeHintsImage = textureAtlas.findRegion("freeHintsTu");
        freeHintsGlow = textureAtlas.findRegion("freeHintsGuang");
        freeHintsText = textureAtlas.findRegion("freeHintsText");
        freeHintButton = textureAtlas.findRegion("freeHintButton");
        freeWatch = textureAtlas.findRegion("freeWatch");
        freeGiftLogo = textureAtlas.findRegion("freeGiftLogo");
        freeGiftText = textureAtlas.findRegion("freeGiftText");
        freeGiftImage = textureAtlas.findRegion("freeGiftTu");
        freeHintsLogo = textureAtlas.findRegion("freeHintsLogo");
        transparent = textureAtlas.findRegion("touming");
        toastBg = textureAtlas.findRegion("toastDi");
        sparkle0 = textureAtlas.findRegion("xingxing0");
        sparkle1 = textureAtlas.findRegion("xingxing1");
        // Eleven slots for the names hongseCoin0 to hongseCoin10.
        redCoins = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            redCoins[i] = textureAtlas.findRegion("hongseCoin" + i);
        }
        ring = textureAtlas.findRegion("quan");
        facebookLogoutLogo = textureAtlas.findRegion("facebookLogoutLogo");
        facebookLogoutText = textureAtlas.findRegion("facebookLogoutText");
        // giftBox0 to giftBox10, one slot each.
        giftBoxes = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            giftBoxes[i] = textureAtlas.findRegion("giftBox" + i);
        }
        coinBg = textureAtlas.findRegion("coinDi");
        limitTimes = new TextureRegion[11];
        limitShops = new TextureRegion[11];
        // The bound comes from limitTimes alone, so limitShops has to be at least as long (11
        // here), or the second store throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < limitTimes.length; i++) {
            limitTimes[i] = textureAtlas.findRegion("limittime" + i);
            limitShops[i] = textureAtlas.findRegion("limitshop" + i);
        }
        shopDot = textureAtlas.findRegion("shopDian");
        // shopCoins, shopGolds and shopGroups share one six-step loop below, while shopExtras has
        // four slots and its own loop.
        shopCoins = new TextureRegion[6];
        shopGolds = new TextureRegion[6];
        shopGroups = new TextureRegion[6];
        shopExtras = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            shopExtras[i] = textureAtlas.findRegion("shopExtra" + i);
        }
        for (int i = 0; i < 6; i++) {
            shopGroups[i] = textureAtlas.findRegion("shopGroup" + i);
            shopCoins[i] = textureAtlas.findRegion("shopCoin" + i);
            // For i = 3 the three lookups are shopGroup3, shopCoin3 and shopJinbi3.
            shopGolds[i] = textureAtlas.findRegion("shopJinbi" + i);
        }
        // banners maps to banzi0 to banzi3.
        banners = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            banners[i] = textureAtlas.findRegion("banzi" + i);
        }
        exitYes = textureAtlas.findRegion("exitYes");
        exitNo = textureAtlas.findRegion("exitNo");
        exitButtonBg = textureAtlas.findRegion("exitButtonDi");
        share = textureAtlas.findRegion("share");
        longBanner = textureAtlas.findRegion("longBanzi");
        groupBadge = textureAtlas.findRegion("groupXiushi");
        dailyChallengeSolved = textureAtlas.findRegion("dailyChallengeSolved");
        dailyChallengeQuestion = textureAtlas.findRegion("dailyChallengeWenhao");
        dailyChallengeCross = textureAtlas.findRegion("dailyChallengeCha");
        dailyButton = textureAtlas.findRegion("dailyButton");
        dailyChallengePlay = textureAtlas.findRegion("dailyChallengePlay");
        dailyChallengeBlackStar = textureAtlas.findRegion("dailyChallengeHeiXing");
        dailyChallengeBanner = textureAtlas.findRegion("dailyChallengeBanzi");

        newChallengeValues = new TextureRegion[10];
        dailyChallengeValues = new TextureRegion[10];
        // Both value arrays use dailyChallengeValues.length, which is 10, so newChallengeValues
        // must keep at least ten slots.
        for (int i = 0; i < dailyChallengeValues.length; i++) {
            dailyChallengeValues[i] = textureAtlas.findRegion("dailyChallengeValue" + i);
            // The name spelling newChanllengeValue must stay as the atlas has it; i = 7 looks up
            // newChanllengeValue7.
            newChallengeValues[i] = textureAtlas.findRegion("newChanllengeValue" + i);
        }
        // Twelve slots filled from month0 to month11, with each index equal to the number in its
        // name.
        months = new TextureRegion[12];
        for (int i = 0; i < months.length; i++) {
            months[i] = textureAtlas.findRegion("month" + i);
        }
        newChallengeBanner = textureAtlas.findRegion("newChanllengeBanzi");
        newChallengeGo = textureAtlas.findRegion("newChanllengeGo");

        // decorations uses the names zhuangshi0 to zhuangshi3.
        decorations = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            decorations[i] = textureAtlas.findRegion("zhuangshi" + i);
        }

        // The field is shopButton but the atlas name looked up is shopButtom; the string, not the
        // field name, decides which region is found.
        shopButton = textureAtlas.findRegion("shopButtom");
        // The four shopDi fields are separate from shopBg, which reads the plain name shopDi
        // further down.
        shopDi0 = textureAtlas.findRegion("shopDi0");
        shopDi1 = textureAtlas.findRegion("shopDi1");
        shopDi2 = textureAtlas.findRegion("shopDi2");
        shopDi3 = textureAtlas.findRegion("shopDi3");

        developers = textureAtlas.findRegion("developers");
        developersLogo = textureAtlas.findRegion("DevelopersLogo");
        settingsButton = textureAtlas.findRegion("setAnniu");
        settingsDevelopers = textureAtlas.findRegion("setDevelops");
        settingsHowToPlay = textureAtlas.findRegion("setHowtoplay");
        settingsMusic = textureAtlas.findRegion("setMusic");
        settingsSound = textureAtlas.findRegion("setSound");
        settingsNotifications = textureAtlas.findRegion("setNotifications");
        settingsImage0 = textureAtlas.findRegion("setTu0");
        settingsImage1 = textureAtlas.findRegion("setTu1");
        settingsImage2 = textureAtlas.findRegion("setTu2");
        settingsOff = textureAtlas.findRegion("setOff");
        settingsOn = textureAtlas.findRegion("setOn");
        settingsFrame = textureAtlas.findRegion("setKuang");
        settingsLine = textureAtlas.findRegion("setXian");
        settingsTitle = textureAtlas.findRegion("setSettings");
        settingsBg = textureAtlas.findRegion("setDi");
        face = textureAtlas.findRegion("face");
        settingsButtonBg = textureAtlas.findRegion("setButtonDi");
        logOut = textureAtlas.findRegion("logOut");

        howToPlayLine = textureAtlas.findRegion("howtoplayXian");
        howToPlayBanner = textureAtlas.findRegion("howtoplayBanzi");
        howToPlayArrow = textureAtlas.findRegion("howtoplayJiantou");
        howToPlayLogo = textureAtlas.findRegion("howtoplayLogo");
        howToPlayImage0 = textureAtlas.findRegion("howtoplayTu0");
        howToPlayImage1 = textureAtlas.findRegion("howtoplayTu1");
        howToPlayImage2 = textureAtlas.findRegion("howtoplayTu2");
        howToPlayImage3 = textureAtlas.findRegion("howtoplayTu3");
        howToPlayImage4 = textureAtlas.findRegion("howtoplayTu4");
        howToPlayImage5 = textureAtlas.findRegion("howtoplayTu5");
        dailyChallengeLogo = textureAtlas.findRegion("dailyChallengeLogo");
        howToPlayCircle = textureAtlas.findRegion("howtoplayYuan");
        howToPlayCircleBg = textureAtlas.findRegion("howtoplayYuanDi");
        howToPlayMask = textureAtlas.findRegion("howtoplayZhezhao");

        timeLimitBg = textureAtlas.findRegion("timeLimitDi");
        timeLimitLabelBg = textureAtlas.findRegion("timeLimitLabelDi");
        timeLimitLogo = textureAtlas.findRegion("timeLimitLogo");
        timeLimitValue = textureAtlas.findRegion("timeLimitValue");

        // times holds time0 to time10, separate from the limitTimes family.
        times = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            times[i] = textureAtlas.findRegion("time" + i);
        }
        okButton = textureAtlas.findRegion("ok");
        okBackground = textureAtlas.findRegion("okDi");
        curve = textureAtlas.findRegion("quxian");
        commonBanner = textureAtlas.findRegion("gongyongBanzi");
        commonDot = textureAtlas.findRegion("gongyongDian");
        commonPointer = textureAtlas.findRegion("gongyongZhizhang");
        line = textureAtlas.findRegion("xian");
        ruler = textureAtlas.findRegion("chizhi");
        timer = textureAtlas.findRegion("jishiqi");
        cross = textureAtlas.findRegion("cha");
        back = textureAtlas.findRegion("back");
        table = textureAtlas.findRegion("zhuobu");
        table0 = textureAtlas.findRegion("zhuobu0");
        tableTop = textureAtlas.findRegion("shangditan");
        reusableBanner = textureAtlas.findRegion("fuyongbanzi");
        smallButton0 = textureAtlas.findRegion("xiaoanniu0");
        smallButton1 = textureAtlas.findRegion("xiaoanniu1");
        answerButton0 = textureAtlas.findRegion("daanniu0");
        answerButton1 = textureAtlas.findRegion("daanniu1");
        // frame here reads dikuang, not the kuang name the other two classes use for their frame
        // field.
        frame = textureAtlas.findRegion("dikuang");
        coin = textureAtlas.findRegion("coin");
        addCoin = textureAtlas.findRegion("coinJia");
        star = textureAtlas.findRegion("xing");
        bg = textureAtlas.findRegion("di");
        shopBg = textureAtlas.findRegion("shopDi");
        shopPointer = textureAtlas.findRegion("shopZhizhan");
        shopCoinValue = textureAtlas.findRegion("shopCoinValue");
        ads = textureAtlas.findRegion("ads");

        // shopValues holds shopValue0 to shopValue5, while shopValue below reads the unnumbered
        // name; both exist side by side.
        shopValues = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            shopValues[i] = textureAtlas.findRegion("shopValue" + i);
        }

        shopCoinBg = textureAtlas.findRegion("shopCoinDi");
        shopValue = textureAtlas.findRegion("shopValue");
        shopHot = textureAtlas.findRegion("shopHot");
        shopBest = textureAtlas.findRegion("shopBest");
        // Likewise, shopExtra reads the unnumbered name, alongside the shopExtras array of
        // shopExtra0 to shopExtra3.
        shopExtra = textureAtlas.findRegion("shopExtra");
        whiteBg = textureAtlas.findRegion("baidi");
        shadow = textureAtlas.findRegion("yingying");
        // stars and shops get 12 slots and coins gets 13; the shared loop covers 0 to 11 for all
        // three.
        stars = new TextureRegion[12];
        coins = new TextureRegion[13];
        shops = new TextureRegion[12];
        for (int i = 0; i < 12; i++) {
            stars[i] = textureAtlas.findRegion("xing" + i);
            coins[i] = textureAtlas.findRegion("coin" + i);
            shops[i] = textureAtlas.findRegion("shop" + i);
        }
        // Fills the thirteenth coin slot that the loop cannot reach, so coins spans coin0 through
        // coin12.
        coins[12] = textureAtlas.findRegion("coin12");
        backButton = textureAtlas.findRegion("backbtn");
        normalButton = textureAtlas.findRegion("normalBtn");
        trueButton = textureAtlas.findRegion("trueBtn");
        falseButton = textureAtlas.findRegion("falseBtn");

        // newRewards, and rewards below, each take eleven numbered names, 0 to 10.
        newRewards = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            newRewards[i] = textureAtlas.findRegion("newReward" + i);
        }
        newButtonCoin = textureAtlas.findRegion("newButtonCoin");
        buttonCoin = textureAtlas.findRegion("buttonCoin");

        rewards = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            rewards[i] = textureAtlas.findRegion("reward" + i);
        }
        watchButton = textureAtlas.findRegion("watchbtn");
        bar = textureAtlas.findRegion("tiao");
        flower = textureAtlas.findRegion("flower");
        life = textureAtlas.findRegion("life");
        dead = textureAtlas.findRegion("dead");
        circle = textureAtlas.findRegion("yuan");
        // Fetches a BitmapFont by path and type from the shared manager, so GameAssets.instance
        // and its mainManager must be set up, with the font loaded, before loadRegions is called.
        storyFont = GameAssets.instance.mainManager.get("font/storyhel_27.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class);
        // Linear filtering for both minification and magnification smooths the glyphs when the
        // font is drawn scaled. It changes the filter on the font's texture itself, so every user
        // of that texture sees the change.
        storyFont.getRegion().getTexture().setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        daily = textureAtlas.findRegion("daily");
        // No class argument is passed here, so the result is taken as the type of the field being
        // assigned, Texture.
        whiteBgTexture = GameAssets.instance.mainManager.get("gongyong/baidi.png");
    }

    /**
     * Fields from here down are declared after loadRegions, but as statics they can be assigned by
     * it; loadRegions is the only shown code that writes them.
     */
    public static TextureRegion noReminder;
    public static TextureRegion noReminderYes;
    public static TextureRegion noReminderNo;
    public static TextureRegion freeHints20;
    public static TextureRegion freeHints40;
    public static TextureRegion freeGiftCollect;
    public static TextureRegion freeHintsImage;
    public static TextureRegion freeHintsGlow;
    public static TextureRegion freeHintsText;
    public static TextureRegion freeHintButton;
    public static TextureRegion freeWatch;
    public static TextureRegion freeGiftLogo;
    public static TextureRegion freeGiftText;
    public static TextureRegion freeGiftImage;
    public static TextureRegion freeHintsLogo;
    public static TextureRegion toastBg;
    public static TextureRegion sparkle0;
    public static TextureRegion sparkle1;
    public static TextureRegion[] redCoins;
    public static TextureRegion ring;
    public static TextureRegion facebookLogoutLogo;
    public static TextureRegion facebookLogoutText;
    public static TextureRegion[] giftBoxes;
    public static TextureRegion coinBg;
    /**
     * limitTimes and limitShops are index-aligned: slot i of each comes from the same i, so
     * limittime3 and limitshop3 share index 3.
     */
    public static TextureRegion[] limitTimes;
    public static TextureRegion[] limitShops;
    public static TextureRegion shopDot;
    /**
     * shopCoins, shopGolds and shopGroups are index-aligned over 0 to 5.
     */
    public static TextureRegion[] shopCoins;
    public static TextureRegion[] shopGolds;
    public static TextureRegion[] shopGroups;
    public static TextureRegion[] shopExtras;
    public static TextureRegion[] banners;
    public static TextureRegion exitYes;
    public static TextureRegion exitNo;
    public static TextureRegion share;
    public static TextureRegion exitButtonBg;
    public static TextureRegion longBanner;
    public static TextureRegion groupBadge;
    public static TextureRegion dailyChallengeSolved;
    public static TextureRegion dailyChallengeQuestion;
    public static TextureRegion dailyChallengeCross;
    public static TextureRegion dailyButton;
    public static TextureRegion dailyChallengePlay;
    public static TextureRegion dailyChallengeBlackStar;
    public static TextureRegion dailyChallengeBanner;
    public static TextureRegion[] newChallengeValues;
    public static TextureRegion[] dailyChallengeValues;
    public static TextureRegion[] months;
    public static TextureRegion newChallengeBanner;
    public static TextureRegion newChallengeGo;
    public static TextureRegion[] decorations;
    public static TextureRegion shopButton;
    public static TextureRegion shopDi0;
    public static TextureRegion shopDi1;
    public static TextureRegion shopDi2;
    public static TextureRegion shopDi3;
    public static TextureRegion developers;
    public static TextureRegion developersLogo;
    public static TextureRegion settingsButton;
    public static TextureRegion settingsDevelopers;
    public static TextureRegion settingsHowToPlay;
    public static TextureRegion settingsMusic;
    public static TextureRegion settingsSound;
    public static TextureRegion settingsNotifications;
    public static TextureRegion settingsImage0;
    public static TextureRegion settingsImage1;
    public static TextureRegion settingsImage2;
    public static TextureRegion settingsOff;
    public static TextureRegion settingsOn;
    public static TextureRegion settingsFrame;
    public static TextureRegion settingsLine;
    public static TextureRegion settingsTitle;
    public static TextureRegion settingsBg;
    public static TextureRegion face;
    public static TextureRegion settingsButtonBg;
    public static TextureRegion logOut;

    /**
     * The how-to-play images are six single fields, mapped to howtoplayTu0 to howtoplayTu5, rather
     * than an array.
     */
    public static TextureRegion howToPlayLine;
    public static TextureRegion howToPlayBanner;
    public static TextureRegion howToPlayArrow;
    public static TextureRegion howToPlayLogo;
    public static TextureRegion howToPlayImage0;
    public static TextureRegion howToPlayImage1;
    public static TextureRegion howToPlayImage2;
    public static TextureRegion howToPlayImage3;
    public static TextureRegion howToPlayImage4;
    public static TextureRegion howToPlayImage5;
    public static TextureRegion dailyChallengeLogo;
    public static TextureRegion howToPlayCircle;
    public static TextureRegion howToPlayCircleBg;
    public static TextureRegion howToPlayMask;

    public static TextureRegion timeLimitBg;
    public static TextureRegion timeLimitLabelBg;
    public static TextureRegion timeLimitLogo;
    public static TextureRegion timeLimitValue;
    /**
     * times holds eleven regions indexed 0 to 10; index 11 or more is out of range.
     */
    public static TextureRegion[] times;

    public static TextureRegion okButton;
    public static TextureRegion okBackground;
    public static TextureRegion curve;
    public static TextureRegion commonBanner;
    public static TextureRegion commonDot;
    public static TextureRegion commonPointer;
    public static TextureRegion line;
    public static TextureRegion ruler;
    public static TextureRegion timer;
    public static TextureRegion table;
    public static TextureRegion table0;
    public static TextureRegion tableTop;
    public static TextureRegion back;
    public static TextureRegion cross;
    public static TextureRegion reusableBanner;
    public static TextureRegion smallButton0;
    public static TextureRegion smallButton1;
    public static TextureRegion answerButton0;
    public static TextureRegion answerButton1;
    public static TextureRegion frame;
    public static TextureRegion star;
    public static TextureRegion bg;
    public static TextureRegion shopBg;
    public static TextureRegion shopPointer;
    public static TextureRegion shopCoinValue;
    public static TextureRegion ads;
    public static TextureRegion[] shopValues;
    public static TextureRegion shopCoinBg;
    public static TextureRegion shopValue;
    public static TextureRegion shopHot;
    public static TextureRegion shopBest;
    public static TextureRegion shopExtra;
    public static TextureRegion whiteBg;
    public static TextureRegion shadow;
    public static TextureRegion[] stars;
    /**
     * coins here has 13 slots, one more than GameTextures.coins and two more than
     * LevelTextures.coins, so an index valid here can be out of range there.
     */
    public static TextureRegion[] coins;
    public static TextureRegion[] shops;
    public static TextureRegion backButton;
    public static TextureRegion normalButton;
    public static TextureRegion trueButton;
    public static TextureRegion falseButton;
    public static TextureRegion[] newRewards;
    public static TextureRegion newButtonCoin;
    public static TextureRegion buttonCoin;
    public static TextureRegion[] rewards;
    public static TextureRegion watchButton;
    public static TextureRegion bar;
    public static TextureRegion flower;
    public static TextureRegion life;
    public static TextureRegion dead;
    public static TextureRegion circle;
    /**
     * Set from the unnumbered coin name and independent of coins; indexing coins reaches only
     * coin0 to coin12, never this region.
     */
    public static TextureRegion coin;
    public static TextureRegion addCoin;


}
