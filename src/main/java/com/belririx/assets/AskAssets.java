/*
 * Holds the ask screen's texture regions as static fields that load fills from one atlas; they
 * stay null until load runs, and findRegion gives null for any name the atlas lacks.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/*ask界面图片*/
public class AskAssets{

    public static TextureRegion buttonRegion;
    public static TextureRegion guangRegion;
    public static TextureRegion[] levelRegions;//所有等级的图片
    public static TextureRegion dailyRegion;//每日挑战图标图片
    public static TextureRegion dailyJindu0Region;//每日挑战进度条

    public static TextureRegion[] letterTextureRegion;
    public static TextureRegion levelRegion;
    public static TextureRegion diRegion;


    public static TextureRegion WoodRegion;
    public static TextureRegion toumingGeziRegion;

    public static TextureRegion jiangliCoinRegion;
    public static TextureRegion jiangliGeziRegion;


    /**
     * Call after the atlas is loaded; calling again replaces every field with regions from the
     * atlas passed in.
     */
    public static void load(TextureAtlas textureAtlas){


        buttonRegion = textureAtlas.findRegion("button");
        guangRegion = textureAtlas.findRegion("guang");

        // Eleven level images, named level0 to level10.
        levelRegions = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            levelRegions[i] = textureAtlas.findRegion("level" + i);
        }
        dailyRegion = textureAtlas.findRegion("daily");
        dailyJindu0Region=textureAtlas.findRegion("dailyJindu0");
        letterTextureRegion = new TextureRegion[26];
        for (int i = 0; i < letterTextureRegion.length; i++) {
            // Casting 65 + i gives the capitals A to Z, so index 0 holds the region named "A" and
            // index 25 the one named "Z".
            String letter = "" + (char) (i + 65);
            letterTextureRegion[i] = textureAtlas.findRegion(letter);
        }

        levelRegion = textureAtlas.findRegion("LEVEL");
        diRegion = textureAtlas.findRegion("di");


        WoodRegion = textureAtlas.findRegion("Wood");
        toumingGeziRegion = textureAtlas.findRegion("toumingGezi");

        jiangliCoinRegion = textureAtlas.findRegion("jiangliCoin");
        jiangliGeziRegion = textureAtlas.findRegion("jiangliGezi");


    }
}
