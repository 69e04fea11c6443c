/*
 * Central table of fixed values shared across the game. It holds asset paths for fonts, atlases,
 * animation data, particle effects, sounds and music. It also holds screen ids, level and daily
 * counts, reward and price tables, and coordinate layouts. All fields are static and read
 * directly, with no methods or state changes. The Color and array objects are built once, when the
 * class loads, and are shared by every reader.
 */
package com.belririx.data;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;

public class Constants {
    /**
     * Primitive and String fields here that are set from literals are compile-time constants,
     * which javac copies into each class that uses them, so changing one means recompiling the
     * classes that read it.
     */
    public static final String CUR_VERSION = "version63";

    public static final boolean isDebug = false;
    public static final float EPS = 1e-9f;
    public static final int MAX_WORD = 20;
    /**
     * 999999999 stays well below Integer.MAX_VALUE (2147483647), so adding up to 1147483648 more
     * still fits in an int.
     */
    public static final int MAX_INTEGER = 999999999;

    //classical game
    // 131 is the desktop escape key, 4 the Android back key
    public static final int BACK_KEY_CODE= Gdx.app.getType()== Application.ApplicationType.Desktop? 131: 4;
    public static final int ASK_INDEX = 4;
    public static final int RATE_INDEX = 10;
    public static final int ADS_INDEX = 14;
    public static final int FULLSCREEN_INDEX = 14;
    public static final int VIDEO_AD_INDEX = 15;
    public static final int CHANGE_THEME_INDEX = 16;
    public static final int ADS_COUNT = 5;
    public static final int BONUS_INDEX = 20;
    public static final int DAILY_TASK_INDEX = 25;
    public static final int EVERYDAY_REWARD = 50;
    public static final int DOWNLOAD_THEME = 10;
    public static final int FACEBOOK_INDEX = 12;

    public static final String TEST_FACEBOOKID = "testuser";

    public static final String EXTRA_STRING = new String("0000000000000000000000000000000000000000000000000000");

    //level file define
    public static final String LEVEL_FILE_PATH = "fileData/level.csv";
    public static final int LEVEL_TOTAL = 4500;
    public static final int HINT_COST = 60;
    public static final int HINT_HALF_PRICE_TIME = 4;
    public static final int THEME_TOTAL = 6;

    //daily challenge define
    public static final String DAILY_FILE_PATH = "dailyData/data.txt";
    public static final String DAILYEXTRA_FILE_PATH = "dailyData/extraData.txt";
    public static final int DAILY_TOTAL = 521;
    public static final int DAILY_DATA = 20;

    //story data define
    public static final int[] storyLevel ={8, 24, 44, 64};

    public static final int miniGap = 10;
    public static final int storyGap =  20;

    public static final int YINDAO_STEP = 6;
    public static final String YINDAO0_STRING = "Swipe the word       to fill the block";
    public static final String YINDAO1_STRING = "Great! let's swipe another word";
    public static final String YINDAO2_STRING = "If you get stuck,tap the";
    public static final String YINDAO3_STRING = "Look here,coin word!Let's swipe the word to see what can you get...";
    public static final String YINDAO4_STRING = "Find the Extra Words that are not displayed in levels! Fill the bar with Extra Words to earn more coins!";
    public static final int FLURRY_STEP = 7;

    /**
     * Index 0 is January, so a zero-based month number picks its name directly, e.g. 11 gives
     * December.
     */
    public static final String[] MONTHS = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Color has public mutable fields and this one instance is shared, so changing its components
     * through this reference changes the color everywhere it is read.
     */
    public static final Color TEXT_COLOR = new Color(0.53333336f, 0.2f, 0.105882354f,1);
    //fonts define
    public static final String FONTA_PATH = "font/a.fnt";
    public static final String FONTB_PATH = "font/b.fnt";
    public static final String FONTC_PATH = "font/c.fnt";
    /**
     * STORYGOLDFONT36_PATH names this same font file, and STORYBANFONT18_PATH names the next one,
     * so both names reach one asset.
     */
    public static final String GOLDFONT36_PATH = "font/heljs_36.fnt";
    public static final String BANFONT18_PATH = "font/heljs_18.fnt";
    public static final String FONTD_PATH = "font/d.fnt";

