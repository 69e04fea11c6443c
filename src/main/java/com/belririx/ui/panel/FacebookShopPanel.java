/*
 * Builds a shop screen on top of BaseShopPanel: a background, a heading, a spine animation, then
 * six item rows whose graphics are placed from parallel coordinate arrays. Seven clickable buttons
 * carry an index that picks the action. Buttons 0 to 5 belong to the six rows, and button 6 sits
 * above them and links Facebook. addListenerOnrootGroup wires each click. On Android it passes the
 * index to PlatformManager billing; elsewhere it writes the matching Constants.SHOP_COIN entry
 * into GameData.coinBuffer. The close button hides the panel through UiCenter.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.managers.PlatformManager;
import com.belririx.newLabel.LimitShopNewLabel;
import com.belririx.spineActor.TemaiSpineActor;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class FacebookShopPanel extends BaseShopPanel {

    /**
     * This label is added last so it draws above the rows. Its touch is disabled so clicks reach
     * the buttons under it.
     */
    LimitShopNewLabel limitShopNewLabel;

    public FacebookShopPanel(UiCenter uiCenter) {
        super(uiCenter);

        setCoinGroupFront(true);

        Image childBianziImage = new Image(GongyongAssets.banziRegions[3]);
        childBianziImage.setPosition(480.0f / 2.0f - childBianziImage.getWidth() / 2.0f , 69);
        rootGroup.addActor(childBianziImage);

        Image logoImage = new Image(GongyongAssets.shopDianRegion);
        logoImage.setPosition(480.0f / 2.0f - logoImage.getWidth() / 2.0f , 679);
        rootGroup.addActor(logoImage);

        // AssetManager.get throws if this skeleton file has not already been loaded under exactly
        // this path.
        SkeletonData skeletonData = Assets.instances.assetManager.get("ixvoNia/temai/temai.skel", SkeletonData.class);
        TemaiSpineActor temaiSpineActor = new TemaiSpineActor(Assets.instances.skeletonRenderer , Assets.instances.polygonSpriteBatch , skeletonData );
        temaiSpineActor.updateAnimation("extra3");
        rootGroup.addActor(temaiSpineActor);

        // Row y positions step down by 79 (485, 406, 327 and so on), and only the first six are
        // read by the loop below.
        float[] groupY = {
            485, 406, 327, 248, 169, 90, 11
        };
        for (int i = 0; i < 6; i++) {
            // The nine-patch keeps 20-unit left and right borders and stretches only the middle.
            // With a middle width of 361, each row is 20 + 361 + 20 = 401 wide, so centring puts
            // it at x = 240 - 200.5 = 39.5.
            NinePatch groupNinePatch = new NinePatch(GongyongAssets.shopGroupRegions[i], 40 / 2, 40 / 2, 0, 0);
            groupNinePatch.setMiddleWidth(361);

            Image groupImage = new Image(groupNinePatch);

            groupImage.setPosition(480.0f / 2.0f - groupImage.getWidth() / 2.0f , groupY[i]);
            rootGroup.addActor(groupImage);

        }

        // Index 6 (y 570) lies above the top row at 485, which places the Facebook button above
        // the six purchase rows.
        float[] descriptY  = {
                493 , 415 , 335 , 257 , 177 , 100 , 570
        };

        for(int i = 0 ; i < 7 ; i ++ ) {
            Button1 buttonDescription = null;
            // Index 6 reuses the graphic of row 0. Its listener still receives index 6, so
            // clicking it links Facebook instead of buying.
            if(i == 6)
            {
                buttonDescription = new Button1(GongyongAssets.shopValuesRegion[0]);
            }
            else
            {
                buttonDescription = new Button1(GongyongAssets.shopValuesRegion[i]);
            }
            buttonDescription.setPosition(324, descriptY[i]);
            rootGroup.addActor(buttonDescription);
            // The loop index passed here fixes which purchase or action each button triggers.
            addListenerOnrootGroup(i , buttonDescription);
        }

        // Each coin icon's x is nudged per row, from 68 on the top row down to 52 on the sixth.
        float[] jinbiX  = {
                68 , 66 , 64 , 58 , 53 , 52
        };
        float[] jinbiY  = {
                511 , 428 , 350 , 269 , 187 , 103
        };
        for(int i = 0 ; i < 6 ; i ++ ) {
            Image jinbiImage = new Image(GongyongAssets.shopJinbiRegions[i]);
            jinbiImage.setPosition(jinbiX[i], jinbiY[i]);
            rootGroup.addActor(jinbiImage);
        }

        // These three tags land 3 units above the fourth, fifth and sixth rows (group y 248, 169
        // and 90).
        float[] zi  = {
                251 , 172 , 93
        };
        for(int i = 0 ; i < 3 ; i ++ ) {
            Image imageZi = null;
            if(i == 0)
            {
                imageZi = new Image(GongyongAssets.shopValueRegion);
            }
            else if(i == 1)
            {
                imageZi = new Image(GongyongAssets.shopHotRegion);
            }
            else
            {
                imageZi = new Image(GongyongAssets.shopBestRegion);
            }
            imageZi.setPosition(31, zi[i]);
            rootGroup.addActor(imageZi);
        }

        // Badges go on the five lower rows only: 422 + 1 sits 17 above row two at 406, and row one
        // at 485 gets none.
        float[] adsY  = {
                422 , 342 , 264 , 184 , 107
        };
        for(int i = 0 ; i < 5 ; i ++ ) {
            Image adsImage = new Image(GongyongAssets.adsRegion);
            adsImage.setPosition(235, adsY[i] + 1 );
            rootGroup.addActor(adsImage);
        }

        float[] coinX  = {
                160 , 150 , 148 , 147 , 142 , 139 , 139
        };
        float[] coinY  = {
                513 , 433 , 359 , 281 , 202 , 124 , 125
        };
        for(int i = 0 ; i < 6 ; i++ ) {
            Image coinImage = new Image(GongyongAssets.shopCoinRegions[i]);
            coinImage.setPosition(coinX[i], coinY[i]);
            rootGroup.addActor(coinImage);
        }

        // The extra images sit on rows three to six, for example y 339 on the row at 327.
        float[] extraX  = {
                137 , 139 , 139 , 138
        };
        float[] extraY  = {
                339 , 260 , 181 , 103
        };
        for(int i = 0 ; i < 4 ; i++ ) {
            Image extraImage = new Image(GongyongAssets.shopExtraRegions[i]);
            extraImage.setPosition(extraX[i], extraY[i]);
            rootGroup.addActor(extraImage);
        }

        Button0 angPanelChaButton = new Button0(GongyongAssets.chaRegion);
        angPanelChaButton.setPosition(420 + 1, 702);
        angPanelChaButton.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiCenter.getFacebookShopPanelInterface().hideFacebookShopPanel();
            }
        });
        rootGroup.addActor(angPanelChaButton);

        limitShopNewLabel = new LimitShopNewLabel(0);
        limitShopNewLabel.setTouchable(Touchable.disabled);
        rootGroup.addActor(limitShopNewLabel);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    /**
     * Attaches the purchase click handler to a button, capturing index so each button keeps its
     * own row number.
     */
    void addListenerOnrootGroup(final int index , Actor button){
        button.addListener(new ButtonClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // On Android, indexes 0 to 5 go to billingHandler and index 6 goes to
                // facebookLink.
                if(Gdx.app.getType() == Application.ApplicationType.Android) {
                    if (index != 6) {
                        PlatformManager.instance.billingHandler(index);
                    }
                    else
                    {
                        PlatformManager.instance.facebookLink();
                    }
                }
                else //Other platforms: coins are granted directly
                {
                    if(index == 6)
                    {
                        PlatformManager.instance.facebookLink();
                    }
                    else {
                        // This assigns rather than adds: clicking index 2 sets coinBuffer to
                        // SHOP_COIN[2], replacing whatever value was there.
                        GameData.instance.coinBuffer = Constants.SHOP_COIN[index];
                    }
                }
            }
        });
    }
}
