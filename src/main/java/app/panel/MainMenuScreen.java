/*
 * Builds the pause menu: a banner and logo, four icon buttons with text labels, a close cross, and
 * a theme wheel with a Spine animation. Most choices of buttons and labels are made once in the
 * constructor from GameState.isPaid, levelSolved and DailyProgress.loaded, so later changes to
 * those values do not swap the buttons. Clicks go to the game's menu, settings, pause, theme and
 * tip controllers. show() refreshes the wheel each time the panel opens, leaving visible only the
 * theme group that matches GameState.theme.
 */
package app.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.actors.OneShotActor;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.UiTextures;
import app.button.IconButton;
import app.button.PlainGroupButton;
import app.core.GameContext;
import app.daily.DailyPreferences;
import app.daily.DailyProgress;
import app.game.GameState;
import app.game.LevelRange;
import app.input.DateUtil;
import app.input.WordClickListener;
import app.ixvonia.SkeletonData;

public class MainMenuScreen extends BasePanel {
    /**
     * The wheel is public so code outside the panel can reach the wheel button; show() enables or
     * disables it.
     */
    public PlainGroupButton wheel;
    /**
     * Six single-image groups, one per theme, indexed like UiTextures.themeImages and
     * GameState.theme.
     */
    public Group[] itemGroups;

