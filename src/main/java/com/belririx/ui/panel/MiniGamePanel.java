/*
 * Builds a popup with three stacked challenge buttons on a stretched board, plus a close button
 * and a logo. Only the middle button has a click handler. That handler compares
 * GameData.levelSolved with the Constants.storyLevel thresholds and the saved storyLevel
 * preference to pick one of three story indices. goStoryScreen maps the chosen index to a call on
 * the mubu spine actor interface. show() first runs setData(), which uses the same values to
 * decide which tiao image on the middle button is visible, then runs the inherited scale-in
 * animation.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.MainAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button4;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class MiniGamePanel extends Panel {

    /**
     * Three images that share one spot on the middle button; setData leaves at most one of them
     * visible.
     */
    Image tiao[];
    Image[] tImage;
    boolean canMiniGame;

    public MiniGamePanel(UiCenter u) {
        super(u);

        // Only the top 100 and bottom 10 pixels stay fixed. The middle band is stretched to 279,
        // so the drawn height is 100 + 279 + 10 = 389.
        NinePatch bgImage = new NinePatch(GongyongAssets.banziRegions[3],0,0,100,10);
        bgImage.setMiddleHeight(279);
        Image img = new Image(bgImage);
        // Centres the board on (240,400); with height 389, y = 400 - 194.5 = 205.5.
        img.setPosition(240 - img.getWidth()/2, 400 - img.getHeight()/2);
        rootGroup.addActor(img);


        Button0 cross = new Button0(GongyongAssets.chaRegion);
        cross.setPosition(420, 554.5f);
        rootGroup.addActor(cross);

        cross.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiCenter.getMiniGamePanelInterface().hideMiniGamePanel();
            }
        });

        Image logoImage = new Image(MainAssets.minigamelogo);
        logoImage.setPosition(240 - logoImage.getWidth() / 2, img.getY() + img.getHeight() - LOGO_DELTA);
        rootGroup.addActor(logoImage);

        Button4[] tiaozhan = new Button4[3];
        for (int i = 0; i < 3; i++) {
            tiaozhan[i] = new Button4();
            rootGroup.addActor(tiaozhan[i]);
        }

        tImage = new Image[3];
        for (int i = 0; i< 3; i++){
            tImage[i] = new Image(MainAssets.type[i]);
            tiaozhan[i].addActor(tImage[i]);
            // Stacks the buttons around y=384.5. Index 0 sits one button height plus 15 above that
            // line, and index 2 the same distance below it. The +2 nudges each button slightly
            // right.
            tiaozhan[i].setPosition(240- tImage[i].getWidth()/2 + 2,
                    384.5f-(i-1)*(tImage[i].getHeight()+15));
            // Size and origin follow the type image, so the button's bounds match the picture and
            // its origin is at the centre.
            tiaozhan[i].setSize(tImage[i].getWidth(), tImage[i].getHeight());
            tiaozhan[i].setOrigin(tImage[i].getWidth()/2, tImage[i].getHeight()/2);
        }


        tiao =new Image[3];
        tiao[0] = new Image(MainAssets.story9);
        tiao[1] = new Image(MainAssets.story25);
        tiao[2] = new Image(MainAssets.story45);

        for (int i = 0;i<3;i++){
            // All three tiao images have their right edge at x=396.5 and sit at y = -88 + 100 = 12
            // in the middle button's coordinates, so they overlap.
            tiao[i].setPosition(396.5f-tiao[i].getWidth(),-88+100);
            tiaozhan[1].addActor(tiao[i]);
        }

        tiaozhan[0].setVisible(false);

        tiaozhan[1].addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Below storyLevel[0] the click returns at once. Below [1] it picks index 0, and
                // below [2] it picks index 1. Below [3] it picks index 2 until the saved
                // storyLevel reaches 2, then picks randomly. From [3] on, MathUtils.random(2)
                // picks 0, 1 or 2.
                if(GameData.instance.levelSolved < Constants.storyLevel[0]){
                    return;
                }else if(GameData.instance.levelSolved >= Constants.storyLevel[0] &&
                        GameData.instance.levelSolved < Constants.storyLevel[1]){
                    goStoryScreen(0);
                }else if(GameData.instance.levelSolved < Constants.storyLevel[2]){
                    goStoryScreen(1);
                }else if(GameData.instance.levelSolved < Constants.storyLevel[3]){
                    if(Prefs.instance.preferences.getInteger("storyLevel",-1) < 2){
                        goStoryScreen(2);
                    }else{
                        int sp = MathUtils.random(2);
                        goStoryScreen(sp);
                    }
                }else {
                    int sp = MathUtils.random(2);
                    goStoryScreen(sp);
                }
                // The early return above skips this call, so super.clicked runs only when an index
                // was chosen.
                super.clicked(event, x, y);
            }
        });

         tiaozhan[2].setEnabled(false);

    }

    /**
     * Maps indices 0, 1 and 2 to spine actor arguments 8, 9 and 10; any other index does nothing.
     */
    void goStoryScreen(int index){
        if(index == 0){
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(8);
        }else if(index == 1){
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(9);
        }else if(index == 2){
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(10);
        }

    }

    @Override
    public void show() {
        // setData runs before the animation starts, so the tiao images are correct on the first
        // visible frame.
        setData();
        super.show();
    }

    void setData(){
        canMiniGame = true;
        // Saved storyLevel, or -1 when nothing is stored.
        int mm = Prefs.instance.preferences.getInteger("storyLevel",-1);

        // Before storyLevel[0] only tiao[0] shows; at or beyond storyLevel[2] none show.
        if(GameData.instance.levelSolved < Constants.storyLevel[0]){
            tiao[0].setVisible(true);
            tiao[1].setVisible(false);
            tiao[2].setVisible(false);
        }else if(GameData.instance.levelSolved >= Constants.storyLevel[2]){
            tiao[0].setVisible(false);
            tiao[1].setVisible(false);
            tiao[2].setVisible(false);
        }else {
            // Integer division, so levelSolved=30 gives (30 - 4) / 20 = 1, which matches only when
            // mm is 1.
            if(mm == (GameData.instance.levelSolved - 4)/20){
                tiao[0].setVisible(false);
                tiao[1].setVisible(false);
                tiao[2].setVisible(false);
                // mm=0 gives a=25 and shows tiao[1]; mm=1 gives a=45 and shows tiao[2]; other
                // values leave all three hidden.
                int a = (mm+1)*20 +5;
                if(a == 25){
                    tiao[1].setVisible(true);
                }else if(a == 45){
                    tiao[2].setVisible(true);
                }
            }else {
                tiao[0].setVisible(false);
                tiao[1].setVisible(false);
                tiao[2].setVisible(false);
            }
        }
    }
}
