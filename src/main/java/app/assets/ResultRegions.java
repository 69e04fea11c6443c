/*
 * Fills static regions from a passed TextureAtlas and fetches two bitmap fonts from
 * GameAssets.instance.mainManager, switching each font's texture to linear filtering. All fields
 * stay null until loadRegions runs.
 */
package app.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract  class ResultRegions {

    public static TextureRegion gameOverText,winText,continueButton,banner;
    public static TextureRegion reward,backButton,rewardPanel;
    public static BitmapFont largeFont, smallFont;

    public static TextureRegion goldText;

    public static void loadRegions(TextureAtlas atlas){

        gameOverText = atlas.findRegion("jsgameover");
        winText = atlas.findRegion("jswin");
        goldText = atlas.findRegion("jsgold");
        continueButton = atlas.findRegion("continueBtn");
        banner = atlas.findRegion("banTiao");
        reward = atlas.findRegion("reward");
        backButton = atlas.findRegion("back");
        rewardPanel = atlas.findRegion("rewardPanel");

        // The fonts are fetched by path and type from the shared manager rather than loaded here,
        // so that manager must already hold them when this runs. Linear filtering for both
        // minification and magnification makes glyphs interpolate smoothly when drawn at a size
        // other than their native one.
        largeFont = GameAssets.instance.mainManager.get("font/heljs_36.fnt",BitmapFont.class);
        largeFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        smallFont = GameAssets.instance.mainManager.get("font/heljs_18.fnt",BitmapFont.class);
        smallFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);

    }
}
