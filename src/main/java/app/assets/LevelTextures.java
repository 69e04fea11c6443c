/*
 * Holds the texture regions for the level screens as public static fields, filled in one pass by
 * loadRegions from the atlas it is given. Many of the names it looks up are the same ones
 * GameTextures and MenuTextures use. Each class stores its own references, though, so which image
 * a field shows depends on the atlas passed to that class's own loader. Every field is null until
 * loadRegions has run.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class LevelTextures {

    public static com.badlogic.gdx.graphics.g2d.TextureRegion pause;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion levelLabel;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion hintValue;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] coins;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] levels;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion frame;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion timerFrame;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion coinBg;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion bg0;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion bg;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion wood;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion uiBg;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion qualityFrame;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion blueBg;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion transparentGrid;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] previews;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion previewFrame;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion dailyPauseBg;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] doubleLetters;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] upperLetters;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion addCoin;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion maxGrid;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion rewardGrid;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion rewardCoin;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] levelIcons;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion labelBg;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion daily;

    /**
     * Call this before any code reads these fields. findRegion returns null for an absent name, so
     * a missing region surfaces only when it is drawn. A repeat call builds new arrays and
     * overwrites every reference.
     */
    public static void loadRegions(TextureAtlas textureAtlas) {
        // Slots 0 to 10 map to the names level0 to level10.
        levels = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            levels[i] = textureAtlas.findRegion("level"+i);
        }
        coinBg = textureAtlas.findRegion("coinDi");
        timerFrame = textureAtlas.findRegion("xianshikuang");
        qualityFrame = textureAtlas.findRegion("pinzhuankuang");
        dailyPauseBg = textureAtlas.findRegion("dailyPauseDi");
        blueBg = textureAtlas.findRegion("lanseDi");

        // One preview per name, yulan0 to yulan3.
        previews = new TextureRegion[4];
        for(int i=0;i<4;i++){
            previews[i] = textureAtlas.findRegion("yulan"+i);
        }
        previewFrame = textureAtlas.findRegion("yulanKuang");
        addCoin = textureAtlas.findRegion("coinJia");

        uiBg = textureAtlas.findRegion("uiDi");
        wood = textureAtlas.findRegion("Wood");
        frame = textureAtlas.findRegion("kuang");
        bg = textureAtlas.findRegion("di");
        bg0 = textureAtlas.findRegion("di0");
        transparentGrid = textureAtlas.findRegion("toumingGezi");

        maxGrid = textureAtlas.findRegion("maxGezi");
        rewardGrid = textureAtlas.findRegion("jiangliGezi");
        rewardCoin = textureAtlas.findRegion("jiangliCoin");

        upperLetters = new TextureRegion[26];
        doubleLetters = new TextureRegion[26];
        // 65 is 'A', 97 is 'a'
        for (int i = 0; i < 26; i++) {
            // i = 0 gives 65, 'A', so the name looked up is "A"; i = 25 gives "Z".
            upperLetters[i] = textureAtlas.findRegion("" + ((char) (i + 65)));
            char c = ((char) (i + 97));
            // The leading empty string keeps this a string join, so i = 1 looks up "bb" rather
            // than the int sum 98 + 98.
            doubleLetters[i] = textureAtlas.findRegion("" + c + c);
        }

        // Here coins has 11 slots, coin0 to coin10, with no coin11 entry.
        coins = new TextureRegion[11];
        levelIcons = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            coins[i] = textureAtlas.findRegion("coin" + i);
            // levelIcons is filled from the same level0 to level10 names as levels above, so both
            // arrays hold the regions the atlas returns for those names.
            levelIcons[i] = textureAtlas.findRegion("level" + i);
        }
        pause = textureAtlas.findRegion("pause");
        addCoin = textureAtlas.findRegion("coinJia");
        labelBg = textureAtlas.findRegion("labelDi");
        levelLabel = textureAtlas.findRegion("LEVEL");
        hintValue = textureAtlas.findRegion("hintValue");
        daily = textureAtlas.findRegion("daily");
    }
}