    public static final String DAILYTIME18_PATH ="dailyData/dailyTime_18.fnt";
    public static final String DAILYBIAN18_PATH ="dailyData/dailyBian_18.fnt";
    public static final String DAILYYUAN18_PATH ="dailyData/dailyYuan_18.fnt";
    public static final String DAILYGOLDYUAN24_PATH ="dailyData/dailyGoldYuan_24.fnt";
    public static final String DAILYGOLDBIAN24_PATH ="dailyData/dailyGoldBian_24.fnt";

    //atlas define
    public static final String MAIN_PATH = "main/main.atlas";
    public static final String LETTER_PATH = "letter/letter.atlas";
    public static final String LEVEL_PATH = "level/level.atlas";
    public static final String GAMEPLAY_PATH = "gameplay/gameplay.atlas";
    public static final String CHOICE0_PATH = "choice/choice.atlas";
    public static final String CLASSICAL_PATH = "classical/classical.atlas";
    public static final String GONGYONG_PATH = "gongyong/gongyong.atlas";
    public static final String ASKFRIENDS_PATH = "AskFriends/AskFriends.atlas";
    public static final String CLASSBG_PATH = "storyData/classroom/classroom.atlas";
    public static final String BASE_PATH = "base/base.atlas";
    public static final String WINTER_PATH = "data/theme1/theme1Atlas/winter/winter.atlas";
    public static final String HALLOWEEN_PATH = "data/theme2/theme2Atlas/halloween/halloween.atlas";
    public static final String LANSE_PATH= "data/theme3/theme3Atlas/lanse/lanse.atlas";
    public static final String VALENTINE_PATH = "data/theme4/theme4Atlas/valentine/valentine.atlas";

    public static final String CANDY_PATH = "ixvoNia/jiemian/candy.json";
    public static final String PLANE_PATH = "ixvoNia/jiemian/plane.json";
    public static final String ZHIWU1_PATH = "ixvoNia/jiemian/zhiwu1.json";
    public static final String ZHIWU2_PATH = "ixvoNia/jiemian/zhiwu2.json";
    public static final String NPC_PATH = "ixvoNia/npc/fox.json";

    public static final String MUBU_PATH = "ixvoNia/mubu/mubu.json";
    public static final String BOOM_PATH = "ixvoNia/boom/boom.json";
    public static final String JIANGZHANG_PATH = "ixvoNia/jiangzhang/jiangzhang.json";
    public static final String CLASSJSON_PATH = "storyData/classroom/class.json";


    public static final String ZHANG_PATH = "ixvoNia/zhang/red.json";
    public static final String COIN_PATH = "ixvoNia/coin/coins.json";
    public static final String BOX_COIN_PATH = "ixvoNia/boxCoin/coins.json";
    public static final String BUTTON_CLICK_PATH = "audio/sfx/button_click.ogg";
    public static final String EXTRAWORD_PATH = "audio/sfx/extraword.ogg";
    public static final String WIN_PATH = "audio/sfx/win.ogg";
    public static final String COIN_ADD_PATH = "audio/sfx/coin_add.ogg";
    public static final String LINK_ADD_PATH = "audio/sfx/linkAdd.ogg";
    public static final String HINT_PATH = "audio/sfx/hint.ogg";
    public static final String HULI_PATH = "audio/sfx/huli.ogg";
    public static final String HINTTX_PATH = "ixvoNia/hint/dengpao.skel";
    public static final String SHUFFLETX_PATH = "ixvoNia/shuffle/annius.skel";
    public static final String EXTRA_WORD_PATH = "ixvoNia/extraword/extraword.skel";
    public static final String WENZI_PATH = "ixvoNia/wenzi/startx.json";
    public static final String FANGKUAI_PATH = "ixvoNia/fangkuai/startx.json";
    public static final String BOX_PATH = "ixvoNia/box/box.json";
    public static final String MAIN_BGM_PATH = "audio/music/play_bgm.ogg";
    public static final String LINK_RIGHT_PATH = "audio/sfx/link_right.ogg";
    public static final String LINK_WRONG_PATH = "audio/sfx/link_wrong.ogg";

