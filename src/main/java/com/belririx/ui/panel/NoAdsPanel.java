/*
 * Builds a popup inside rootGroup lowered by 52 units, with a board, a logo, an image, a close
 * button and a go button. Close asks the UiCenter to hide this panel. Go also hides it and, after
 * a delay, asks the UiCenter to open the choose-shop panel.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class NoAdsPanel extends Panel {

    public NoAdsPanel(UiCenter u) {
        super(u);

        rootGroup.setY(-52);

        Image bgImage = new Image(GongyongAssets.banziRegions[1]);
        // Centred on x=240 like the other panels; y=288 lands at 236 within the panel after the
        // -52 shift.
        bgImage.setPosition(240 - bgImage.getWidth()/2, 288);
        rootGroup.addActor(bgImage);

        Image logoImage = new Image(GameplayAssets.noAdsLogoRegion);
        // The logo uses fixed coordinates instead of the LOGO_DELTA overlap the other panels
        // compute from the board's top.
        logoImage.setPosition(125, 622);
        rootGroup.addActor(logoImage);

        Button0 cross = new Button0(GongyongAssets.chaRegion);
        cross.setPosition(421,626);
        cross.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiCenter.getNoAdsPanelInterface().hideNoAdsPanel();
            }
        });
        rootGroup.addActor(cross);

        Image textImage = new Image(GameplayAssets.noAdsTuRegion);
        textImage.setPosition(56,381);
        rootGroup.addActor(textImage);

        Button1 go = new Button1(GameplayAssets.noAdsGoRegion);
        go.setPosition(140,319);
        go.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiCenter.getNoAdsPanelInterface().hideNoAdsPanel();
                // The shop panel opens only after 0.75 s, longer than the 0.5 s scale-out that
                // MyGroup.groupOut runs.
                addAction(Actions.sequence(Actions.delay(0.75f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        uiCenter.getChooseShopPanelInterface().chooseShopPanel();
                    }
                })));
            }
        });
        rootGroup.addActor(go);
    }


}
