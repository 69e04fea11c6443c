/*
 * Builds a small popup inside the inherited rootGroup: a board, a logo, a text image, a close
 * button and a watch button, centred horizontally on x=240. Closing logs an event and asks the
 * UiCenter's mini-free-hints interface to hide the panel. The watch button writes GameData's
 * rewardVideoState before asking PlatformManager to show a rewarded video.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class MiniFreeHintsPanel extends Panel{

    public MiniFreeHintsPanel(UiCenter u) {
        super(u);

        // Lowers every child by 80 units, so the board placed at y=413 below ends up at 333 within
        // the panel.
        rootGroup.setY(-80);

        Image bgImage = new Image(GongyongAssets.banziRegions[0]);
        // Centres the board: a 400-wide region gives x = 240 - 200 = 40.
        bgImage.setPosition(240 - bgImage.getWidth()/2, 413);
        rootGroup.addActor(bgImage);

        Image logoImage = new Image(GongyongAssets.freeHintsLogoRegion);
        // The logo's bottom sits LOGO_DELTA (52) units below the board's top edge, so it overlaps
        // the board.
        logoImage.setPosition(240 - logoImage.getWidth() / 2, bgImage.getTop() - LOGO_DELTA);
        rootGroup.addActor(logoImage);

        Image textImage = new Image(GongyongAssets.freeHintsTextRegion);
        textImage.setPosition(69, 546);
        rootGroup.addActor(textImage);

        Button0 cross = new Button0(GongyongAssets.chaRegion);
        cross.setPosition(421,626);
        rootGroup.addActor(cross);

        cross.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The output call comes before the hide request, so it runs on every close click.
                FlurryManager.insatance.outPut("freeHints","cha","cha");
                uiCenter.getMiniFreeHintsPanelInterface().hideMiniFreeHintsPanel();

            }
        });


        Button1 kaishi = new Button1(GongyongAssets.freeWatchRegion);
        // The watch button is tied to the board's bottom edge plus 30, so it follows the board if
        // the board's y changes.
        kaishi.setPosition(140,bgImage.getY() + 30);
        rootGroup.addActor(kaishi);

        kaishi.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The state is written before the video request, so it is already set when
                // PlatformManager is called.
                GameData.instance.rewardVideoState = 6;
                PlatformManager.instance.showRewardedVideoAds();
            }
        });




    }

}
