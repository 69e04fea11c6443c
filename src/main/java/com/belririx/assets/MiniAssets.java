/*
 * Loads the mini-game's texture regions and bitmap fonts into public static fields, and loads
 * per-level regions on demand. load must run once the given atlas and the listed .fnt files are
 * loaded in Assets.instances.assetManager. lvLoad is then called with a level number to refill the
 * two fixed-size level arrays from that level's own atlas, which must also be loaded already. The
 * fonts come from the shared asset manager, so the same BitmapFont objects can also be held by
 * other asset classes.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.belririx.minigame.ActorXY;

public class MiniAssets {
    /**
     * AssetManager.get throws if a named font has not finished loading, so this call must come
     * after the manager has loaded every font path used here.
     */
    public static void load(TextureAtlas atlas){
        back = atlas.findRegion("back");
        backBtn =atlas.findRegion("backBtn");
        best = atlas.findRegion("best");
        scores = atlas.findRegion("scores");
        bg =  atlas.findRegion("bg");
        blkPro =atlas.findRegion("blkPro");
        redPro = atlas.findRegion("redPro");
        greenPro = atlas.findRegion("greenPro");
        dead = atlas.findRegion("dead");
        life = atlas.findRegion("life");
        gameTrue = atlas.findRegion("gameTrue");
        gameFalse = atlas.findRegion("gameFalse");
        gameOver = atlas.findRegion("gameOver");
        verticalBg = atlas.findRegion("verticalBg");
        continueBtn = atlas.findRegion("continueBtn");
        deadcontinue = atlas.findRegion("deadcontinue");;
        deadlife = atlas.findRegion("deadlife");
        deadscore = atlas.findRegion("deadscore");
        deadthanks = atlas.findRegion("deadthanks");
        pausebtn = atlas.findRegion("pausebtn");
        pauseback = atlas.findRegion("pauseback");
        pausecontinue = atlas.findRegion("pausecontinue");
        paused = atlas.findRegion("paused");
        jspanel = atlas.findRegion("jspanel");
        jspaneltext = atlas.findRegion("jspaneltext");
        jsrestart = atlas.findRegion("jsrestart");
        jsquit = atlas.findRegion("jsquit");
        jsgameover = atlas.findRegion("jsgameover");
        jsgold =atlas.findRegion("jsgold");

        hel_15Font = Assets.instances.assetManager.get("miniGame/font/hel_15.fnt", BitmapFont.class);
        // Linear filtering for both minification and magnification makes glyphs scaled away from
        // their native size render smooth rather than blocky. The filter is set on the font's
        // texture, so it affects every user of that font.
        hel_15Font.getRegion().getTexture().setFilter(  Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        hel_18Font = Assets.instances.assetManager.get("miniGame/font/hel_18.fnt", BitmapFont.class);
        hel_18Font.getRegion().getTexture().setFilter(  Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        hel_27Font = Assets.instances.assetManager.get("miniGame/font/hel_27.fnt", BitmapFont.class);
        hel_27Font.getRegion().getTexture().setFilter(  Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        hel_36Font = Assets.instances.assetManager.get("miniGame/font/hel_36.fnt", BitmapFont.class);
        hel_36Font.getRegion().getTexture().setFilter(  Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        hel_60Font = Assets.instances.assetManager.get("miniGame/font/hel_60.fnt", BitmapFont.class);
        hel_60Font.getRegion().getTexture().setFilter(  Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // These two fonts come from the top-level font folder and are the same files
        // StoryJiesuanAssets reads. The asset manager returns one object per path, so both classes
        // share these fonts and set the same filter on them.
        heljs_18Font = Assets.instances.assetManager.get("font/heljs_18.fnt", BitmapFont.class);
        heljs_18Font.getRegion().getTexture().setFilter(  Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        heljs_36Font = Assets.instances.assetManager.get("font/heljs_36.fnt", BitmapFont.class);
        heljs_36Font.getRegion().getTexture().setFilter(  Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * For lv = 3 the atlas path is "miniGame/lv/lv3.atlas". Slot 0 of lvRegion gets "bg". For each
     * of the ActorXY.lvv[lv].length entries, lvRegion slot i+1 gets region "i" and lvgRegion slot
     * i+1 gets "ig", so a level with 4 entries fills slots 1 to 4. Slots above that keep whatever
     * an earlier level stored, and lvgRegion[0] is never set here.
     */
    public static void lvLoad(int lv){
        String path = "miniGame/lv/lv"+lv+".atlas";
        TextureAtlas atlas  =Assets.instances.assetManager.get(path, TextureAtlas.class);
        lvRegion[0] = atlas.findRegion("bg");
        for (int i = 0; i < ActorXY.lvv[lv].length; ++ i) {
            lvRegion[i+1] = atlas.findRegion(i+"");
            lvgRegion[i+1] = atlas.findRegion(i+"g");
        }

    }

    public static TextureRegion jsgold;

    public static TextureRegion jsgameover;

    public static BitmapFont hel_15Font;
    public static BitmapFont hel_18Font;
    public static BitmapFont hel_27Font;
    public static BitmapFont hel_36Font;
    public static BitmapFont hel_60Font;

    public static BitmapFont heljs_18Font;
    public static BitmapFont heljs_36Font;


    public static TextureRegion jsquit;
    public static TextureRegion jsrestart;

    public static TextureRegion jspaneltext;
    public static TextureRegion jspanel;
    public static TextureRegion paused;
    public static TextureRegion pausecontinue;
    public static TextureRegion pauseback;
    public static TextureRegion pausebtn;
    public static TextureRegion deadthanks;
    public static TextureRegion deadscore;
    public static TextureRegion deadlife;
    public static TextureRegion deadcontinue;
    public static TextureRegion continueBtn;
    public static TextureRegion verticalBg;
    public static TextureRegion gameOver;
    public static TextureRegion gameFalse;
    public static TextureRegion gameTrue;
    public static TextureRegion life;
    public static TextureRegion dead;
    public static TextureRegion greenPro;
    public static TextureRegion redPro;
    public static TextureRegion blkPro;
    public static TextureRegion bg;
    public static TextureRegion scores;
    public static TextureRegion best;
    public static TextureRegion backBtn;
    public static TextureRegion back;

    /**
     * Length 10 allows at most nine numbered regions after the background in slot 0. A level with
     * more entries in ActorXY.lvv would index past the end in lvLoad.
     */
    public static TextureRegion[] lvRegion = new TextureRegion[10];

    public static TextureRegion[] lvgRegion = new TextureRegion[10];
}
