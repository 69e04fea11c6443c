/*
 * Builds a purchase panel with six price rows and a seventh, separate price button at the top next
 * to an animated character. Rows are stacked by absolute y coordinates: backgrounds, badges, icons
 * and coin images. Every price button gets its click behavior from bindLevelClick with its row
 * index. On Android the click goes to AdManager.handler purchases; on other platforms indexes 0..5
 * write GameConstants.coinThresholds directly into GameState.coinBuffer. The close button hides
 * the panel through getShopScreen().
 */
package app.panel;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.actors.ExtraOneActor;
import app.ads.AdManager;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.context.GameContext;
import zallalia.ClockLabel;
import app.game.GameConstants;
import app.game.GameState;
import app.input.WordClickListener;
import app.ixvonia.SkeletonData;

public class LevelMapScreen extends MenuScreen {
    public ClockLabel hintOverlay;

    public LevelMapScreen(GameContext gameContext) {
        super(gameContext);
        setInputEnabled(true);

        Image listBg = new Image(MenuTextures.banners[3]);
        listBg.setPosition(480 / 2 - listBg.getWidth() / 2, 69);
        rootGroup.addActor(listBg);

        Image buyLabel = new Image(MenuTextures.redBackground);
        buyLabel.setPosition(480 / 2 - buyLabel.getWidth() / 2, 679);
        rootGroup.addActor(buyLabel);

        // AssetManager.get throws if this skeleton has not finished loading, so the asset queue
        // must be loaded before this panel is built.
        SkeletonData buyMan = GameAssets.instance.mainManager.get("ixvoNia/temai/temai.skel", SkeletonData.class);
        ExtraOneActor temanActor = new ExtraOneActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, buyMan);
        // The actor starts its "extra3" speech as soon as it is built, before the panel is ever
        // shown.
        temanActor.speak("extra3");
        rootGroup.addActor(temanActor);
        float[] bgPositionsX = {240, 240, 240, 240, 240, 240, 240};
        // Row backgrounds step down by 79 units, from y = 485 to y = 90; the loop reads only the
        // first six entries.
        float[] bgPositionsY = {485, 406, 327, 248, 169, 90, 11};
        for (int i = 0; i < 6; i++) {
            NinePatch np = new NinePatch(MenuTextures.decorations[i], 20, 20, 0, 0);
            np.setMiddleWidth(361);
            Image hoIm = new Image(np);
            hoIm.setPosition(bgPositionsX[i] - hoIm.getWidth() / 2, bgPositionsY[i]);
            rootGroup.addActor(hoIm);
        }

        float[] priceButtonPositionsX = {324, 324, 324, 324, 324, 324, 324};
        // Index 6 sits at y = 570, above all six rows, and reuses the shopValues[0] art because
        // that array is read only with indexes 0..5 here.
        float[] priceButtonPositionsY = {493, 415, 335, 257, 177, 100, 570};
        for (int i = 0; i < 7; i++) {
            Actor priceButton;
            if (i == 6) {
                priceButton = new ActorGroupButton(MenuTextures.shopValues[0]);
            } else {
                priceButton = new ActorGroupButton(MenuTextures.shopValues[i]);
            }
            priceButton.setPosition(priceButtonPositionsX[i], priceButtonPositionsY[i]);
            rootGroup.addActor(priceButton);
            // Binding by loop index ties each button to the same index in the purchase call or the
            // threshold table.
            bindLevelClick(i, priceButton);
        }

        float[] coinDecoPositionsX = {68, 66, 64, 58, 53, 52};
        float[] coinDecoPositionsY = {511, 428, 350, 269, 187, 103};
        for (int i = 0; i < 6; i++) {
            Image coinDeco = new Image(MenuTextures.shopGolds[i]);
            coinDeco.setPosition(coinDecoPositionsX[i], coinDecoPositionsY[i]);
            rootGroup.addActor(coinDeco);
        }

        // These three badges land on the bottom three rows, just above their backgrounds at y 248,
        // 169 and 90.
        float[] lifeLevelPositionsY = {251, 172, 93};
        for (int i = 0; i < 3; i++) {
            Image lifeLevelImage;
            if (i == 0) {
                lifeLevelImage = new Image(MenuTextures.shopValue);
            } else if (i == 1) {
                lifeLevelImage = new Image(MenuTextures.shopHot);
            } else {
                lifeLevelImage = new Image(MenuTextures.shopBest);
            }
            lifeLevelImage.setPosition(31, lifeLevelPositionsY[i]);
            rootGroup.addActor(lifeLevelImage);
        }

        float[] lifeLogoPositionsY = {422, 342, 264, 184, 107};
        for (int i = 0; i < 5; i++) {
            Image lifeLogoImage = new Image(MenuTextures.shopRowIcon);
            // The one-unit offset nudges each of the five icons above its listed y, so the first
            // sits at y = 423.
            lifeLogoImage.setPosition(235, lifeLogoPositionsY[i] + 1);
            rootGroup.addActor(lifeLogoImage);
        }

        float[] lifePositionsX = {160, 150, 148, 147, 142, 139, 139};
        float[] lifePositionsY = {513, 433, 359, 281, 202, 124, 125};
        // The position arrays hold seven entries, but only indexes 0..5 are placed, one per
        // shopCoins image.
        for (int i = 0; i < 6; i++) {
            Image lifeLabel = new Image(MenuTextures.shopCoins[i]);
            lifeLabel.setPosition(lifePositionsX[i], lifePositionsY[i]);
            rootGroup.addActor(lifeLabel);
        }

        float[] lifeCoinTimesPositionsX = {137, 139, 139, 138};
        float[] lifeCoinTimesPositionsY = {339, 260, 181, 103};
        // The four extra images fall on rows three to six, from y = 339 down to y = 103.
        for (int i = 0; i < 4; i++) {
            Image lifeCoinTimesImage = new Image(MenuTextures.shopExtras[i]);
            lifeCoinTimesImage.setPosition(lifeCoinTimesPositionsX[i], lifeCoinTimesPositionsY[i]);
            rootGroup.addActor(lifeCoinTimesImage);
        }

        IconButton closeBtn = new IconButton(MenuTextures.cross);
        closeBtn.setPosition(421, 702);
        closeBtn.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getShopScreen().hideShop();
            }
        });
        rootGroup.addActor(closeBtn);

        hintOverlay = new ClockLabel(0);
        // With touch disabled the overlay is skipped in hit testing, so clicks pass through to the
        // buttons beneath it.
        hintOverlay.setTouchable(Touchable.disabled);
        rootGroup.addActor(hintOverlay);

    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    /**
     * index is final so the anonymous listener can capture it; it must be 0..6, and 0..5 must also
     * be valid for coinThresholds.
     */
    public void bindLevelClick(final int index, Actor button) {
        button.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // index 6 is the top button next to the special offer animation
                if (Gdx.app.getType() == Application.ApplicationType.Android) {
                    if (index != 6) {
                        // Indexes 0..5 go straight to purchase(index), so the handler's product
                        // order must match the row order.
                        AdManager.handler.purchase(index);
                    } else {
                        AdManager.handler.purchaseSpecialOffer();
                    }
                } else {
                    if (index != 6) {
                        // Off Android no purchase flow runs; for index 2 the buffer simply takes
                        // coinThresholds[2]. Index 6 still goes through the handler on every
                        // platform.
                        GameState.instance.coinBuffer = GameConstants.coinThresholds[index];
                    } else {
                        AdManager.handler.purchaseSpecialOffer();
                    }
                }
            }
        });
    }
}