    public static final String BG_PATH = "ixvoNia/bg/bg.json";
    public static final String SHUZI_PATH = "ixvoNia/shuzi/shuzi.skel";
    public static final String BLACK_PATH = "ixvoNia/black/black.skel";
    public static final String LOAD_PATH = "ixvoNia/load/loading.skel";

    //audio
    public static final String MENU_BGM_PATH = "audio/music/menu_bgm.ogg";

    public static final String GIFTBOX_PATH = "ixvoNia/giftbox/giftbox.json";
    public static final String FREEGIFT_PATH = "ixvoNia/freegift/freegift.json";

    public static final String FANGYE_PATH = "audio/sfx/fangye.ogg";
    public static final String LETTER_OUT_PATH = "audio/sfx/letterout.ogg";

    public static final String S_SPINNGING_PATH = "audio/sfx/s_spinning.ogg";
    public static final String S_SPIN_PATH = "audio/sfx/s_spin.ogg";
    /**
     * These two file names contain a space, and asset lookup needs the name exactly as written.
     */
    public static final String DAILYCHALLENGE_BGM_PATH = "audio/music/daily challenge.ogg";
    public static final String FINDMODE_BGM_PATH = "audio/music/find mode.ogg";
    public static final String DAILYCHALLENGE_PATH = "dailyChallenge/dailyChallenge.atlas";
    public static final String DAILYJIESUAN_PATH = "dailyData/dailyJiesuan.atlas";

    public static final String DOWNLOADJIANTOU_PATH = "ixvoNia/downloadJiantou/jiantou.json";
    /**
     * DOWNLOAD2_PATH names this same file.
     */
    public static final String DOWNLOADTEXIAO_PATH = "ixvoNia/downloadTexiao/startx.json";
    public static final String OPEN_BOX_PATH = "audio/sfx/open_box.ogg";
    public static final String LUCKYWHEEL_PATH ="audio/sfx/luckywheel.ogg";
    public static final String DAILYBONUS_SPIN_PATH = "ixvoNia/dailyBonusSpin/spin.json";
    public static final String REMOVE_ADS_PATH = "ixvoNia/removeAds/guanggao.json";

    public static final String JIESUAN_PATH = "ixvoNia/jiesuan/jiesuan.json";
    public static final String STARTX_PATH = "ixvoNia/startx/startx.json";
    public static final String XINGHUA_PATH = "ixvoNia/xinghua/boom.json";
    /**
     * Uses the .skel file in the same folder whose .json file is DOWNLOADJIANTOU_PATH.
     */
    public static final String DOWNLOAD1_PATH="ixvoNia/downloadJiantou/jiantou.skel";
    public static final String DOWNLOAD2_PATH="ixvoNia/downloadTexiao/startx.json";
    /**
     * Screen ids in this class are 0 to 4, 6 and 7, and 8 to 11, with no value repeated, so a new
     * screen needs an id not already taken.
     */
    public static final int DAILYGAME_SCREEN = 6;
    public static final int DAILYJIESUAN_SCREEN = 7;
    public static final String JIANTOU_PATH = "ixvoNia/jiantou/jiantou.skel";
    public static final String QIANDAO_PATH = "ixvoNia/qiandao/qiandao.skel";
    public static final String TEMAI_PATH = "ixvoNia/temai/temai.skel";
    public static final String BONUSGUANG_PATH = "ixvoNia/bonusGuang/guang.skel";
    public static final String BUBBLE_RIGHT_PATH = "audio/sfx/bubble_right.ogg";
    public static final String HIHOP_PATH = "ixvoNia/hihop/juesenew.json";
    public static final String DENGLU_PATH = "ixvoNia/denglu/main.json";
    public static final String UPDATE_PATH = "ixvoNia/update/update.skel";
    public static final String RATEUS_PATH = "ixvoNia/rateUs/rateus.skel";

    public static final String JIESUANTX_PATH="ixvoNia/jiesuantx/jiesuantx.skel";
    public static final String EFFECT_XINGXING_PATH = "particleEffect/xingxing/xingxing.p";
    public static final String SHUFFLE_PATH = "audio/sfx/shuffle.ogg";
    public static final String FACEBOOK_PATH = "ixvoNia/facebook/facebook.skel";
    public static final String DAILYBONUS_DENGPAO_PATH = "ixvoNia/dailyBonusDengpao/dengpao.json";
    public static final String DAILYBONUS_FIRE_PATH = "ixvoNia/dailyBonusFire/fire.skel";
    public static final String LUCKYWHEEL_WIN_PATH = "audio/sfx/luckywheel_win.ogg";

