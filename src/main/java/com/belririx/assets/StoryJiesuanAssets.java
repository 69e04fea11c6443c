/*
 * Holds the story-mode result screen's regions and two fonts as static fields. load fills them
 * from the given atlas and from the shared asset manager.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class StoryJiesuanAssets {
    public static TextureRegion jsgold;

    public static TextureRegion jsgameover;

    public static TextureRegion jswin;
    public static TextureRegion continueBtn;

    public static TextureRegion back;

    public static TextureRegion reward;
    public static TextureRegion rewardPanel;
    public static TextureRegion banTiao;

    public static BitmapFont goldFont36;
    public static BitmapFont banFont18;


    public static void load(TextureAtlas atlas){
        jsgameover = atlas.findRegion("jsgameover");
        jswin = atlas.findRegion("jswin");
        jsgold = atlas.findRegion("jsgold");
        continueBtn = atlas.findRegion("continueBtn");
        banTiao = atlas.findRegion("banTiao");
        reward = atlas.findRegion("reward");
        back = atlas.findRegion("back");
        rewardPanel = atlas.findRegion("rewardPanel");

        // These are the same heljs_36 and heljs_18 files that MiniAssets loads, so the asset
        // manager returns the same objects and the filter set here also applies there. Both .fnt
        // files must already be loaded, or get throws.
        goldFont36= Assets.instances.assetManager.get("font/heljs_36.fnt", BitmapFont.class);
        goldFont36.getRegion().getTexture().setFilter(  Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        banFont18= Assets.instances.assetManager.get("font/heljs_18.fnt", BitmapFont.class);
        banFont18.getRegion().getTexture().setFilter(  Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

    }

}
