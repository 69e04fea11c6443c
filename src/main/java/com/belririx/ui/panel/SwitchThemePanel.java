/*
 * Builds a dialog in rootGroup with a board, a logo, a text line and the first theme image, plus
 * an OK button and a close button. Both buttons call hideSwitchPanel on the UiCenter's switch
 * theme interface, so either one only dismisses the panel, and no theme is chosen in this class.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class SwitchThemePanel extends Panel {

    public SwitchThemePanel(UiCenter uiCenter) {
        super(uiCenter);

        // Shifting rootGroup down by 52 moves every child, so each y below sits 52 lower on screen
        // than written.
        rootGroup.setY(-52);

        Image image = new Image(GongyongAssets.banziRegions[1]);
        image.setPosition(240 - image.getWidth() / 2, 288);
        rootGroup.addActor(image);
        // The logo is placed from the board's top edge, so it stays 52 below that edge whatever
        // the board region's height is.
        float boardTop = image.getTop();

        image = new Image(GameplayAssets.switchThemeLogoRegion);
        image.setPosition(240 - image.getWidth() / 2, boardTop - 52);
        rootGroup.addActor(image);

        image = new Image(GameplayAssets.switchThemeTextRegion);
        image.setPosition(61, 543);
        rootGroup.addActor(image);

        image = new Image(GameplayAssets.themesRegion[0]);
        image.setPosition(240 - image.getWidth() / 2, 413);
        rootGroup.addActor(image);

        Button1 b1 = new Button1(GameplayAssets.rateOkRegion);
        b1.setPosition(139, 319);
        b1.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // OK does the same thing as the close button: it only dismisses the panel.
                SwitchThemePanel.this.uiCenter.getSwitchThemePanelInterface().hideSwitchPanel();
            }
        });
        rootGroup.addActor(b1);

        Button0 b0 = new Button0(GongyongAssets.chaRegion);
        b0.setPosition(421, 626);
        b0.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SwitchThemePanel.this.uiCenter.getSwitchThemePanelInterface().hideSwitchPanel();
            }
        });
        rootGroup.addActor(b0);

    }
}