    public static final String PIFUKUANG_PATH = "ixvoNia/pifukuang/pifu_kuang.skel";
    /**
     * the classical game screen
     */
    public static final int MAIN_SCREEN  = 0;
    public static final int GAMEPLAY_SCREEN  = 1;
    public static final int LEVEL_SCREEN  = 2;
    public static final int DAILYCHALLENGE_SCREEN  = 3;
    public static final int LOAD_SCREEN  = 4;

    /**
     * Fourteen rewards made of the same seven values written twice, so entries i and i+7 match;
     * index 6 and index 13 hold the largest amount, 300.
     */
    public static final int[] DAILY_REWARD = {100, 120, 150, 160, 150, 180, 300,100,120,150,160,150,180,300};

    /**
     * Each POSITION_X_n and POSITION_Y_n pair holds n coordinates matched by index, so item i sits
     * at (X[i], Y[i]) and both arrays of a pair must keep the same length; with three items, item
     * 0 is at (237, 315) above items 1 and 2 at (145, 183) and (329, 183).
     */
    public static final float[] POSITION_X_3 = {237,145,329};
    public static final float[] POSITION_Y_3 = {315,183,183};

    /**
     * The four points form a diamond: top (238, 323), left (127, 216), bottom (238, 108), right
     * (348, 216).
     */
    public static final float[] POSITION_X_4 = {238,127,238,348};
    public static final float[] POSITION_Y_4 = {323,216,108,216};

    /**
     * The order runs from lower left (180, 122) through left, top and right to lower right (296,
     * 122).
     */
    public static final float[] POSITION_X_5 = {180,131,238,345,296};
    public static final float[] POSITION_Y_5 = {122,238,327,238,122};

    /**
     * The six- and seven-item layouts start at the top and go round through the left side first,
     * unlike the five-item layout.
     */
    public static final float[] POSITION_X_6 = {238,137,137,238,340,340};
    public static final float[] POSITION_Y_6 = {332,265,162,96,161,265};

    public static final float[] POSITION_X_7 = {238,144,115,194,289,363,335};
    public static final float[] POSITION_Y_7 = {335,282,185,102,102,185,282};

    /**
     * The two arrays are read together, entry i of one with entry i of the other, e.g. 3 with 15
     * at index 0 and 10 with 200 at index 3; both have five entries.
     */
    public static final int[] EXTRAWORDS_COUNT = {3,5,10,10,10};
    public static final int[] EXTRAWORDS_VALUE = {15,20,25,200,200};

    /**
     * The daily version gives the same pair at every index, 10 with 20.
     */
    public static final int[] DAILYEXTRAWORDS_COUNT = {10,10,10,10,10};
    public static final int[] DAILYEXTRAWORDS_VALUE = {20,20,20,20,20};

    /**
     * the story game screen
     */
    public static final int STORYBATHROOM_SCREEN  = 8;
    public static final int STORYWILD_SCREEN  = 9;
    public static final int STORYCLASSROOM_SCREEN  = 10;
    public static final int STORYJIESUAN_SCREEN  = 11;

    public static final String STORYBATHROOM_PATH = "storyData/bathroom/bathroom.atlas";
    public static final String STORYBATHROOMWINDOW_PATH = "storyData/bathroom/window.json";
    public static final String STORYBATHROOMJUESE_PATH = "storyData/bathroom/juese.json";
    public static final String STORYBATHROOMWATER_PATH = "storyData/bathroom/water.json";
    public static final String WILDJSON_PATH = "storyData/wild/outside.json";
    public static final String WILDATLA_PATH = "storyData/wild/wild.atlas";
    public static final String WILDXINGXING_PATH = "storyData/wild/monkey.json";
    public static final String WILDXINGXINGATLAS_PATH = "storyData/wild/monkey.atlas";

