/*
 * Builds the coin shop screen inside rootGroup: a board, six stretched row backgrounds and, on
 * each row, a buy button, coin art and coin amount, with badges, ads markers and extra labels on
 * some rows, all at fixed coordinates. Each buy button is wired through addListenerOnrootGroup
 * with its row index. On desktop that listener credits coins directly; elsewhere it hands the
 * index to the platform billing handler. A close button hides the panel through the UiCenter's
 * shop panel interface.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.managers.PlatformManager;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class ShopPanel extends BaseShopPanel {

    public ShopPanel(UiCenter uiCenter) {
        super(uiCenter);
        setCoinGroupFront(true);
        Image image = new Image(GongyongAssets.banziRegions[3]);
        image.setPosition(240 - image.getWidth() / 2, 69);
        rootGroup.addActor(image);

        image = new Image(GongyongAssets.shopDianRegion);
        image.setPosition(240 - image.getWidth() / 2, 679);
        rootGroup.addActor(image);

        // topy2 holds each row background's y. The decorations below give their y against the
        // matching topy entry and add topy2[i] - topy[i], so each one moves with its row.
        float[] topy = {485, 408, 328, 250, 172, 91, 570};
        float[] topy2 = {581, 487, 393, 299, 205, 111};
        for (int i = 0; i < 6; i++) {
            // The 20-pixel left and right edges stay fixed and setMiddleWidth(361) stretches only
            // the middle, so each row image is 20 + 361 + 20 = 401 wide.
            NinePatch np = new NinePatch(GongyongAssets.shopGroupRegions[i], 20, 20, 0, 0);
            np.setMiddleWidth(361);
            image = new Image(np);
            image.setPosition(240 - image.getWidth() / 2, topy2[i]);
            rootGroup.addActor(image);
        }

        float[] y = {492, 399, 304, 211, 116, 23};
        for (int i = 0; i < 6; i++) {
            Button1 b1 = new Button1(GongyongAssets.shopValuesRegion[i]);
            // The 97 offset puts row 0's button at y 589, 8 above its row background at 581.
            b1.setPosition(324, 97 + y[i]);
            rootGroup.addActor(b1);
            // The loop index becomes the purchase index, so button i maps to
            // Constants.SHOP_COIN[i] or billing item i.
            addListenerOnrootGroup(i, b1);
        }

        float[] x = {68, 66, 64, 58, 53, 52};
        float[] y2 = {511, 428, 350, 269, 187, 103};
        for (int i = 0; i < 6; i++) {
            image = new Image(GongyongAssets.shopJinbiRegions[i]);
            // For row 0 the image lands at 511 + 581 - 485 = 607.
            image.setPosition(x[i], topy2[i] + y2[i] - topy[i]);
            rootGroup.addActor(image);
        }

        float[] bestY = {252, 174, 94};
        for (int i = 0; i < 3; i++) {
            image = new Image(i == 0 ? GongyongAssets.shopValueRegion : i == 1 ? GongyongAssets.shopHotRegion : GongyongAssets.shopBestRegion);
            // Badges go on rows 3 to 5 only, as value, hot and best in that order; row 3's badge
            // lands at 252 + 299 - 250 = 301.
            image.setPosition(31, bestY[i] + topy2[3 + i] - topy[3 + i]);
            rootGroup.addActor(image);
        }

        float[] adsy = {424, 344, 266, 187, 107};
        for (int i = 0; i < 5; i++) {
            image = new Image(GongyongAssets.adsRegion);
            // Ads markers cover rows 1 to 5 and skip row 0; row 1's marker is at 1 + 424 + 487 -
            // 408 = 504.
            image.setPosition(235, 1 + adsy[i] + topy2[1 + i] - topy[1 + i]);
            rootGroup.addActor(image);
        }

        float[] coinx = {160, 150, 148, 147, 142, 139, 139};
        float[] coiny = {513, 433, 359, 281, 204, 123, 125};
        for (int i = 0; i < 6; i++) {
            image = new Image(GongyongAssets.shopCoinRegions[i]);
            image.setPosition(coinx[i], coiny[i] + topy2[i] - topy[i]);
            rootGroup.addActor(image);
        }

        float[] extrax = {137, 139, 139, 138};
        float[] extray = {340, 262, 184, 104};
        for (int i = 0; i < 4; i++) {
            image = new Image(GongyongAssets.shopExtraRegions[i]);
            // Extra labels cover rows 2 to 5; row 2's label is at 340 + 393 - 328 = 405.
            image.setPosition(extrax[i], extray[i] + topy2[i + 2] - topy[i + 2]);
            rootGroup.addActor(image);
        }

        Button0 b0 = new Button0(GongyongAssets.chaRegion);
        b0.setPosition(421, 702);
        b0.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Hiding is delegated to the UiCenter's shop interface, not done by the panel
                // itself.
                ShopPanel.this.uiCenter.getShopPanelInterface().hideShopPanel();
            }
        });
        rootGroup.addActor(b0);


    }

    /**
     * Attaches one row's purchase action to a button. On desktop, index must be a valid position
     * in Constants.SHOP_COIN; on other platforms it goes to billingHandler unchanged.
     */
    void addListenerOnrootGroup(final int index, Actor button) {
        button.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    // On desktop the row's coin amount goes straight into coinBuffer, with no
                    // billing call.
                    GameData.instance.coinBuffer = Constants.SHOP_COIN[index];
                } else {
                    PlatformManager.instance.billingHandler(index);
                }
            }
        });
    }
}
