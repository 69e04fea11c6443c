/*
 * Gathers the daily panel's texture regions from a passed atlas and its five bitmap fonts from
 * GameAssets.instance.mainManager into public static fields that other code reads directly. Every
 * field stays null until loadRegions runs, and a later call overwrites all of them. It must
 * therefore run after both the atlas and the font files are loaded, and before anything draws the
 * panel.
 */
package app.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Declared abstract and holding only static members, so its fields are reached through the class
 * name rather than through an instance.
 */
public abstract class DailyPanelAssets {
    public static TextureRegion chaFrame;
    public static TextureRegion chaCircle;
    public static TextureRegion continueButton;
    public static TextureRegion dayFrame;
    public static TextureRegion dayCircle;
    public static TextureRegion day7Frame;
    public static TextureRegion day7Circle;
    public static TextureRegion goldIcon;
    public static TextureRegion dayRewardIcon;
    public static TextureRegion dayTitleLabel;
    public static TextureRegion rewardPanel;
    public static TextureRegion plusIcon;

    public static BitmapFont frameFont18;
    public static BitmapFont circleFont18;
    public static BitmapFont goldFrameFont24;
    public static BitmapFont goldCircleFont24;
    public static BitmapFont timeFont18;
    /**
     * Each region is looked up by its atlas name. libGDX's findRegion returns null for a name the
     * atlas does not contain, so a missing entry surfaces later as a null field at the point of
     * drawing, not here.
     */
    public static void loadRegions(TextureAtlas atlas) {
        chaFrame = atlas.findRegion("chaBian");
        chaCircle = atlas.findRegion("chaYuan");
        continueButton = atlas.findRegion("continueBtn");
        dayFrame = atlas.findRegion("dayBian");
        dayCircle = atlas.findRegion("dayYuan");
        day7Frame = atlas.findRegion("day7Bian");
        day7Circle = atlas.findRegion("day7Yuan");
        goldIcon = atlas.findRegion("gold");
        dayRewardIcon = atlas.findRegion("dayReward");
        dayTitleLabel = atlas.findRegion("dayTitle");
        rewardPanel = atlas.findRegion("rewardPanel");
        plusIcon = atlas.findRegion("jia");

        // Fonts come from the already loaded asset manager and are smoothed with linear filtering
        frameFont18 = GameAssets.instance.mainManager.get("dailyData/dailyBian_18.fnt", BitmapFont.class);
        // The filter is set on the texture behind the font's region, so it also applies to
        // anything else drawn from that same texture. Each of the five fonts repeats this
        // get-then-filter pair.
        frameFont18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        circleFont18 = GameAssets.instance.mainManager.get("dailyData/dailyYuan_18.fnt", BitmapFont.class);
        circleFont18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        goldFrameFont24 = GameAssets.instance.mainManager.get("dailyData/dailyGoldBian_24.fnt", BitmapFont.class);
        goldFrameFont24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        goldCircleFont24 = GameAssets.instance.mainManager.get("dailyData/dailyGoldYuan_24.fnt", BitmapFont.class);
        goldCircleFont24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        timeFont18 = GameAssets.instance.mainManager.get("dailyData/dailyTime_18.fnt", BitmapFont.class);
        timeFont18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }
}
