/*
 * Builds a confirmation panel for unlinking the Facebook account. A background, a logo, a text
 * image and two buttons are laid out in a 480-wide coordinate space and added to the inherited
 * rootGroup. The yes button asks PlatformManager to unlink and then hides the panel through the
 * UiCenter interface. The no button only hides the panel.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button1;
import com.belririx.managers.PlatformManager;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class FacebookLogoutPanel extends Panel {

    public FacebookLogoutPanel(UiCenter uiCenter) {
        super(uiCenter);

        // Moving the whole group down by 80 means every absolute position below is drawn 80 units
        // lower than written.
        rootGroup.setY(-80 );

        Image childBianziImage = new Image(GongyongAssets.banziRegions[0]);
        // Centres horizontally at 240 minus half the image width. The logo uses the same centring
        // and sits 52 below this background's top edge.
        childBianziImage.setPosition(480.0f / 2.0f - childBianziImage.getWidth() / 2.0f , 413);
        rootGroup.addActor(childBianziImage);

        Image logoImage = new Image(GongyongAssets.facebookLogoutLogoRegion);
        logoImage.setPosition(480.0f / 2.0f - logoImage.getWidth() / 2.0f , childBianziImage.getTop() - 52);
        rootGroup.addActor(logoImage);

        Image textImage = new Image(GongyongAssets.facebookLogoutTextRegion);
        textImage.setPosition(52 , 543);
        rootGroup.addActor(textImage);

        Button1 exitGameYesButton = new Button1(GongyongAssets.exitYesRegion);
        exitGameYesButton.setPosition(34 , 442);
        rootGroup.addActor(exitGameYesButton);
        exitGameYesButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The unlink request is made before the panel is hidden, and both happen in the
                // same click.
                PlatformManager.instance.facebookUnlink();
                uiCenter.getFacebookLogoutPanelInterface().hideFacebookLogoutPanel();
            }

        });

        Button1 exitGameNoButton = new Button1(GongyongAssets.exitNoRegion);
        exitGameNoButton.setPosition(246 , 442);
        rootGroup.addActor(exitGameNoButton);
        exitGameNoButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiCenter.getFacebookLogoutPanelInterface().hideFacebookLogoutPanel();
            }
        });
    }
}
