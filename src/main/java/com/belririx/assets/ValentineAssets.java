/*
 * Fills static fields with texture regions from one atlas in a single load call, including letter
 * and digit arrays that are indexed by letter or number. Lookups are by name, so a missing name
 * leaves a null field or slot rather than failing during load.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ValentineAssets {
    public static void load(TextureAtlas atlas){
        levelDiRegion = atlas.findRegion("levelDi");
        xianshikuangRegion = atlas.findRegion("xianshikuang");
        dailyPauseDiRegion = atlas.findRegion("dailyPauseDi");
        dailyRegion = atlas.findRegion("daily");
        kuangRegion = atlas.findRegion("kuang");
        diRegion = atlas.findRegion("di");
        // maxGeziRegion, jiangliGeziRegion and, further down, toumingGeziRegion all look up
        // "maxGezi". findRegion returns the atlas's stored region, so the three fields point to
        // one object, and a flip or setRegion on one changes the others.
        maxGeziRegion = atlas.findRegion("maxGezi");
        jiangliGeziRegion = atlas.findRegion("maxGezi");
        jiangliCoinRegion = atlas.findRegion("jiangliCoin");
        letterTextureRegion = new TextureRegion[26];
        yulanLetterRegions = new TextureRegion[26];
        guoLetterRegions = new TextureRegion[26];
        // Index i maps to a letter by character code: 65 + i gives 'A' to 'Z', and 97 + i gives
        // 'a' to 'z'. For i = 2 the three arrays get "C", "cc" and "c1", so a letter's index is ch
        // - 'A' for upper case or ch - 'a' for lower case.
        for (int i = 0; i < 26; ++ i){
            letterTextureRegion[i] = atlas.findRegion(""+(char) (i+65));
            yulanLetterRegions[i] = atlas.findRegion((char)(97+i)+""+(char)(97+i));
            guoLetterRegions[i] = atlas.findRegion((char) (97+i)+"1");
        }
        // coinNumber has one more slot than levelNumber. The shared loop fills indices 0 to 10 of
        // both ("coin0" to "coin10" and "level0" to "level10"), and "coin11" is assigned
        // separately after it.
        coinNumber = new TextureRegion[12];
        levelNumber = new TextureRegion[11];
        for (int i = 0; i < 11; ++ i){
            coinNumber[i] = atlas.findRegion("coin"+i);
            levelNumber[i] = atlas.findRegion("level"+i);
        }
        coinNumber[11] = atlas.findRegion("coin11");
        pauseRegion = atlas.findRegion("pause");
        coinJiaRegion = atlas.findRegion("coinJia");
        levelRegion = atlas.findRegion("LEVEL");
        yulanKuangRegion = atlas.findRegion("yulanKuang");
        hintValueRegion = atlas.findRegion("hintValue");
        coinDiRegion = atlas.findRegion("coinDi");
        feedbackButtonRegion = atlas.findRegion("feedbackButton");
        bu = atlas.findRegion("bu");
        gezibu= atlas.findRegion("gezibu");;
        jiangbing = atlas.findRegion("jiangbing");
        zhuobu = atlas.findRegion("zhuobu");
        qiu1 = atlas.findRegion("qiu1");
        qiu2 = atlas.findRegion("qiu2");
        wazi = atlas.findRegion("wazi");
        // Four regions, "yulan0" to "yulan3".
        yulanRegion=new TextureRegion[4];
        for (int i = 0; i < 4; ++ i){
            yulanRegion[i] = atlas.findRegion("yulan"+i);
        }
        toumingGeziRegion = atlas.findRegion("maxGezi");

        labelDiRegion = atlas.findRegion("labelDi");
        budai = atlas.findRegion("budai");
        keke = atlas.findRegion("keke");
        qiaokeli = atlas.findRegion("qiaokeli");
        youshang = atlas.findRegion("youshang");
        youxia = atlas.findRegion("youxia");
        youzhong = atlas.findRegion("youzhong");
        zhongshang = atlas.findRegion("zhongshang");
        zhuangshi = atlas.findRegion("zhuangshi");
        zhuobu = atlas.findRegion("zhuobu");
        zuoshang = atlas.findRegion("zuoshang");
        zuozhong = atlas.findRegion("zuozhong");
    }

    public static TextureRegion zuozhong;

    public static TextureRegion zuoshang;

    public static TextureRegion zhuobu;

    public static TextureRegion zhuangshi;
    public static TextureRegion zhongshang;
    public static TextureRegion youzhong;
    public static TextureRegion youxia;
    public static TextureRegion youshang;
    public static TextureRegion qiaokeli;
    public static TextureRegion budai;
    public static TextureRegion keke;
    public static TextureRegion labelDiRegion;

    public static TextureRegion kuangRegion;

    public static TextureRegion toumingGeziRegion;

    public static TextureRegion[] yulanRegion;

    public static TextureRegion wazi;

    public static TextureRegion gezibu;

    public static TextureRegion qiu2;

    public static TextureRegion qiu1;

    public static TextureRegion bu;

    public static TextureRegion xianshikuangRegion;

    public static TextureRegion feedbackButtonRegion;

    public static TextureRegion jiangliCoinRegion;
    public static TextureRegion jiangliGeziRegion;

    public static TextureRegion levelDiRegion;

    public static TextureRegion coinDiRegion;

    public static TextureRegion dailyPauseDiRegion;

    public static TextureRegion coinJiaRegion;

    public static TextureRegion pauseRegion;

    public static TextureRegion levelRegion;

    public static TextureRegion maxGeziRegion;
    public static TextureRegion diRegion;

    public static TextureRegion dailyRegion;

    public static TextureRegion jiangbing;

    public static TextureRegion hintValueRegion;

    /**
     * Index 0 is region "A" and index 25 is "Z".
     */
    public static TextureRegion[] letterTextureRegion;

    public static TextureRegion[] yulanLetterRegions;

    public static TextureRegion[] guoLetterRegions;

    /** 关卡数字**/
    public static TextureRegion[] levelNumber;

    /**
     * Twelve entries, "coin0" to "coin11", while levelNumber has eleven, "level0" to "level10".
     */
    public static TextureRegion[] coinNumber;

    public static TextureRegion yulanKuangRegion;
}
