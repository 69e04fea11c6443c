/*
 * Builds an exit-confirmation dialog: yes ends the app with Gdx.app.exit, and no hides it through
 * getExitScreen(). It also holds a story button. A click on that button compares
 * GameState.levelSolved with GameConstants.coinCutoffs and the saved "storyLevel" preference, then
 * opens game stage 8, 9 or 10. Before each show, updateStageIcons decides which of three overlaid
 * stage icons, if any, is visible.
 */
package app.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.assets.MenuTextures;
import app.assets.RewardRegions;
import app.button.ActorGroupButton;
import app.button.PlainGroupButton;
import app.context.GameContext;
import app.game.GameConstants;
import app.game.GameState;
import app.game.GamePreferences;
import app.input.WordClickListener;

public class LevelSelectDialog extends BasePanel {
    public Image[] stageIcons;

    public LevelSelectDialog(GameContext gameContext) {
        super(gameContext);
        // Borders are 0 left, 0 right, 70 top and 30 bottom, so only the height stretches. A
        // middle of 278 gives 70 + 278 + 30 = 378 in total.
        NinePatch ninePatch = new NinePatch(MenuTextures.banners[0], 0, 0, 70, 30);
        ninePatch.setMiddleHeight(278);
        Image background = new Image(ninePatch);
        background.setPosition(0, 0);
        rootGroup.addActor(background);
        // Sizing the group to the background lets children center on rootGroup.getWidth().
        rootGroup.setSize(background.getWidth(), background.getHeight());
        // Centers the dialog around (240, 400); for a height of 378, y = 400 - 189 = 211.
        rootGroup.setPosition(240 - background.getWidth() / 2, 400 - ninePatch.getTotalHeight() / 2);
        Image exitText = new Image(RewardRegions.exitGame);
        exitText.setPosition((rootGroup.getWidth()) / 2 - exitText.getWidth() / 2, background.getTop() - 52);
        rootGroup.addActor(exitText);
        Image iconText = new Image(RewardRegions.exitGameText);
        iconText.setPosition(rootGroup.getWidth() / 2 - iconText.getWidth() / 2, 271);
        rootGroup.addActor(iconText);
        Actor yesButton = new ActorGroupButton(MenuTextures.exitYes);
        yesButton.setPosition(23, 33);
        rootGroup.addActor(yesButton);
        yesButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                Gdx.app.exit();
            }
        });
        Actor noButton = new ActorGroupButton(MenuTextures.exitNo);
        noButton.setPosition(231, 33);
        rootGroup.addActor(noButton);
        noButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getExitScreen().hideExitDialog();
            }
        });

        PlainGroupButton storyBtn = new PlainGroupButton();
        rootGroup.addActor(storyBtn);
        Image typeBack = new Image(RewardRegions.typeFrames[1]);
        storyBtn.addActor(typeBack);
        storyBtn.setSize(typeBack.getWidth(), typeBack.getHeight());
        // A centered origin makes any scale or rotation on the button pivot around its middle.
        storyBtn.setOrigin(typeBack.getWidth() / 2, typeBack.getHeight() / 2);
        storyBtn.setPosition(21, 127);
        storyBtn.setSize(typeBack.getWidth(), typeBack.getHeight());

        stageIcons = new Image[3];
        stageIcons[0] = new Image(RewardRegions.story9);
        stageIcons[1] = new Image(RewardRegions.story25);
        stageIcons[2] = new Image(RewardRegions.story45);
        for (int i = 0; i < 3; i++) {
            Image si = stageIcons[i];
            // All three icons share one spot, right edge at x = 396.5 inside the button and 12 up,
            // so visibility alone decides which one shows.
            si.setPosition(396.5f - si.getWidth(), 12);
            storyBtn.addActor(stageIcons[i]);
        }

        // Clicks below coinCutoffs[0] return before super.clicked and open nothing.
        storyBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (GameState.instance.levelSolved < GameConstants.coinCutoffs[0]) {
                    return;
                }
                if (GameState.instance.levelSolved >= GameConstants.coinCutoffs[0]
                        && GameState.instance.levelSolved < GameConstants.coinCutoffs[1]) {
                    openLevelScreen(0);
                } else if (GameState.instance.levelSolved < GameConstants.coinCutoffs[2]) {
                    openLevelScreen(1);
                } else if (GameState.instance.levelSolved < GameConstants.coinCutoffs[3]) {
                    // A missing preference reads as -1, which counts as below 2 and opens stage
                    // type 2.
                    int storyLvl = GamePreferences.instance.preferences.getInteger("storyLevel", -1);
                    if (storyLvl < 2) {
                        openLevelScreen(2);
                    } else {
                        // MathUtils.random(2) is inclusive, so it returns 0, 1 or 2 with equal
                        // chance.
                        int idx = MathUtils.random(2);
                        openLevelScreen(idx);
                    }
                } else {
                    int idx = MathUtils.random(2);
                    openLevelScreen(idx);
                }
                // super.clicked runs only after a stage has been opened.
                super.clicked(event, x, y);
            }
        });
    }

    @Override
    public void show() {
        // Icons are set before super.show() so the dialog first appears with the right icon.
        updateStageIcons();
        super.show();
    }

    /**
     * Maps stage types 0, 1 and 2 to stages 8, 9 and 10; any other value does nothing.
     */
    public void openLevelScreen(int stageType) {
        if (stageType == 0) {
            game.getGameScreen().showStage(8);
        } else if (stageType == 1) {
            game.getGameScreen().showStage(9);
        } else if (stageType == 2) {
            game.getGameScreen().showStage(10);
        }
    }

    public void updateStageIcons() {
        int curStoryLvl = GamePreferences.instance.preferences.getInteger("storyLevel", -1);
        if (GameState.instance.levelSolved < GameConstants.coinCutoffs[0]) {
            stageIcons[0].setVisible(true);
            stageIcons[1].setVisible(false);
            stageIcons[2].setVisible(false);
        } else if (GameState.instance.levelSolved >= GameConstants.coinCutoffs[2]) {
            stageIcons[0].setVisible(false);
            stageIcons[1].setVisible(false);
            stageIcons[2].setVisible(false);
        } else if (curStoryLvl == (GameState.instance.levelSolved - 4) / 20) {
            stageIcons[0].setVisible(false);
            stageIcons[1].setVisible(false);
            stageIcons[2].setVisible(false);
            // show the icon of the next story stage
            int nextLvl = (curStoryLvl + 1) * 20 + 5;
            if (nextLvl == 25) {
                stageIcons[1].setVisible(true);
            } else if (nextLvl == 45) {
                stageIcons[2].setVisible(true);
            }
        } else {
            stageIcons[0].setVisible(false);
            stageIcons[1].setVisible(false);
            stageIcons[2].setVisible(false);
        }
    }

}
