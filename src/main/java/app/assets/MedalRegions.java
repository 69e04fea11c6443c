/*
 * Fills static TextureRegion fields and frame arrays from the TextureAtlas passed to loadRegions,
 * using fixed names plus numbered names built by appending the loop index. Fields are null until
 * loadRegions runs, and any name the atlas lacks leaves its field or slot null. The caller keeps
 * ownership of the atlas, and these fields only refer into it.
 */
package app.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class MedalRegions {


    public static TextureRegion medal;
    public static TextureRegion button0,button1;
    public static TextureRegion level0Text,level0Frames[];
    public static TextureRegion level1Text,level1Frames[];
    public static TextureRegion medalFrames[];

    public static TextureRegion chapterPanelText;
    public static TextureRegion chapterPanelFrames[];
    public static TextureRegion level0Icon,level1Icon,level2Icon;

    public static TextureRegion backButton;

    public static TextureRegion background1,background2;

    public static TextureRegion chapter0Icon,chapter1Icon,chapter2Icon,clearIcon;

    public static TextureRegion chapterText0,chapterText1;
    public static TextureRegion chapter0Frames[],chapter1Frames[];

    public static TextureRegion temp;



    public static TextureRegion medalLan;
    public static TextureRegion medalLanFrames[];
    public static TextureRegion drawerIcon,leftStyle;

    public static TextureRegion medalLargeFrames[];

    public static void loadRegions(TextureAtlas atlas) {

        medal = atlas.findRegion("huizhang");
        button0 = atlas.findRegion("button0");
        button1 = atlas.findRegion("button1");
        level0Text = atlas.findRegion("level0Text");
        level1Text = atlas.findRegion("level1Text");

        level0Frames = new TextureRegion[11];
        level1Frames = new TextureRegion[11];

        // The index is appended without padding, so slots 0 to 10 read "level00" to "level09" and
        // then "level010". The level1 array follows the same pattern with "level1" as its prefix.
        for(int index=0;index<11;++index){

            level0Frames[index] = atlas.findRegion("level0"+index);
            level1Frames[index] = atlas.findRegion("level1"+index);

        }

        // medalFrames, medalLanFrames and medalLargeFrames all append the index to a name starting
        // with "huizhang", so their names differ only by the text in between. Index 5 gives
        // "huizhang5", "huizhanglan5" and "huizhangda5".
        medalFrames = new TextureRegion[11];
        for(int index=0;index<11;++index){
            medalFrames[index] = atlas.findRegion("huizhang"+index);
        }

        chapterPanelText = atlas.findRegion("chapterPanelText");
        chapterPanelFrames = new TextureRegion[10];
        for(int index=0;index<10;++index){
            chapterPanelFrames[index] = atlas.findRegion("chapterPanel"+index);
        }
        // These single icons use the bare names "level0", "level1" and "level2". The numbered
        // frames above never produce these names, since every frame name there has at least one
        // more digit.
        level0Icon  = atlas.findRegion("level0");
        level1Icon = atlas.findRegion("level1");
        level2Icon = atlas.findRegion("level2");
        backButton = atlas.findRegion("back");
        background1 = atlas.findRegion("di1");
        background2 = atlas.findRegion("di2");

        chapter0Icon = atlas.findRegion("chapter0");
        chapter1Icon = atlas.findRegion("chapter1");
        chapter2Icon = atlas.findRegion("chapter2");
        clearIcon = atlas.findRegion("clear");

        chapterText0 = atlas.findRegion("chapterText0");
        chapterText1 = atlas.findRegion("chapterText1");

        // Both chapter arrays have ten slots, named "chapter00" to "chapter09" and "chapter10" to
        // "chapter19". The icons below use the shorter names "chapter0" to "chapter2".
        chapter0Frames= new TextureRegion[10];
        chapter1Frames= new TextureRegion[10];
        for(int index=0;index<10;++index){

            chapter0Frames[index] = atlas.findRegion("chapter0"+index);
            chapter1Frames[index] = atlas.findRegion("chapter1"+index);

        }


        temp = atlas.findRegion("temp");

        medalLan = atlas.findRegion("huizhanglan");
        medalLanFrames = new TextureRegion[11];
        for(int index=0;index<11;++index){
            medalLanFrames[index] = atlas.findRegion("huizhanglan"+index);
        }

        drawerIcon = atlas.findRegion("chouti");
        leftStyle = atlas.findRegion("zuofeng");
        // This array has twelve slots, one more than the other medal arrays, so its names run from
        // "huizhangda0" to "huizhangda11".
        medalLargeFrames = new TextureRegion[12];
        for(int index=0;index<12;++index){
            medalLargeFrames[index] = atlas.findRegion("huizhangda"+index);
        }

    }

}
