/*
 * Loads the atlas at "load/load.atlas" from internal files, keeps it in a static field and exposes
 * seven named regions from it as static fields. dispose releases the atlas these regions point
 * into.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class LoadScreenAtlas {

    public static TextureRegion splashLetter;
    public static TextureRegion decor0,decor1;
    public static TextureRegion table;
    public static TextureRegion ring;
    public static TextureRegion logo;
    public static TextureRegion background0;

    public static TextureAtlas atlas;

    public static void load(){

        atlas = new TextureAtlas(Gdx.files.internal("load/load.atlas"));
        splashLetter = atlas.findRegion("a");
        decor0 = atlas.findRegion("zhuangshi0");
        decor1 = atlas.findRegion("zhuangshi1");
        table  = atlas.findRegion("zhuobu");
        ring = atlas.findRegion("quan");
        background0 = atlas.findRegion("di0");
        logo = atlas.findRegion("logo");

    }

    /**
     * Call this only after load, since atlas is null until then. After the call, the regions refer
     * to freed textures and must not be drawn.
     */
    public static void dispose(){atlas.dispose();}

}