    public MainMenuScreen(GameContext context) {
        super(context);
        // Shifting rootGroup down by 52 moves every child, so all the absolute positions below are
        // 52 units lower on screen.
        rootGroup.setY(-52);
        Actor background = new Image(MenuTextures.banners[1]);
        background.setPosition(240 - background.getWidth() / 2, 360 - 72);
        rootGroup.addActor(background);
        Actor settingsTitle = new Image(UiTextures.pauseLogo);
        settingsTitle.setPosition(240 - settingsTitle.getWidth() / 2, background.getTop() - 52);
        rootGroup.addActor(settingsTitle);
        Gdx.graphics.getWidth();
        Gdx.graphics.getHeight();
        Actor actor = new IconButton(UiTextures.pauseMain);
        // The four main buttons share y = 425 - 62.5 = 362.5 and sit about 100 units apart at x
        // 50, 149, 249 and 349.
        actor.setPosition(50, 425 - 62.5f);
        rootGroup.addActor(actor);
        actor.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getMenuController().showPage( 0);
            }
        });
        actor = new IconButton(UiTextures.pauseSetting);
        actor.setPosition(149, 425 - 62.5f);
        rootGroup.addActor(actor);
        actor.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getSettingsController().openSettings();
            }
        });
        // Paid users get the daily challenge icon in this slot and free users get the chapter
        // icon; the click handler tests isPaid again when pressed.
        actor = new IconButton(GameState.instance.isPaid ? UiTextures.pauseDailyChallenge : UiTextures.pauseChapter);
        actor.setPosition(249, 425 - 62.5f);
        rootGroup.addActor(actor);
        actor.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (GameState.instance.isPaid) {
                    game.getMenuController().showPage( 3);
                } else {
                    // Before menu page 2 opens, themeIndex is set to one past the start of the
                    // current chapter's level range.
                    GameState.instance.themeIndex = LevelRange.levelRanges[GameState.instance.currentChapter] + 1;
                    game.getMenuController().showPage( 2);
                }
            }
        });
        // The daily button appears only after more than 25 solved levels, for free users, while no
        // daily session is loaded; otherwise this slot becomes a resume button.
        if (GameState.instance.levelSolved > 25 && !GameState.instance.isPaid && !DailyProgress.instance.loaded) {
            actor = new IconButton(UiTextures.pauseDailyChallenge);
            actor.setPosition(349, 425 - 62.5f);
            rootGroup.addActor(actor);
            actor.addListener(new WordClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    DailyProgress.instance.finished = false;
                    // The daily state is refreshed from today's date int and the stored
                    // "dailyToday" value on every press, so it is rebuilt fresh each time.
                    int todayId = DateUtil.getTodayDateInt();
                    DailyProgress.instance.dailyScore = todayId;
                    int lastSolvedId = DailyPreferences.instance.preferences.getInteger("dailyToday", -1);
                    DailyProgress.instance.dailyBest = DailyPreferences.instance.preferences.getInteger("dailyToday", - 1);
                    DailyProgress.instance.dailyTotal = DateUtil.getYesterdayDateInt();
                    // A stored day later than today resets the streak length to 0 and flushes it
                    // at once.
                    if (lastSolvedId > todayId) {
                        DailyPreferences.instance.preferences.putInteger("dailyLength", 0);
                        DailyPreferences.instance.preferences.flush();
                    }
                    // Today's solved flag is keyed by the date int. When it is set, page 7 opens.
                    // Otherwise loaded is set first and page 6 opens, and the daily button is not
                    // offered again while loaded stays true.
                    if (DailyPreferences.instance.preferences.getBoolean("dailySolved" + todayId, false)) {
                        game.getMenuController().showPage( 7);
                    } else {
                        DailyProgress.instance.loaded = true;
                        game.getMenuController().showPage( 6);
                    }
                }
            });
        } else {
            actor = new IconButton(UiTextures.pauseResume);
            actor.setPosition(349, 425 - 62.5f);
            rootGroup.addActor(actor);
            actor.addListener(new WordClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    game.getPauseController().resumeGame();
                }
            });
        }
        actor = new IconButton(MenuTextures.cross);
        actor.setPosition(420, 690 - 63);
        rootGroup.addActor(actor);
        actor.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getPauseController().resumeGame();
            }
        });
        // Labels under the four buttons: i picks the slot, and slots 2 and 3 pick their text by
        // the same paid and progress tests as the buttons.
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                actor = new Image(UiTextures.pauseHomeText);
                actor.setPosition(61, 425 - 89);
            } else if (i == 1) {
                actor = new Image(UiTextures.pauseSettingsText);
                actor.setPosition(148, 425 - 92);
            } else if (i == 2) {
                if (GameState.instance.isPaid) {
                    actor = new Image(UiTextures.pauseDailyLogo);
                    actor.setPosition(262, 425 - 92);
                } else {
                    actor = new Image(UiTextures.pauseChapterText);
                    actor.setPosition(250, 425 - 92);
                }
            } else {
                if (GameState.instance.levelSolved > 25 && !GameState.instance.isPaid) {
                    actor = new Image(UiTextures.pauseDailyLogo);
                    actor.setPosition(365, 425 - 89);
                } else {
                    actor = new Image(UiTextures.pauseResumeText);
                    actor.setPosition(349, 425 - 89);
                }
            }
            rootGroup.addActor(actor);
        }

        // Each theme image sits in its own group inside the wheel, so show() can hide whole groups
        // without touching the shared overlay actors added later.
        wheel = new PlainGroupButton();
        itemGroups = new Group[6];
        for (int i = 0; i < 6; i++) {
            Image image = new Image(UiTextures.themeImages[i]);
            itemGroups[i] = new Group();
            itemGroups[i].addActor(image);
            wheel.addActor(itemGroups[i]);
        }
        rootGroup.addActor(wheel);
        // The wheel is sized from theme image 0 and centered on it, so all six theme images should
        // share its dimensions.
        float wheelW = UiTextures.themeImages[0].getRegionWidth();
        float wheelH = UiTextures.themeImages[0].getRegionHeight();
        wheel.setSize(wheelW, wheelH);
        wheel.setOrigin(wheelW / 2, wheelH / 2);
        wheel.setPosition(37, 425 + 42);
        actor = new Image(UiTextures.changeThemes);
        actor.setPosition(108, 13);
        wheel.addActor(actor);
        // The skeleton is fetched from mainManager by path, so it must be available there when
        // this panel is built.
        actor = new OneShotActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch , GameAssets.instance.mainManager.get("ixvoNia/pifukuang/pifu_kuang.skel", SkeletonData.class));
        actor.setVisible(true);
        actor.setPosition(-38.5f, -320);
        wheel.addActor(actor);

        wheel.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // At 4 or more solved levels the click opens the theme picker; below that it shows
                // tip 0.
                if (GameState.instance.levelSolved >= 4) {
                    game.getThemeController().openThemes();
                } else {
                    game.getTipController().showTip(0);
                }
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void show() {
        super.show();
        // Exactly one group stays visible: the one whose index equals GameState.theme. If theme is
        // outside 0 to 5, all six groups are hidden.
        for (int i = 0; i < 6; i++) {
            itemGroups[i].setVisible(i == GameState.instance.theme);
        }
        // The wheel's disabled state follows the same 4-level boundary as its click handler and is
        // refreshed on every show.
        if (GameState.instance.levelSolved < 4) {
            wheel.setDisabled( false);
        } else {
            wheel.setDisabled( true);
        }
    }
}
