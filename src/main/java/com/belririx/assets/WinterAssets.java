/*
 * Static holder for one theme's interface regions, all looked up by name in a single atlas: letter
 * tiles in three styles, digit strips for coin and level numbers, and assorted frames, buttons and
 * backgrounds. load must run before any field is read, and each call builds new arrays and
 * overwrites every field it sets. Callers index the letter arrays by alphabet position, with 0 for
 * A. They index the number arrays by digit value, and the arrays hold extra slots past 9.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class WinterAssets {

    /**
     * Each letter array has 26 slots, index 0 for A through 25 for Z, one per letter.
     */
    public static TextureRegion guoLetterRegions[],letterTextureRegion[],yulanLetterRegions[];
    /**
     * Slot i holds the region named "coin"+i or "level"+i, so slot 10 reads "coin10" or "level10",
     * not a pair of digits.
     */
    public static TextureRegion coinNumber[],levelNumber[];
    public static TextureRegion pause;
    public static TextureRegion levelRegion;
    public static TextureRegion coinJia;
    public static TextureRegion yulanKuangRegion;
    public static TextureRegion hintValue;
    public static TextureRegion coinDi,dailyPauseDi;
    public static TextureRegion feedbackButtonRegion;
    public static TextureRegion jiangliCoinRegion,jiangliGeziRegion,jiangliGezi2Region,toumingGeziRegion,toumingGezi2Region,maxGeziRegion,diRegion;
    public static TextureRegion bu,gezibu,qiu1,qiu2,wazi,pinzhuankuangRegion,daily,xianshikuangRegion;
    public static TextureRegion yulanRegion[],jiangbing,muzhuo;
    public static TextureRegion kuangRegion,labelDiRegion;


    /**
     * Fills every static field from the given atlas, using the same letter, coin and level naming
     * rules as ValentineAssets. A name the atlas lacks leaves its field null.
     */
    public static void load(TextureAtlas atlas){

        levelDiRegion = atlas.findRegion("levelDi");
        xianshikuangRegion = atlas.findRegion("xianshikuang");
        dailyPauseDi = atlas.findRegion("dailyPauseDi");
        daily = atlas.findRegion("daily");
        kuangRegion = atlas.findRegion("kuang");
        diRegion = atlas.findRegion("di");
        maxGeziRegion = atlas.findRegion("maxGezi");

        jiangliGeziRegion = atlas.findRegion("jiangliGezi");
        jiangliCoinRegion = atlas.findRegion("jiangliCoin");

        letterTextureRegion = new TextureRegion[26];
        yulanLetterRegions = new TextureRegion[26];
        guoLetterRegions = new TextureRegion[26];

        // Upper-case names are one letter, so index 0 gives "A". Lower-case names double the
        // letter, so index 0 gives "aa". letter1 names add "1", so index 0 gives "a1".
        for(int index=0;index<26;++index){

            // For index 25 the three names are "Z", "zz" and "z1".
            letterTextureRegion[index] = atlas.findRegion(""+((char)('A'+index)));
            yulanLetterRegions[index] = atlas.findRegion(""+((char)('a'+index))+((char)('a'+index)));
            guoLetterRegions[index] = atlas.findRegion(""+((char)('a'+index))+"1");
        }

        // Only 0 to 10 are filled in the loop, so the twelfth coin frame is set on its own after
        // it.
        coinNumber = new TextureRegion[12];
        levelNumber = new TextureRegion[11];
        // Both arrays share one loop because their first 11 names follow the same pattern.
        // levelNumber has no twelfth slot.
        for(int index = 0;index<11;++index){
            coinNumber[index] = atlas.findRegion("coin"+index);
            levelNumber[index] = atlas.findRegion("level"+index);
        }
        coinNumber[11] = atlas.findRegion("coin11");

        pause = atlas.findRegion("pause");
        coinJia = atlas.findRegion("coinJia");

        // The name here is the upper-case word "LEVEL", which is separate from the single-letter
        // region "L" read in the letter loop.
        levelRegion = atlas.findRegion("LEVEL");

        yulanKuangRegion = atlas.findRegion("yulanKuang");
        hintValue = atlas.findRegion("hintValue");

        coinDi = atlas.findRegion("coinDi");
        feedbackButtonRegion = atlas.findRegion("feedbackButton");
        bu   = atlas.findRegion("bu");
        gezibu = atlas.findRegion("gezibu");
        // Field and region names differ here and on muzhuo: pinzhuankuangRegion reads "guo" and
        // muzhuo reads "zhuobu". Renaming a region in the atlas therefore means changing this
        // string, not the field.
        pinzhuankuangRegion  = atlas.findRegion("guo");
        jiangbing = atlas.findRegion("jiangbing");
        muzhuo  = atlas.findRegion("zhuobu");
        qiu1 = atlas.findRegion("qiu1");
        qiu2 = atlas.findRegion("qiu2");
        wazi = atlas.findRegion("wazi");

        // The four slots hold "yulan0" to "yulan3", so slot i matches the number in the region
        // name.
        yulanRegion = new TextureRegion[4];
        for(int index=0;index<4;++index){
            yulanRegion[index] = atlas.findRegion("yulan"+index);
        }
        toumingGeziRegion  = atlas.findRegion("toumingGezi");
        toumingGezi2Region = atlas.findRegion("toumingGezi2");
        jiangliGezi2Region = atlas.findRegion("jiangliGezi2");

    }

    /**
     * levelDiRegion is declared after load, which assigns it first.
     */
    public static TextureRegion levelDiRegion;
}
