/*
 * Builds a fixed-layout limited-time coin shop and turns button taps into purchases. Six price
 * rows plus a seventh special-offer button each get a listener carrying their index. On Android
 * the index goes to PlatformManager.billingHandler; elsewhere coins go straight into
 * GameData.coinBuffer. While showing, act refreshes a countdown label each frame and closes the
 * panel as soon as GameData.isTimeLimited is true, which buying the special offer sets.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.PlatformManager;
import com.belririx.newLabel.LimitShopNewLabel;
import com.belririx.spineActor.TemaiSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.RestTimeUtils;

public class TimeLimitShopPanel extends BaseShopPanel {

    Label timeLimitShopLabel;
    LimitShopNewLabel limitShopNewLabel;

    public TimeLimitShopPanel(UiCenter uiCenter) {
        super(uiCenter);
        setCoinGroupFront(true);

        Image image;

        image = new Image(GongyongAssets.banziRegions[3]);
        image.setPosition(240 - image.getWidth() / 2, 69);
        rootGroup.addActor(image);

        image = new Image(GongyongAssets.shopDianRegion);
        image.setPosition(240 - image.getWidth() / 2, 679);
        rootGroup.addActor(image);

        SkeletonData temaiSkeletonData = Assets.instances.assetManager.get("ixvoNia/temai/temai.skel", SkeletonData.class);
        TemaiSpineActor temaiSpineActor = new TemaiSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, temaiSkeletonData);
        temaiSpineActor.updateAnimation("extra2");
        rootGroup.addActor(temaiSpineActor);

        // Row backgrounds are spaced 79 pixels apart, going down from y = 485.
        float[] ys = {485, 485 - 79, 485 - 79 * 2, 485 - 79 * 3, 485 - 79 * 4, 485 - 79 * 5, 11};
        for (int i = 0; i < 6; i++) {
            // The nine-patch keeps 20-pixel left and right caps and stretches the middle to 361,
            // giving rows 20 + 361 + 20 = 401 pixels wide.
            NinePatch ninePatch = new NinePatch(GongyongAssets.shopGroupRegions[i], 20, 20, 0, 0);
            ninePatch.setMiddleWidth(361);
            Image grounpImage = new Image(ninePatch);
            grounpImage.setPosition(240 - grounpImage.getWidth() / 2, ys[i]);
            rootGroup.addActor(grounpImage);
        }

        float[] ys1 = {493, 415, 335, 257, 177, 100, 570};
        for (int i = 0; i < 7; i++) {
            // Index 6 is the special-offer button: it reuses the art of price 1 and sits above the
            // rows at y = 570.
            Button1 button1 = new Button1(GongyongAssets.shopValuesRegion[i==6?1:i]);
            button1.setPosition(324, ys1[i]);
            rootGroup.addActor(button1);

            // The loop index becomes the purchase index, so button order must match the billing
            // and SHOP_COIN indices.
            addListenerOnrootGroup(i, button1);

        }

        float xs[] = {68, 66, 64, 58, 53, 52};
        float[] ys2 = {511, 428, 350, 269, 187, 103};

        for (int i = 0; i < 6; i++) {
            Image image1 = new Image(GongyongAssets.shopJinbiRegions[i]);
            image1.setPosition(xs[i], ys2[i]);
            rootGroup.addActor(image1);
        }

        float[] ys3 = {251, 172, 93};
        for (int i = 0; i < 3; i++) {
            image = new Image(i == 0 ? GongyongAssets.shopValueRegion : (i == 1 ? GongyongAssets.shopHotRegion : GongyongAssets.shopBestRegion));
            image.setPosition(31, ys3[i]);
            rootGroup.addActor(image);
        }

        float[] yAds = {422, 342, 264, 184, 107};
        for (int i = 0; i < 5; i++) {
            image = new Image(GongyongAssets.adsRegion);
            image.setPosition(235, yAds[i] + 1);
            rootGroup.addActor(image);
        }

        float[] xCoin = {160, 150, 148, 147, 142, 139, 139};
        float[] yCoin = {513, 433, 359, 281, 202, 124, 125};

        for (int i = 0; i < 6; i++) {
            image = new Image(GongyongAssets.shopCoinRegions[i]);
            image.setPosition(xCoin[i], yCoin[i]);
            rootGroup.addActor(image);
        }

        float[] xExtra = {137, 139, 139, 138};
        float[] yExtra = {339, 260, 181, 103};

        for (int i = 0; i < 4; i++) {
            image = new Image(GongyongAssets.shopExtraRegions[i]);
            image.setPosition(xExtra[i], yExtra[i]);
            rootGroup.addActor(image);
        }

        Button0 button = new Button0(GongyongAssets.chaRegion);
        button.setPosition(421, 702);
        button.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                TimeLimitShopPanel.this.uiCenter.getTimeLimitShopPanelInterface().hideTimeLimitShopPanel();
            }
        });
        rootGroup.addActor(button);

        // Countdown label; touch is disabled so it never blocks taps on the buttons beneath it.
        limitShopNewLabel = new LimitShopNewLabel(0);
        limitShopNewLabel.setTouchable(Touchable.disabled);

        rootGroup.addActor(limitShopNewLabel);
    }

    @Override
    public void act(float delta) {
        // Once the offer has been used the panel closes itself, including right after a
        // non-Android purchase of index 6.
        super.act(delta);
        if (isShowing) {
            if (GameData.instance.isTimeLimited) {
                uiCenter.getTimeLimitShopPanelInterface().hideTimeLimitShopPanel();
            } else {
                limitShopNewLabel.setText(RestTimeUtils.getRestString());
                // Alignment 1 is Align.center, so the label stays centred on (377, 642) as its
                // text changes width.
                limitShopNewLabel.setPosition(377, 642, 1);
            }
        }
    }

    /**
     * Purchase handler for one button index; on non-Android platforms it grants coins directly
     * instead of going through billing.
     */
    void addListenerOnrootGroup(final int index, Actor actor) {
        actor.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (Gdx.app.getType() == Application.ApplicationType.Android) {
                    PlatformManager.instance.billingHandler(index);
                } else {
                    if (index == 6) {
                        // The special offer can be bought only once: the flag is persisted, and
                        // act closes the panel on the next frame.
                        GameData.instance.isTimeLimited = true;
                        Prefs.instance.preferences.putBoolean("isTimeLimited", GameData.instance.isTimeLimited);
                        Prefs.instance.preferences.flush();
                        GameData.instance.coinBuffer = 2500;
                    } else {
                        // Other indices grant the matching SHOP_COIN amount.
                        GameData.instance.coinBuffer = Constants.SHOP_COIN[index];
                    }
                }
            }
        });
    }

}
