/*
 * Fills a large set of static TextureRegion fields and frame arrays from the TextureAtlas passed
 * to loadRegions, mostly one named lookup per field plus several loops that build numbered names.
 * Fields stay null until loadRegions runs, and a name missing from the atlas leaves its field or
 * slot null. The regions refer into the caller's atlas, which keeps ownership of the textures.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class RewardRegions {

    public static TextureRegion xiushiFrames[];
    public static TextureRegion internet;
    public static TextureRegion spin;
    public static TextureRegion di;
    public static TextureRegion spinIndex;
    public static TextureRegion buttonDi;
    public static TextureRegion claim,claim1,chapter,button0,button1,play;
    public static TextureRegion setButton,shopButton;
    public static TextureRegion dailyBonusTouying;
    public static TextureRegion dailyBonusXiushi0,dailyBonusXiushi1,dailyBonusYingying,dailyBonusBack;
    public static TextureRegion dailyBonusZhuang;
    public static TextureRegion dailyBonusDi;

    public static TextureRegion whatnewText,whatnewValue,toastText0,toastText1;
    public static TextureRegion whatnewFrames[];
    public static TextureRegion whatnewGot,whatnewGuang,whatnewBanzi,whatnewCoin;
    public static TextureRegion whatnewLogo,whatnewButton;
    public static TextureRegion exitGameText,exitGame,exitYes,exitNo;
    public static TextureRegion exitButtonDi,exitDi,zi;
    public static TextureRegion watchVideo0,watchVideo1,okButton,giftBoxFrames[];
    public static TextureRegion dailyReward,youearned,whatnewReward;
    public static TextureRegion reward100,reward120,reward150,reward160,reward170,reward180,reward300;
    public static TextureRegion dailyButton,dailyButton2;
    public static TextureRegion dailyDay0,dailyDay1,dailyDay2;
    public static TextureRegion dailyCoin0,dailyCoin1,dailyGezi0,dailyGezi1,dailyGezi2;
    public static TextureRegion daily0Frames[],daily1Frames[],daily2Frames[];
    public static TextureRegion dailyValue0Frames[],dailyValue1Frames[];
    public static TextureRegion dailyValueFrames[],typeFrames[];
    public static TextureRegion hongdian;
    public static TextureRegion daily;
    public static TextureRegion temai;
    public static TextureRegion facebook;
    public static TextureRegion facebook1;
    public static TextureRegion dailyDi,temaiDi,facebookReward;
    public static TextureRegion bijiben;

    public static TextureRegion minigameLogo,minitiao,story9,story25,story45;

    public static void loadRegions(TextureAtlas atlas){

        toastText0 = atlas.findRegion("toastText0");
        toastText1 = atlas.findRegion("toastText1");
        // whatnewFrames holds "whatnew0" to "whatnew4", and the loop bound matches the array
        // length of five.
        whatnewFrames = new TextureRegion[5];
        for(int index=0;index<5;++index){
            whatnewFrames[index] = atlas.findRegion("whatnew"+index);
        }
        youearned = atlas.findRegion("youearned");

        // The reward regions are separate fields with one fixed name each, not an array, so code
        // that needs one must pick the field directly.
        reward150 = atlas.findRegion("reward150");
        reward180 = atlas.findRegion("reward180");
        reward100 = atlas.findRegion("reward100");
        reward120 = atlas.findRegion("reward120");
        reward160 = atlas.findRegion("reward160");
        reward170 = atlas.findRegion("reward170");
        reward300 = atlas.findRegion("reward300");

        // Eleven slots, named "giftBox0" to "giftBox10".
        giftBoxFrames = new TextureRegion[11];
        for(int index=0;index<11;++index){
            giftBoxFrames[index] = atlas.findRegion("giftBox"+index);
        }

        whatnewText = atlas.findRegion("whatnewText");
        whatnewValue = atlas.findRegion("whatnewValue");

        watchVideo0 = atlas.findRegion("watchVideo0");
        watchVideo1 = atlas.findRegion("watchVideo1");

        dailyBonusXiushi0 = atlas.findRegion("dailyBonusXiushi0");
        dailyBonusXiushi1 = atlas.findRegion("dailyBonusXiushi1");

        dailyBonusYingying = atlas.findRegion("dailyBonusYingying");
        dailyBonusBack = atlas.findRegion("dailyBonusBack");

        claim = atlas.findRegion("claim");
        claim1 = atlas.findRegion("claim1");
        dailyBonusZhuang = atlas.findRegion("dailyBonusZhuang");

        spin = atlas.findRegion("spin");
        spinIndex = atlas.findRegion("spinIndex");
        dailyBonusDi = atlas.findRegion("dailyBonusDi");

        dailyBonusTouying = atlas.findRegion("dailyBonusTouying");


        // xiushiFrames holds "xiushi0" and "xiushi1". The dailyBonusXiushi0 and dailyBonusXiushi1
        // fields above are separate lookups under longer names.
        xiushiFrames = new TextureRegion[2];
        for(int index=0;index<2;++index){
            xiushiFrames[index] = atlas.findRegion("xiushi"+index);
        }
        // These are ten slots named "dailyValue0" to "dailyValue9", with one digit after the
        // prefix. The per-day value arrays below use two digits, so their names never collide with
        // these.
        dailyValueFrames = new TextureRegion[10];
        for(int index=0;index<10;++index){
            dailyValueFrames[index] = atlas.findRegion("dailyValue"+index);
        }

        okButton = atlas.findRegion("ok");
        whatnewReward = atlas.findRegion("whatnewReward");
        whatnewButton = atlas.findRegion("whatnewButton");
        whatnewBanzi  = atlas.findRegion("whatnewBanzi");
        whatnewCoin = atlas.findRegion("whatnewCoin");
        whatnewGot = atlas.findRegion("whatnewGot");
        whatnewGuang = atlas.findRegion("whatnewGuang");
        whatnewLogo = atlas.findRegion("whatnewLogo");
        dailyButton = atlas.findRegion("dailyButton");
        dailyButton2= atlas.findRegion("dailyButton2");
        hongdian = atlas.findRegion("hongdian");
        facebookReward = atlas.findRegion("facebookReward");
        internet = atlas.findRegion("internet");
        temai = atlas.findRegion("temai");
        temaiDi = atlas.findRegion("temaiDi");
        daily    = atlas.findRegion("daily");
        dailyDi  = atlas.findRegion("dailyDi");

        dailyReward = atlas.findRegion("dailyReward");
        dailyCoin0 = atlas.findRegion("dailyCoin0");
        dailyCoin1 = atlas.findRegion("dailyCoin1");

        dailyGezi0 = atlas.findRegion("dailyGezi0");
        dailyGezi1 = atlas.findRegion("dailyGezi1");
        dailyGezi2 = atlas.findRegion("dailyGezi2");

        // These are five parallel arrays with seven slots each, filled by one loop, so slot i of
        // each refers to the same position.
        daily0Frames = new TextureRegion[7];
        daily1Frames = new TextureRegion[7];
        daily2Frames = new TextureRegion[7];
        dailyValue0Frames = new TextureRegion[7];
        dailyValue1Frames = new TextureRegion[7];
        // The loop counts from 1 to 7 and stores at index-1. As a result, the daily arrays take
        // names ending in 1 to 7, while the value arrays end in 0 to 6. At index 1, slot 0 gets
        // "daily01", "daily11", "daily21", "dailyValue00" and "dailyValue10".
        for(int index=1;index<=7;++index){
            daily0Frames[index-1] = atlas.findRegion("daily0"+index);
            daily1Frames[index-1] = atlas.findRegion("daily1"+index);
            daily2Frames[index-1] = atlas.findRegion("daily2"+index);
            dailyValue0Frames[index-1] = atlas.findRegion("dailyValue0"+(index-1));
            dailyValue1Frames[index-1] = atlas.findRegion("dailyValue1"+(index-1));
        }

        dailyDay0 = atlas.findRegion("dailyDay0");
        dailyDay1 = atlas.findRegion("dailyDay1");
        dailyDay2 = atlas.findRegion("dailyDay2");

        hongdian = atlas.findRegion("hongdian");
        di       = atlas.findRegion("di");

        buttonDi = atlas.findRegion("buttonDi");
        setButton = atlas.findRegion("setButton");
        shopButton = atlas.findRegion("shopButton");

        // button0 and button1 here are this class's own fields, assigned from whatever atlas this
        // call receives. They are separate from the MedalRegions fields of the same names.
        chapter  = atlas.findRegion("chapter");
        button0  = atlas.findRegion("button0");
        button1 = atlas.findRegion("button1");
        play = atlas.findRegion("play");
        facebook = atlas.findRegion("facebook");
        facebook1 = atlas.findRegion("facebook1");
        zi = atlas.findRegion("zi");
        bijiben = atlas.findRegion("bijiben");

        // The region names here are spelled in lowercase ("exitgame" for exitGame, "exitgameText"
        // for exitGameText). Lookups compare exact names, so this spelling must match the atlas
        // entry.
        exitGame = atlas.findRegion("exitgame");
        exitGameText = atlas.findRegion("exitgameText");
        exitYes = atlas.findRegion("exitYes");
        exitNo = atlas.findRegion("exitNo");
        exitButtonDi =  atlas.findRegion("exitButtonDi");
        exitDi = atlas.findRegion("exitDi");

        credits = atlas.findRegion("credits");

        // typeFrames is filled by three explicit lookups, "type0" to "type2", rather than by a
        // loop.
        typeFrames = new TextureRegion[3];
        typeFrames[0] = atlas.findRegion("type0");
        typeFrames[1] = atlas.findRegion("type1");
        typeFrames[2] = atlas.findRegion("type2");


        // minigameLogo is looked up under the all-lowercase name "minigamelogo", so the atlas
        // entry must use that exact spelling.
        minigameLogo = atlas.findRegion("minigamelogo");
        minitiao = atlas.findRegion("minitiao");
        story9 = atlas.findRegion("story9");
        story25= atlas.findRegion("story25");
        story45 = atlas.findRegion("story45");
    }

    /**
     * credits is declared after loadRegions yet assigned within it, which static fields allow
     * regardless of declaration order.
     */
    public static TextureRegion credits;

}
