/*
 * Holds the main-menu, daily-bonus, exit-dialog and story texture regions as public static fields
 * that other code reads directly. A call to load with an already loaded TextureAtlas looks each
 * region up by name and stores it. Until load runs, every field is null. Calling load again
 * replaces the fields it assigns with fresh lookups. Numbered groups are kept in arrays whose
 * index comes from the number in the region name, so a caller picks a frame by index rather than
 * by name.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MainAssets {

    /**
     * Must run after the atlas itself has finished loading. libGDX's findRegion returns null
     * rather than throwing when a name is absent, so a missing region does not fail here; it shows
     * up later as a null field or array slot.
     */
    public static void load(TextureAtlas atlas){
        toastText0Region = atlas.findRegion("toastText0");
        toastText1Region = atlas.findRegion("toastText1");
        // Slot i holds the region named "whatnew" plus i, so the five slots are "whatnew0" to
        // "whatnew4". A new array is created on every call, so a reference taken before a reload
        // keeps the old array.
        whatnewRegions = new TextureRegion[5];
        for (int i = 0; i < whatnewRegions.length; ++ i){
            whatnewRegions[i] = atlas.findRegion("whatnew"+i);
        }
        youearnedRegion = atlas.findRegion("youearned");

        // The reward regions are separate fields rather than an array, so their lookup order does
        // not matter. Each field's number matches the number in its region name.
        reward150Region = atlas.findRegion("reward150");
        reward180Region = atlas.findRegion("reward180");
        reward100Region = atlas.findRegion("reward100");
        reward120Region = atlas.findRegion("reward120");
        reward160Region = atlas.findRegion("reward160");
        reward170Region = atlas.findRegion("reward170");
        reward300Region = atlas.findRegion("reward300");


        // Eleven frames, "giftBox0" to "giftBox10". Index i is the frame number, so any index used
        // to step through them must stay below 11.
        giftBoxsRegion = new TextureRegion[11];
        for (int i = 0; i < giftBoxsRegion.length; ++ i){
            giftBoxsRegion[i] = atlas.findRegion("giftBox"+i);
        }
        whatnewTextRegion = atlas.findRegion("whatnewText");
        whatnewValueRegion = atlas.findRegion("whatnewValue");
        watchVideo0Region = atlas.findRegion("watchVideo0");
        watchVideo1Region = atlas.findRegion("watchVideo1");
        dailyBonusXiushi0Region = atlas.findRegion("dailyBonusXiushi0");
        dailyBonusXiushi1Region = atlas.findRegion("dailyBonusXiushi1");
        dailyBonusYingyingRegion = atlas.findRegion("dailyBonusYingying");
        dailyBonusBackRegion = atlas.findRegion("dailyBonusBack");
        claimRegion = atlas.findRegion("claim");
        claimRegion1 = atlas.findRegion("claim1");
        dailyBonusZhuangRegion = atlas.findRegion("dailyBonusZhuang");
        spinRegion =  atlas.findRegion("spin");
        spinIndexRegion = atlas.findRegion("spinIndex");
        dailybonusDiRegion = atlas.findRegion("dailyBonusDi");
        dailyBonusTouyingRegion = atlas.findRegion("dailyBonusTouying");
        // Two regions, "xiushi0" and "xiushi1", indexed the same way.
        xiushiRegion =new TextureRegion[2];
        for (int i = 0; i < xiushiRegion.length; ++i){
            xiushiRegion[i] = atlas.findRegion("xiushi"+i);
        }
        // Ten regions, "dailyValue0" to "dailyValue9". These are distinct names from the two-digit
        // "dailyValue00" and "dailyValue10" families loaded into the seven-slot arrays below.
        dailyValueRegions = new TextureRegion[10];
        for (int i = 0; i < dailyValueRegions.length; ++ i){
            dailyValueRegions[i] = atlas.findRegion("dailyValue"+i);
        }

        okRegion = atlas.findRegion("ok");
        whatnewRewardRegion = atlas.findRegion("whatnewReward");
        whatnewButtonRegion = atlas.findRegion("whatnewButton");
        whatnewBanziRegion = atlas.findRegion("whatnewBanzi");
        whatnewCoinRegion = atlas.findRegion("whatnewCoin");
        whatnewGotRegion = atlas.findRegion("whatnewGot");
        whatnewGuangRegion = atlas.findRegion("whatnewGuang");
        whatnewLogoRegion = atlas.findRegion("whatnewLogo");
        dailyButtonRegion =atlas.findRegion("dailyButton");
        // The field with suffix 1 holds the region named "dailyButton2".
        dailyButtonRegion1 = atlas.findRegion("dailyButton2");
        hongdianRegion = atlas.findRegion("hongdian");
        facebookRewardRegion = atlas.findRegion("facebookReward");
        internetRegion = atlas.findRegion("internet");
        temaiRegion = atlas.findRegion("temai");
        temaiDiRegion = atlas.findRegion("temaiDi");
        dailyRegion = atlas.findRegion("daily");
        dailyDiRegion = atlas.findRegion("dailyDi");
        // This field holds the region named "dailyReward".
        dailyLogoRgion = atlas.findRegion("dailyReward");
        dailyCoin0Region = atlas.findRegion("dailyCoin0");
        dailyCoin1Region = atlas.findRegion("dailyCoin1");

        dailyGezi0Region = atlas.findRegion("dailyGezi0");
        dailyGezi1Region = atlas.findRegion("dailyGezi1");
        dailyGezi2Region = atlas.findRegion("dailyGezi2");
        // Five parallel seven-entry arrays, all filled in the one loop below, so index k means the
        // same position in all five.
        daily0sRegion = new TextureRegion[7];
        daily1sRegion = new TextureRegion[7];
        daily2sRegion = new TextureRegion[7];
        dailyValue0sRegion= new TextureRegion[7];
        dailyValue1sRegion= new TextureRegion[7];
        // The loop counts 1 to 7 and stores at i-1, but the two name families differ: the
        // daily0/1/2 names use i, while the dailyValue names use i-1. For i = 1, slot 0 gets
        // "daily01", "daily11", "daily21", "dailyValue00" and "dailyValue10". For i = 7, slot 6
        // gets "daily07", "daily17", "daily27", "dailyValue06" and "dailyValue16".
        for (int i = 1; i <= 7; ++i){
            daily0sRegion[i-1] = atlas.findRegion("daily0"+i);
            daily1sRegion[i-1] = atlas.findRegion("daily1"+i);
            daily2sRegion[i-1] = atlas.findRegion("daily2"+i);
            dailyValue0sRegion[i-1] = atlas.findRegion("dailyValue0"+(i-1));
            dailyValue1sRegion[i-1] = atlas.findRegion("dailyValue1"+(i-1));
        }
        dailyDay0Region = atlas.findRegion("dailyDay0");
        dailyDay1Region = atlas.findRegion("dailyDay1");
        dailyDay2Region = atlas.findRegion("dailyDay2");

        hongdianRegion = atlas.findRegion("hongdian");

        // di0Region comes from the region named "di". setRegion and shopRegion below come from
        // "setButton" and "shopButton".
        di0Region = atlas.findRegion("di");
        buttonDiRegion = atlas.findRegion("buttonDi");
        setRegion = atlas.findRegion("setButton");
        shopRegion = atlas.findRegion("shopButton");
        chapterRegion = atlas.findRegion("chapter");
        button0Region = atlas.findRegion("button0");
        button1Region = atlas.findRegion("button1");
        playRegion = atlas.findRegion("play");
        facebookRegion = atlas.findRegion("facebook");
        facebook1Region = atlas.findRegion("facebook1");
        ziRegion = atlas.findRegion("zi");
        bijibenRegion = atlas.findRegion("bijiben");

        // 退出游戏
        exitgameRegion =atlas.findRegion("exitgame");
        exitgameTextRegion = atlas.findRegion("exitgameText");
        exitYesRegion = atlas.findRegion("exitYes");
        exitNoRegion = atlas.findRegion("exitNo");
        exitButtonDiRegion = atlas.findRegion("exitButtonDi");
        exitDiRegion = atlas.findRegion("exitDi");
        creditsRegion = atlas.findRegion("credits");

        // Three regions, "type0" to "type2", assigned by explicit index instead of a loop. The
        // array length must stay in step with these three assignments.
        type = new TextureRegion[3];
        type[0] = atlas.findRegion("type0");
        type[1]=  atlas.findRegion("type1");
        type[2] = atlas.findRegion("type2");
        minigamelogo = atlas.findRegion("minigamelogo");
        tiao = atlas.findRegion("minitiao");
        story9 = atlas.findRegion("story9");
        story25 =  atlas.findRegion("story25");
        story45 = atlas.findRegion("story45");
    }

    /**
     * All fields are public and non-final, so any class can read or reassign them. Their values
     * are whatever load last assigned, unless other code has changed them since.
     */
    public static TextureRegion story9;
    public static TextureRegion story25;
    public static TextureRegion story45;
    public static TextureRegion minigamelogo;
    public static TextureRegion tiao;

    public static TextureRegion exitKuangRegion;


    // Exit Game
    public static TextureRegion exitDiRegion;
    public static TextureRegion exitButtonDiRegion;
    public static TextureRegion exitYesRegion;
    public static TextureRegion exitNoRegion;
    public static TextureRegion exitgameTextRegion;
    /** exit game 按钮**/
    public static TextureRegion exitgameRegion;

    /** 退出按钮**/
    public static TextureRegion exitMoregamesRegion;

    public static TextureRegion creditsRegion;

    /**
     * Indexed 0 to 2 to match the "type0" to "type2" region names.
     */
    public static TextureRegion [] type;

    /** toast 文字**/
    public static TextureRegion toastText1Region;
    public static TextureRegion toastText0Region;


    public static TextureRegion[] whatnewRegions;
    public static TextureRegion youearnedRegion;

    public static TextureRegion reward100Region;
    public static TextureRegion reward120Region;
    public static TextureRegion reward150Region;
    public static TextureRegion reward160Region;
    public static TextureRegion reward170Region;
    public static TextureRegion reward180Region;
    public static TextureRegion reward300Region;


    public static TextureRegion[] giftBoxsRegion;

    public static TextureRegion whatnewTextRegion;
    public static TextureRegion whatnewValueRegion;

    public static TextureRegion watchVideo0Region;
    public static TextureRegion watchVideo1Region;

    public static TextureRegion dailyBonusXiushi0Region;
    public static TextureRegion dailyBonusXiushi1Region;
    public static TextureRegion dailyBonusYingyingRegion;
    public static TextureRegion dailyBonusBackRegion;
    public static TextureRegion claimRegion;
    public static TextureRegion claimRegion1;
    public static TextureRegion dailyBonusZhuangRegion;
    public static TextureRegion spinRegion;
    public static TextureRegion spinIndexRegion;
    public static TextureRegion dailybonusDiRegion;
    public static TextureRegion dailyBonusTouyingRegion;

    public static TextureRegion[] xiushiRegion;

    public static TextureRegion[] dailyValueRegions;

    public static TextureRegion okRegion;

    public static TextureRegion whatnewRewardRegion;
    public static TextureRegion whatnewButtonRegion;
    public static TextureRegion whatnewBanziRegion;
    public static TextureRegion whatnewCoinRegion;
    public static TextureRegion whatnewGotRegion;
    public static TextureRegion whatnewGuangRegion;
    public static TextureRegion whatnewLogoRegion;

    public static TextureRegion dailyButtonRegion;
    public static TextureRegion dailyButtonRegion1;

    public static TextureRegion hongdianRegion;

    public static TextureRegion facebookRewardRegion;

    public static TextureRegion internetRegion;

    public static TextureRegion temaiRegion;
    public static TextureRegion temaiDiRegion;

    public static TextureRegion dailyRegion;
    public static TextureRegion dailyDiRegion;
    public static TextureRegion dailyLogoRgion;
    public static TextureRegion dailyCoin0Region;
    public static TextureRegion dailyCoin1Region;
    public static TextureRegion dailyGezi0Region;
    public static TextureRegion dailyGezi1Region;
    public static TextureRegion dailyGezi2Region;

    /**
     * Indexed 0 to 6. Slot k holds the region whose name ends in k+1; for example,
     * daily0sRegion[0] is "daily01".
     */
    public static TextureRegion[] daily0sRegion;
    public static TextureRegion[] daily1sRegion;
    public static TextureRegion[] daily2sRegion;

    /**
     * Indexed 0 to 6. Slot k holds the region whose name ends in k; for example,
     * dailyValue1sRegion[6] is "dailyValue16".
     */
    public static TextureRegion [] dailyValue0sRegion;
    public static TextureRegion [] dailyValue1sRegion;


    public static TextureRegion dailyDay0Region;
    public static TextureRegion dailyDay1Region;
    public static TextureRegion dailyDay2Region;
    public static TextureRegion bijibenRegion;



    public static TextureRegion di0Region;
    public static TextureRegion buttonDiRegion;
    public static TextureRegion setRegion;
    public static TextureRegion shopRegion;
    public static TextureRegion chapterRegion;
    public static TextureRegion button0Region;
    public static TextureRegion button1Region;
    public static TextureRegion playRegion;
    public static TextureRegion facebookRegion;
    public static TextureRegion facebook1Region;
    public static TextureRegion ziRegion;


}
