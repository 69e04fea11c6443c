package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class BackgroundRegions2 {

    public static TextureRegion skyFrames[],xian,yunFrames[],banmaxian,xingxing;
    public static TextureRegion dibanFrames[],shuFrames[];
    public static TextureRegion cao,shitou1,shitou2;

    /**
     * Several array slots repeat a region on purpose, so these arrays are indexed by position, not
     * by distinct image. The region number does not equal the slot index.
     */
    public static void loadRegions(TextureAtlas atlas){

        cao = atlas.findRegion("cao");

        // Slots 0, 1 and 5 all hold "diban1", so the array has 6 slots for 4 distinct images.
        dibanFrames = new TextureRegion[6];
        dibanFrames[0]= atlas.findRegion("diban1");
        dibanFrames[1] = atlas.findRegion("diban1");
        dibanFrames[2] = atlas.findRegion("diban2");
        dibanFrames[3] = atlas.findRegion("diban3");
        dibanFrames[4] = atlas.findRegion("diban4");
        dibanFrames[5] = atlas.findRegion("diban1");

        shitou1 = atlas.findRegion("shitou1");
        shitou2 = atlas.findRegion("shitou2");

        // Slots 2 and 3 both hold "shu3", so the array has 5 slots for 4 distinct images.
        shuFrames = new TextureRegion[5];

        shuFrames[0] = atlas.findRegion("shu1");
        shuFrames[1] = atlas.findRegion("shu2");
        shuFrames[2] = atlas.findRegion("shu3");
        shuFrames[3] = atlas.findRegion("shu3");
        shuFrames[4] = atlas.findRegion("shu4");

        // sky1 fills slots 0 and 1 and sky2 fills slots 2 and 4. dibanFrames has the same length
        // of 6, so code that uses one index for both arrays stays within bounds.
        skyFrames = new TextureRegion[6];
        skyFrames[0] = atlas.findRegion("sky1");
        skyFrames[1] = atlas.findRegion("sky1");
        skyFrames[2] = atlas.findRegion("sky2");
        skyFrames[3] = atlas.findRegion("sky3");
        skyFrames[4] = atlas.findRegion("sky2");
        skyFrames[5] = atlas.findRegion("sky4");

        xian = atlas.findRegion("xian");
        // Clouds are stored in the order yun2, yun3, yun1, so slot 0 is not "yun1".
        yunFrames = new TextureRegion[3];
        yunFrames[0] = atlas.findRegion("yun2");
        yunFrames[1] = atlas.findRegion("yun3");
        yunFrames[2] = atlas.findRegion("yun1");

        banmaxian = atlas.findRegion("banmaxian");
        xingxing = atlas.findRegion("xingxing");


    }
}
