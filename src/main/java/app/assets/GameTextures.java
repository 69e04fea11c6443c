/*
 * Holds the texture regions used during play as public static fields, which any code in the
 * program can read. loadRegions is the only writer: it looks up each region by name in the atlas
 * it is given and stores the result. Every field stays null until that call runs, and a later call
 * replaces every reference and array. Single regions and indexed families (letters, coins, levels,
 * previews) are filled the same way, with one findRegion call per entry.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class GameTextures {

    public static TextureRegion timerFrame;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion dailyPauseBg;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion daily;

    /**
     * Must run before any field here is read. TextureAtlas.findRegion returns null for a name the
     * atlas lacks, so a missing or misspelled name leaves that field or array slot null without
     * any error here; the problem shows up only when the region is drawn. Each array is created
     * anew on every call, so references to the old arrays held elsewhere stop seeing updates.
     */
    public static void loadRegions(TextureAtlas textureAtlas) {
        levelBg = textureAtlas.findRegion("levelDi");
        timerFrame = textureAtlas.findRegion("xianshikuang");
        dailyPauseBg = textureAtlas.findRegion("dailyPauseDi");
        daily = textureAtlas.findRegion("daily");
        frame = textureAtlas.findRegion("kuang");
        bg = textureAtlas.findRegion("di");
        maxGrid = textureAtlas.findRegion("maxGezi");
        rewardGrid = textureAtlas.findRegion("jiangliGezi");
        rewardCoin = textureAtlas.findRegion("jiangliCoin");

        // All three arrays are indexed by letter position, 0 for A through 25 for Z.
        upperLetters = new TextureRegion[26];
        doubleLetters = new TextureRegion[26];
        lowerLetterOnes = new TextureRegion[26];
        // 65 is 'A', 97 is 'a'
        for (int i = 0; i < 26; i++) {
            // The char cast plus the leading empty string yields a one-letter name: i = 2 gives
            // 67, 'C', and looks up "C".
            upperLetters[i] = textureAtlas.findRegion("" + ((char) (i + 65)));
            char c = ((char) (i + 97));
            // The leading empty string makes this string concatenation. Without it, c + c would
            // add the two chars as ints, so for i = 0 it would give 97 + 97 = 194 instead of the
            // name "aa".
            doubleLetters[i] = textureAtlas.findRegion("" + c + c);
            // Here the literal on the right already forces concatenation, so i = 25 looks up "z1".
            lowerLetterOnes[i] = textureAtlas.findRegion(c + "1");
        }

        // coins has 12 slots but the loop below fills only 0 to 10; slot 11 is set after the loop,
        // while levels has exactly 11 slots.
        coins = new TextureRegion[12];
        levels = new TextureRegion[11];
        for (int i = 0; i < 11; i++) {
            coins[i] = textureAtlas.findRegion("coin" + i);
            levels[i] = textureAtlas.findRegion("level" + i);
        }
        // Fills the last coin slot, so coins covers the names coin0 through coin11.
        coins[11] = textureAtlas.findRegion("coin11");
        pause = textureAtlas.findRegion("pause");
        addCoin = textureAtlas.findRegion("coinJia");
        levelLabel = textureAtlas.findRegion("LEVEL");
        previewFrame = textureAtlas.findRegion("yulanKuang");
        hintValue = textureAtlas.findRegion("hintValue");
        coinBg = textureAtlas.findRegion("coinDi");
        feedbackButton = textureAtlas.findRegion("feedbackButton");
        step = textureAtlas.findRegion("bu");
        gridStep = textureAtlas.findRegion("gezibu");
        fruit = textureAtlas.findRegion("guo");
        cookie = textureAtlas.findRegion("jiangbing");
        table = textureAtlas.findRegion("zhuobu");
        ball1 = textureAtlas.findRegion("qiu1");
        sock = textureAtlas.findRegion("qiu2");
        sock2 = textureAtlas.findRegion("wazi");
        // previews covers the names yulan0 through yulan3.
        previews = new TextureRegion[4];
        for(int i=0;i<4;i++){
            previews[i] = textureAtlas.findRegion("yulan"+i);
        }
        transparentGrid = textureAtlas.findRegion("toumingGezi");
        pumpkin = textureAtlas.findRegion("nangua");
        soup = textureAtlas.findRegion("tang");
        rightWind = textureAtlas.findRegion("youfeng");
        leftWind = textureAtlas.findRegion("zuofeng");
        rightSilk = textureAtlas.findRegion("yousi");
        leftSilk = textureAtlas.findRegion("zuosi");
    }

    /**
     * The fields from here down are declared after loadRegions, but as statics they can still be
     * assigned by it; the shown code writes them only there.
     */
    public static com.badlogic.gdx.graphics.g2d.TextureRegion levelBg;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion pause;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion levelLabel;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion previewFrame;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion hintValue;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] coins;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] levels;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion frame;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion coinBg;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion feedbackButton;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion step;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion gridStep;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion fruit;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion cookie;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion table;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion ball1;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion sock;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion sock2;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] previews;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion bg;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion transparentGrid;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion maxGrid;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion rewardGrid;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion rewardCoin;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] upperLetters;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] doubleLetters;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion[] lowerLetterOnes;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion addCoin;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion pumpkin;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion soup;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion rightWind;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion leftWind;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion rightSilk;
    public static com.badlogic.gdx.graphics.g2d.TextureRegion leftSilk;
}
