package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class LevelPanelRegions {

    public static TextureRegion letter1Frames[],upperLetterFrames[],lowerLetterFrames[];
    public static TextureRegion coinFrames[],levelFrames[];
    public static TextureRegion pause;
    public static TextureRegion levelText;
    public static TextureRegion coinJia;
    public static TextureRegion yulanKuang;
    public static TextureRegion hintValue;
    public static TextureRegion coinDi,dailyPauseDi;
    public static TextureRegion feedbackButton;
    public static TextureRegion jiangliCoin,jiangliGezi,jiangliGezi2,toumingGezi,toumingGezi2,maxGrid,di;
    public static TextureRegion bu,gezibu,qiu1,qiu2,wazi,guo,daily,xianshikuang;
    public static TextureRegion yulanFrames[],jiangbing,zhuobu;
    public static TextureRegion frame;


    /**
     * Fills every static field from the given atlas, using the same letter, coin and level naming
     * rules as LevelRegions. A name the atlas lacks leaves its field null.
     */
    public static void loadRegions(TextureAtlas atlas){

        levelDi = atlas.findRegion("levelDi");
        xianshikuang = atlas.findRegion("xianshikuang");
        dailyPauseDi = atlas.findRegion("dailyPauseDi");
        daily = atlas.findRegion("daily");
        frame = atlas.findRegion("kuang");
        di = atlas.findRegion("di");
        maxGrid = atlas.findRegion("maxGezi");

        jiangliGezi = atlas.findRegion("jiangliGezi");
        jiangliCoin = atlas.findRegion("jiangliCoin");

        upperLetterFrames = new TextureRegion[26];
        lowerLetterFrames = new TextureRegion[26];
        letter1Frames = new TextureRegion[26];

        // Upper-case names are one letter, so index 0 gives "A". Lower-case names double the
        // letter, so index 0 gives "aa". letter1 names add "1", so index 0 gives "a1".
        for(int index=0;index<26;++index){

            upperLetterFrames[index] = atlas.findRegion(""+((char)('A'+index)));
            lowerLetterFrames[index] = atlas.findRegion(""+((char)('a'+index))+((char)('a'+index)));
            letter1Frames[index] = atlas.findRegion(""+((char)('a'+index))+"1");
        }

        // Only 0 to 10 are filled in the loop, so the twelfth coin frame is set on its own after
        // it.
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
        guo  = atlas.findRegion("guo");
        jiangbing = atlas.findRegion("jiangbing");
        zhuobu  = atlas.findRegion("zhuobu");
        qiu1 = atlas.findRegion("qiu1");
        qiu2 = atlas.findRegion("qiu2");
        wazi = atlas.findRegion("wazi");

        yulanFrames = new TextureRegion[4];
        for(int index=0;index<4;++index){
            yulanFrames[index] = atlas.findRegion("yulan"+index);
        }
        toumingGezi  = atlas.findRegion("toumingGezi");
        toumingGezi2 = atlas.findRegion("toumingGezi2");
        jiangliGezi2 = atlas.findRegion("jiangliGezi2");

    }

    /**
     * levelDi is declared after loadRegions, which assigns it first.
     */
    public static TextureRegion levelDi;
}
