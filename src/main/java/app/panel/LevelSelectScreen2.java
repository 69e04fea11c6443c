/*
 * Builds a shop-style panel of six priced rows, each with a stretched background strip, a
 * clickable price button, a gold image, a coin image, and, on some rows, ad, tag and extra images.
 * Every actor goes into rootGroup in the order it is created, so later additions draw over earlier
 * ones. Most image loops shift their y by background2Y[i] minus background2OY[i], so the images
 * follow the strip of their row. bindLevelSelect links each price button to a purchase index, and
 * the cross button closes the shop through the shop controller.
 */
package app.panel;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.MenuTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.core.GameContext;
import app.game.GameConstants;
import app.game.GameState;
import app.input.WordClickListener;
import app.manager.AdManager;

public class LevelSelectScreen2 extends MenuScreen {
    public LevelSelectScreen2(GameContext context) {
        super(context);
        setInputEnabled( true);

        // Subtracting half an actor's width from 240 centers it on x = 240, and every centered
        // actor in these panels follows this pattern.
        Actor background = new Image(MenuTextures.banners[3]);
        background.setPosition(240 - background.getWidth() / 2, 69);
        rootGroup.addActor(background);
        background = new Image(MenuTextures.shopDot);
        background.setPosition(240 - background.getWidth() / 2, 360 + 360 - 41);
        rootGroup.addActor(background);

        // The strips sit 94 units apart, from y 581 for row 0 down to y 111 for row 5, and each
        // later loop indexes these values by row.
        float[] background2Y = new float[] {690 - 109, 690 - 203, 690 - 297, 690 - 391, 690 - 485, 690 - 579};
        float[] background2OY = new float[] {485, 408, 328, 250, 172, 91, 570};
        for (int i = 0; i < 6; i++) {
            // The nine-patch stretches only horizontally, with 20-unit left and right edges and no
            // top or bottom edges, and its middle is fixed at 361, so every strip has the same
            // width whatever the size of its source region.
            NinePatch ninePatch = new NinePatch(MenuTextures.shopGroups[i], 20, 20, 0, 0);
            ninePatch.setMiddleWidth(361);
            background = new Image(ninePatch);
            background.setPosition(240 - background.getWidth() / 2, background2Y[i]);
            rootGroup.addActor(background);
        }

        // the remaining rows are placed relative to each row background's offset
        Actor confirmGroup;
        float[] valueX = new float[] {324, 324, 324, 324, 324, 324};
        float[] extraValueY = new float[] {492, 399, 304, 211, 116, 23};
        for (int i = 0; i < 6; i++) {
            confirmGroup = new ActorGroupButton(MenuTextures.shopValues[i]);
            // Row 0's button sits at y 492 + 97 = 589, and all price buttons share x 324.
            confirmGroup.setPosition(valueX[i], extraValueY[i] + 97);
            rootGroup.addActor(confirmGroup);
            bindLevelSelect(i, confirmGroup);
        }
        float[] goldX = new float[] {68, 66, 64, 58, 53, 52};
        float[] goldY = new float[] {690 - 179, 690 - 262, 690 - 340, 690 - 421, 690 - 503, 690 - 587};
        for (int i = 0; i < 6; i++) {
            background = new Image(MenuTextures.shopGolds[i]);
            // Row 0 works out to 511 + (581 - 485) = 607, so the gold image sits 96 units above
            // its table value.
            background.setPosition(goldX[i], goldY[i] + background2Y[i] - background2OY[i]);
            rootGroup.addActor(background);
        }
        float[] extendedX = new float[] {31, 31, 31};
        float[] extendedY = new float[] {690 - 438, 690 - 516, 690 - 596, 690 - 701};
        float ty = 0;
        // Tags go only on rows 3 to 5, so i + 3 picks the row offset; for i = 0 the y is 252 +
        // (299 - 250) = 301.
        for (int i = 0; i < 3; i++) {
            if (i == 0) {
                background = new Image(MenuTextures.shopValue);
            } else if (i == 1) {
                background = new Image(MenuTextures.shopHot);
            } else {
                background = new Image(MenuTextures.shopBest);
            }
            ty = extendedY[i];
            background.setPosition(extendedX[i], ty + background2Y[i + 3] - background2OY[i + 3]);
            rootGroup.addActor(background);
        }
        float[] adX = new float[] {164, 164, 164, 164, 164, 164};
        float[] adY = new float[]{690 - 266, 690 - 346, 690 - 424, 690 - 503, 690 - 583, 690 - 663};
        // Ad icons cover rows 1 to 5 through i + 1. Each x is 164 + 71 = 235, and row 1's y is 424
        // + 1 + (487 - 408) = 504.
        for (int i = 0; i < 5; i++) {
            background = new Image(MenuTextures.ads);
            ty = adY[i];
            background.setPosition(adX[i] + 71, ty + 1 + background2Y[i + 1] - background2OY[i + 1]);
            rootGroup.addActor(background);
        }
        float [] chanceX = new float[] {160, 150, 148, 147, 142, 139, 139};
        float [] chanceY = new float[] {690 - 177, 690 - 257, 690 - 331, 690 - 409, 690 - 486, 690 - 567, 690 - 565};
        for (int i = 0; i < 6; i++) {
            background = new Image(MenuTextures.shopCoins[i]);
            // Row 0's coin image lands at 513 + 96 = 609, which is 2 units above the gold image of
            // the same row.
            background.setPosition(chanceX[i], chanceY[i] + background2Y[i] - background2OY[i]);
            rootGroup.addActor(background);
        }
        float [] achieveX = new float[] {137, 139, 139, 138};
        float [] achieveY = new float[] {690 - 350, 690 - 428, 690 - 506, 690 - 586};
        for (int i = 0; i < 4; i++) {
            background = new Image(MenuTextures.shopExtras[i]);
            // Extras cover rows 2 to 5; for i = 0 the y is 340 + (393 - 328) = 405.
            background.setPosition(achieveX[i], achieveY[i] + background2Y[i + 2] - background2OY[i + 2]);
            rootGroup.addActor(background);
        }

        background = new IconButton(MenuTextures.cross);
        background.setPosition(421, 702);
        background.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked( event, x, y);
                game.getShopController().closeShop();
            }
        });
        rootGroup.addActor(background);
    }

    /**
     * index is final so the anonymous listener can capture it. On desktop a click only sets
     * GameState.coinBuffer to GameConstants.coinThresholds[index]. On any other platform the same
     * index goes to AdManager.purchase, so index must stay valid for both arrays.
     */
    public void bindLevelSelect(final int index, Actor actor) {
        actor.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked( event, x, y);
                if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
                    GameState.instance.coinBuffer = GameConstants.coinThresholds[index];
                } else {
                    AdManager.instance.purchase(index);
                }
            }
        });
    }
}