    public static final String STORYFONT_PATH = "font/storyhel_27.fnt";
    public static final String STORYJIESUAN_PATH = "storyData/storyJiesuan.atlas";
    public static final String STORYGOLDFONT36_PATH = "font/heljs_36.fnt";
    public static final String STORYBANFONT18_PATH = "font/heljs_18.fnt";

    /**
     * Six amounts in ascending order, from 500 at index 0 to 35000 at index 5.
     */
    public static final int[] SHOP_COIN = {500,1300,3000,6500,17000,35000};

    /**
     * Each THEME_*_PATH array has five entries in the same order. Index 0 lies under
     * ixvoNia/theme/classical and indexes 1 to 4 lie under data/theme1 to data/theme4, so one
     * theme index selects matching files from all five arrays.
     */
    public static final String[] THEME_SHUFFLE_PATH = {"ixvoNia/theme/classical/shuffle/annius.json", "data/theme1/theme1IxvoNia/winter/shuffle/annius.json", "data/theme2/theme2IxvoNia/halloween/shuffle/annius.json", "data/theme3/theme3IxvoNia/lanse/shuffle/annius.json", "data/theme4/theme4IxvoNia/valentine/shuffle/annius.json"};
    public static final String[] THEME_HINT_PATH = {"ixvoNia/theme/classical/hint/dengpao.json", "data/theme1/theme1IxvoNia/winter/hint/dengpao.json", "data/theme2/theme2IxvoNia/halloween/hint/dengpao.json", "data/theme3/theme3IxvoNia/lanse/hint/dengpao.json", "data/theme4/theme4IxvoNia/valentine/hint/dengpao.json"};
    public static final String[] THEME_JIESUAN_PATH = {"ixvoNia/theme/classical/jiesuan/jiesuannew.json", "data/theme1/theme1IxvoNia/winter/jiesuan/jiesuannew.json", "data/theme2/theme2IxvoNia/halloween/jiesuan/jiesuannew.json", "data/theme3/theme3IxvoNia/lanse/jiesuan/jiesuannew.json", "data/theme4/theme4IxvoNia/valentine/jiesuan/jiesuannew.json"};
    public static final String[] THEME_EXTEAWORD_PATH = {"ixvoNia/theme/classical/extraword/extraword.json", "data/theme1/theme1IxvoNia/winter/extraword/extraword.json", "data/theme2/theme2IxvoNia/halloween/extraword/extraword.json", "data/theme3/theme3IxvoNia/lanse/extraword/extraword.json", "data/theme4/theme4IxvoNia/valentine/extraword/extraword.json"};
    public static final String[] THEME_ASK_FRIENDS_PATH = {"ixvoNia/theme/classical/askFriends/askriends.json", "data/theme1/theme1IxvoNia/winter/askFriends/askriends.json", "data/theme2/theme2IxvoNia/halloween/askFriends/askriends.json", "data/theme3/theme3IxvoNia/lanse/askFriends/askriends.json", "data/theme4/theme4IxvoNia/valentine/askFriends/askriends.json"};

    public static final String WINTER_SHUFFLE_PATH = "ixvoNia/winter/shuffle/annius.skel";
    public static final String WINTER_EXTRAWORD_PATH = "ixvoNia/winter/extraword/extraword.skel";
    public static final String WINTER_HINT_PATH = "ixvoNia/winter/hint/dengpao.skel";
    public static final String WINTER_JIESUAN_PATH = "ixvoNia/winter/jiesuan/jiesuannew.skel";
    public static final String WINTERGAMEOVER_PATH = "data/theme1/theme1IxvoNia/winter/winterGameover/youwillget.skel";

    public static final String CLASSICAL_SHUFFLE_PATH = "ixvoNia/classical/shuffle/annius.skel";
    public static final String CLASSICAL_EXTRAWORD_PATH = "ixvoNia/classical/extraword/extraword.skel";
    public static final String CLASSICAL_HINT_PATH = "ixvoNia/classical/hint/dengpao.skel";
    /**
     * This path ends in .json while the other CLASSICAL_* paths end in .skel, so whatever loads it
     * must accept the .json format.
     */
    public static final String CLASSICAL_JIESUAN_PATH = "ixvoNia/classical/jiesuan/jiesuannew.json";

}
