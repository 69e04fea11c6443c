/*
 * Static holder for one theme's scenery regions, all looked up by name in a single atlas:
 * repeating sky and ground strips, trees, clouds, grass and stones, plus single regions named
 * xian, banmaxian and xingxing. load must run before any field is read, since every field is null
 * until then. findRegion returns null for a name the atlas lacks, and load does not check for
 * that, so a missing region shows up only when it is drawn.
 */
package com.belririx.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class WildAssets {

    /**
     * Each load call builds new arrays and overwrites every field, so a reference kept from an
     * earlier call still points at the old regions.
     */
    public static TextureRegion sky[],xian,yun[],banmaxian,xingxing;
    public static TextureRegion diban[],shu[];
    public static TextureRegion cao,shitou1,shitou2;

    /**
     * Several array slots repeat a region on purpose, so these arrays are indexed by position, not
     * by distinct image. The region number does not equal the slot index.
     */
    public static void load(TextureAtlas atlas){

        // Single regions like this one stay null if the atlas has no such name.
        cao = atlas.findRegion("cao");

        // Slots 0, 1 and 5 all hold "diban1", so the array has 6 slots for 4 distinct images.
        diban = new TextureRegion[6];
        diban[0]= atlas.findRegion("diban1");
        diban[1] = atlas.findRegion("diban1");
        diban[2] = atlas.findRegion("diban2");
        diban[3] = atlas.findRegion("diban3");
        diban[4] = atlas.findRegion("diban4");
        diban[5] = atlas.findRegion("diban1");

        shitou1 = atlas.findRegion("shitou1");
        shitou2 = atlas.findRegion("shitou2");

        // Slots 2 and 3 both hold "shu3", so the array has 5 slots for 4 distinct images.
        shu = new TextureRegion[5];

        shu[0] = atlas.findRegion("shu1");
        shu[1] = atlas.findRegion("shu2");
        shu[2] = atlas.findRegion("shu3");
        shu[3] = atlas.findRegion("shu3");
        shu[4] = atlas.findRegion("shu4");

        // sky1 fills slots 0 and 1 and sky2 fills slots 2 and 4. diban has the same length
        // of 6, so code that uses one index for both arrays stays within bounds.
        sky = new TextureRegion[6];
        sky[0] = atlas.findRegion("sky1");
        sky[1] = atlas.findRegion("sky1");
        sky[2] = atlas.findRegion("sky2");
        sky[3] = atlas.findRegion("sky3");
        sky[4] = atlas.findRegion("sky2");
        sky[5] = atlas.findRegion("sky4");

        xian = atlas.findRegion("xian");
        // Clouds are stored in the order yun2, yun3, yun1, so slot 0 is not "yun1".
        yun = new TextureRegion[3];
        yun[0] = atlas.findRegion("yun2");
        yun[1] = atlas.findRegion("yun3");
        yun[2] = atlas.findRegion("yun1");

        banmaxian = atlas.findRegion("banmaxian");
        xingxing = atlas.findRegion("xingxing");


    }
}
