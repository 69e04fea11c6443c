/*
 * Fills public static TextureRegion fields and arrays from the TextureAtlas passed to loadRegions,
 * so other code can read these images straight from the class. Every field stays null until
 * loadRegions runs. The regions point into the caller's atlas, which keeps ownership of the
 * textures. Each field is a lookup by name, and findRegion returns null for a name the atlas
 * lacks, so a missing entry leaves that field or slot null instead of failing.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class LevelRegions {

    public static TextureRegion letter1Frames[],upperLetterFrames[],lowerLetterFrames[];
    public static TextureRegion coinFrames[],levelFrames[];
    public static TextureRegion pause;
    public static TextureRegion levelText;
    public static TextureRegion coinJia;
    public static TextureRegion yulanKuang;
    public static TextureRegion hintValue;
    public static TextureRegion coinDi,dailyPauseDi;
    public static TextureRegion feedbackButton;
    public static TextureRegion rewardCoin,maxGridCell,maxGridBack,di;
    public static TextureRegion bu,gezibu,qiu1,qiu2,wazi,daily,xianshikuang;
    public static TextureRegion yulanFrames[],jiangbing,zhuobu;
    public static TextureRegion frame;
    public static TextureRegion keke,qiaokeli;
    public static TextureRegion maxGrid,levelDi,labelDi;


    public static void loadRegions(TextureAtlas atlas){

        levelDi = atlas.findRegion("levelDi");
        xianshikuang = atlas.findRegion("xianshikuang");
        dailyPauseDi = atlas.findRegion("dailyPauseDi");
        daily = atlas.findRegion("daily");
        frame = atlas.findRegion("kuang");
        di = atlas.findRegion("di");
        maxGridBack = atlas.findRegion("maxGezi");
        maxGridCell = atlas.findRegion("maxGezi");

        rewardCoin = atlas.findRegion("jiangliCoin");

        // Each of the three letter arrays has one slot per letter of the alphabet, and the loop
        // below fills the slots in alphabetical order.
        upperLetterFrames = new TextureRegion[26];
        lowerLetterFrames = new TextureRegion[26];
        letter1Frames = new TextureRegion[26];

        for(int index=0;index<26;++index){

            // The region names come from char arithmetic on the index: upper frames use the single
            // capital, lower frames use the lowercase letter doubled, and letter1 frames use the
            // lowercase letter followed by "1". For index 2 that gives "C", "cc" and "c1".
            upperLetterFrames[index] = atlas.findRegion(""+((char)('A'+index)));
            lowerLetterFrames[index] = atlas.findRegion(""+((char)('a'+index))+((char)('a'+index)));
            letter1Frames[index] = atlas.findRegion(""+((char)('a'+index))+"1");
        }

        // coinFrames has one more slot than levelFrames, so the shared loop fills indices 0 to 10
        // of both ("coin0" to "coin10", "level0" to "level10"), and coin11 is looked up on its own
        // after the loop.
        coinFrames = new TextureRegion[12];
        levelFrames = new TextureRegion[11];
        for(int index = 0;index<11;++index){
            coinFrames[index] = atlas.findRegion("coin"+index);
            levelFrames[index] = atlas.findRegion("level"+index);
        }
        coinFrames[11] = atlas.findRegion("coin11");

        pause = atlas.findRegion("pause");
        coinJia = atlas.findRegion("coinJia");

        levelText = atlas.findRegion("LEVEL");

        yulanKuang = atlas.findRegion("yulanKuang");
        hintValue = atlas.findRegion("hintValue");

        coinDi = atlas.findRegion("coinDi");
        feedbackButton = atlas.findRegion("feedbackButton");
        bu   = atlas.findRegion("bu");
        gezibu = atlas.findRegion("gezibu");
        jiangbing = atlas.findRegion("jiangbing");
        zhuobu  = atlas.findRegion("zhuobu");
        qiu1 = atlas.findRegion("qiu1");
        qiu2 = atlas.findRegion("qiu2");
        wazi = atlas.findRegion("wazi");

        // yulanFrames holds the four regions "yulan0" to "yulan3", in index order.
        yulanFrames = new TextureRegion[4];
        for(int index=0;index<4;++index){
            yulanFrames[index] = atlas.findRegion("yulan"+index);
        }

        maxGrid    = atlas.findRegion("maxGezi");
        labelDi    = atlas.findRegion("labelDi");
        keke       = atlas.findRegion("keke");
        qiaokeli   = atlas.findRegion("qiaokeli");

        zhuangshi  = atlas.findRegion("zhuangshi");
        zhuobu     =  atlas.findRegion("zhuobu");
        zuozhong   = atlas.findRegion("zuozhong");
        zuoshang  =  atlas.findRegion("zuoshang");
        zhongshang =    atlas.findRegion("zhongshang");
        youzhong   =    atlas.findRegion("youzhong");
        youxia    =      atlas.findRegion("youxia");
        youshang  =     atlas.findRegion("youshang");
        budai    =      atlas.findRegion("budai");

    }

    /**
     * These fields are declared after loadRegions, but as static members of the same class they
     * are still assigned by it.
     */
    public static TextureRegion zuoshang,zhongshang,youshang,zuozhong,youzhong,budai,zhuangshi,youxia;



}
