/*
 * Builds a vertically scrolling chapter map. show() loads the level atlas regions and creates a
 * main stage and an overlay stage. It lays out one row group for every three chapters inside an
 * OverscrollPane and fills each row with chapter buttons drawn as completed, in progress or not
 * yet reached. It then adds the top bar, navigation buttons, dim mask, popup panels and a mascot
 * animation. Chapter state comes from comparing GameState.instance.levelSolved with
 * LevelRange.levelStarts and levelEnds, and currentRow, found while the buttons are built, decides
 * which rows show a lock. Host callbacks open and close panels through the inherited popup stack,
 * and render draws the overlay stage after the main stage.
 */
package app.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.host.EventListener2;
import app.host.PanelHost;
import app.host.RewardHost;

import app.actors.ListenerTrackActor;
import app.actors2.RankButton;
import app.assets.GameAssets;
import app.assets.MedalRegions;
import app.assets.MenuTextures;
import app.button.IconButton;
import app.button.PlainGroupButton;
import app.game.GameConstants;
import app.game.GameState;
import app.game.LevelRange;
import app.input.TextFormat;
import app.input.WordClickListener;
import app.layout.GameApp;
import app.layout.ViewportScaler;
import app.panel.FreeHintsPanel;
import app.panel.HintPanel;
import app.panel.LevelMapScreen;
import app.panel.LevelSelectScreen;
import app.panel.LevelSelectScreen2;
import app.panel.ThemeSelectScreen;
import app.particle.ButtonFactory;
import zallalia.ActiveDigitLabel;
import zallalia.DigitLabel;
import zallalia.NumberLabel;
import zallalia.PositionedLabel;
import zallalia.SlashLabel;
import effects.OverscrollPane;
import app.listener.IntListener;
import app.services.AdManager;
import app.services.Analytics;

public class LevelScreen2 extends BaseScreen implements PanelHost, RewardHost, EventListener2 {
    public Stage stage;
    public Stage overlayStage;
    public LevelSelectScreen2 settingsPopup;
    public ThemeSelectScreen secondaryPopup;
    public LevelSelectScreen boostPanel;
    /**
     * rowGroups holds one group per row of three chapters plus, at index rowCount, the top cap
     * image; lockGroups and lockImages hold one entry per row.
     */
    public Group rowGroups[];
    public Group lockGroups[];
    public Image lockImages[];
    public PlainGroupButton levelButtons[];
    /**
     * Count of leading rows, from the top, that are unlocked; -1 until createLevelButtons finds
     * the first in-progress chapter, then that chapter's row plus one, or rowCount if none is
     * found.
     */
    public int currentRow=-1;
    public int stepIndex =1;
    /**
     * Kept as a field so refreshTopBar can raise it above a panel that has just been opened.
     */
    public Group topBar;

    public LevelScreen2(GameApp game) {
        super(game);
    }

    public void addBackgrounds() {
        // Two copies of one region, scaled by the viewport factors: the first is aligned so its
        // top edge meets the top of the extended view at extraHeight + 800, the second stays at
        // the stage origin.
        float bgW = MedalRegions.temp.getRegionWidth() * ViewportScaler.scaleX;
        float bgH = MedalRegions.temp.getRegionHeight() * ViewportScaler.scaleY;

        Actor upper = new Image(MedalRegions.temp);
        upper.setSize(bgW, bgH);
        upper.setY(ViewportScaler.extraHeight + 800f - upper.getHeight());
        stage.addActor(upper);

        Actor lower = new Image(MedalRegions.temp);
        lower.setSize(bgW, bgH);
        stage.addActor(lower);
    }

    public void addHintButton() {
        // Creates the LevelMapScreen panel in the inherited pausePopup field, raises it by half
        // the extra height like the other panels, and registers this screen with the router as its
        // hint host.
        pausePopup = new LevelMapScreen(uiRouter);
        pausePopup.setY(ViewportScaler.extraHeight / 2);
        uiRouter.bindHint(this);
        stage.addActor(pausePopup);
    }

    public void addTopBar() {
        topBar = new Group();
        stage.addActor(topBar);
        // The bar sits at a fixed distance below the top of the extended view, at extraHeight +
        // 738.
        topBar.setPosition(60, ViewportScaler.extraHeight + 738);
        Image bg =  new Image(MedalRegions.medalLan);
        topBar.addActor(bg);
        PositionedLabel lbl =  new PositionedLabel("");
        lbl.setSpacing(5);
        lbl.setText(TextFormat.formatWithSeparators(GameState.instance.levelSolved));
        int lvl = GameState.instance.levelSolved;
        // For any count of zero or more the label lands at (48, 22.5) inside the bar; a negative
        // count keeps its default position.
        if (lvl >= 1000) {
            lbl.setPosition(48, 22.5f);
        } else if (lvl >= 100) {
            lbl.setPosition(48, 22.5f);
        } else if (lvl >= 10) {
            lbl.setPosition(48, 22.5f);
        } else if (lvl >= 0) {
            lbl.setPosition(48, 22.5f);
        }
        topBar.addActor(lbl);
    }

    public void createStages() {
        // create stage and set it as input processor
        if (ViewportScaler.scaleX > 1) {
            stage = new Stage(480, 800, false, GameAssets.instance.spriteBatch) {
                @Override
                public boolean keyUp(int keyCode) {
                    // A key whose code equals GameConstants.fontSize closes the topmost popup, or
                    // leaves the screen when none is open; the event is still passed to the stage
                    // afterwards.
                    if (keyCode == GameConstants.fontSize) {
                        closeTopPopup();
                    }
                    return super.keyUp(keyCode);
                }
            };
        } else {
            stage = new Stage(480, 800, true, GameAssets.instance.spriteBatch) {
                @Override
                public boolean keyUp(int keyCode) {
                    if (keyCode == GameConstants.fontSize) {
                        closeTopPopup();
                    }
                    return super.keyUp(keyCode);
                }
            };
        }
        // Only the main stage receives input here; overlayStage shares the sprite batch and is
        // drawn after the main stage in render.
        Gdx.input.setInputProcessor(stage);
        overlayStage = new Stage(480, 800, false, GameAssets.instance.spriteBatch) {
            @Override
            public boolean keyUp(int keyCode) {
                if (keyCode == GameConstants.fontSize) {
                    closeTopPopup();
                }
                return super.keyUp(keyCode);
            }
        };
        // Centres the camera on x = 240 of the 480-wide world and vertically on the 800 +
        // extraHeight view, so y = 0 is the bottom of the extended area.
        stage.getCamera().position.set((float) 240, (float) ViewportScaler.extraHeight / 2 + 400, 0);

    }

    public void buildLevelMap() {
            // Three chapters per row, rounded up: with levelCount = 10, (9 / 3) + 1 = 4 rows. The
            // result is also stored in rowCount, which createLevelButtons and its lock loops
            // depend on.
            int count = rowCount = (((LevelRange.levelCount - 1) / 3) + 1);
            Group group = new Group();
            // Content height is all middle rows plus the top cap.
            group.setSize(480, ((float) count * MedalRegions.background1.getRegionHeight()) + MedalRegions.background2.getRegionHeight());
            rowGroups = new Group[count + 1];
            // The extra slot at index count holds the cap image placed above the highest row.
            rowGroups[count] = new Group();
            rowGroups[count].setSize(480, MedalRegions.background2.getRegionHeight());
            rowGroups[count].setPosition(0, (float) (count - 1) * MedalRegions.background1.getRegionHeight() + MedalRegions.background2.getRegionHeight()+39);
            Actor buttonTop = new Image(MedalRegions.background2);
            rowGroups[count].addActor(buttonTop);
            group.addActor(rowGroups[count]);
            lockGroups = new Group[count];
            lockImages = new Image[count];
            // Lock groups are built first so each row gets its lock before the chapter buttons,
            // which are added later and therefore draw over it.
            for (int f = 0; f < rowCount; f++) {

                lockGroups[f] = new Group();
                lockImages[f] = new Image(MedalRegions.drawerIcon);
                lockGroups[f].addActor(lockImages[f]);
            }
        for (int i = 0; i < rowCount; i++) {
            rowGroups[i] = new Group();
            rowGroups[i].setSize(480, MedalRegions.background1.getRegionHeight());
            // Row 0 is placed highest and each later row steps down by one background height, so
            // the map reads from top to bottom.
            rowGroups[i].setPosition(0, (float) (rowCount - 1 - i) * MedalRegions.background1.getRegionHeight());
            Actor buttonMiddle = new Image(MedalRegions.background1);
            rowGroups[i].addActor(buttonMiddle);
            rowGroups[i].addActor(lockGroups[i]);
            group.addActor(rowGroups[i]);
        }
            OverscrollPane scroll = new OverscrollPane(group);
            // Vertical scrolling is forced even when the content fits, and overscroll bounce is
            // allowed on both axes.
            scroll.setForceScroll(false, true);
            scroll.setOverscroll(true, true);
            scroll.setSize(480, 800 + ViewportScaler.extraHeight);
        // Half a second after the pane is added, it scrolls to the player's row.
        scroll.addAction(Actions.sequence(
            Actions.delay(0.5f),
            Actions.run(new Runnable() {
                @Override public void run() {
                    // force layout so scrollY/heights are valid
                    scroll.layout();
                    int cl = GameState.instance.levelSolved + 1; // current level
                    // Looks up the chapter index for the next level to play, clamping the level
                    // into 1..4500 before indexing, and makes the result zero-based.
                    int cw = LevelRange.wordIndexByLevel[MathUtils.clamp(cl, 1, 4500)] - 1;
                    int rowForCw = cw / 3;
                    int maxCws = LevelRange.levelCount - 1;
                    int maxRows = maxCws / 3;
                    float u;
                    // The last row snaps to the bottom (1). Other rows use the chapter's share of
                    // the list, nudged up by 0.004: with levelCount = 31 and cw = 15, u = 15 / 30
                    // - 0.004 = 0.496.
                    if (rowForCw == maxRows) {
                        u = 1f;
                    } else {
                        u = (float) cw / maxCws - 0.004f;
                    }
                    // scroll to current row
                    u=MathUtils.clamp(u,0,1);
                    // In a scene2d ScrollPane, 0 is the top and 1 the bottom, which matches row 0
                    // being placed highest.
                    scroll.setScrollPercentY(u);
                }
            })
        ));
            stage.addActor(scroll);

    }

    public void reserveSpace() {
    }

    public void addDimOverlay() {
        // A hidden shadow covers the whole extended view. It is added before the panels, so any
        // panel added later draws above it.
        mask = new Image(MenuTextures.shadow);
        mask.setSize(ViewportScaler.extraWidth + 480, ViewportScaler.extraHeight + 800);
        mask.setVisible(false);
        stage.addActor(mask);
    }

    public void refreshTopBar() {
        // Opens the level panel, then moves the top bar to the end of its parent's child list so
        // it draws above that panel; scene2d clamps a z-index this large to the last position.
        openPopup(boostPanel);
        topBar.setZIndex(999999999);
    }

    @Override
    public void showRewardPanel() {
        openPopup(secondaryPopup);
    }

    public void buildUi() {
        // Panels are added in this order, so a later one draws above an earlier one when both are
        // open; addMoreGamesButton comes last, so its button sits on top.
        addPausePanel();
        addRewardPanel();
        addBoostPanel();
        addHintButton();
        addLeftPanel();
        addBottomPanel();
        addMoreGamesButton();
    }

    @Override
    public void hideBoostPanel() {
        closePopup(boostPanel);
    }

    @Override
    public void showPausePanel() {
        openPopup(settingsPopup);
    }

    @Override
    public void dispose() {
        super.dispose();
        // The level atlas is unloaded only when flag B is off. Both stages are then disposed and
        // set to null, and render draws nothing once stage is null.
        if (!GameState.instance.isFlagB) {
            GameAssets.instance.mainManager.unload("level/level.atlas");
        }
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
        if (this.overlayStage != null) {
            this.overlayStage.dispose();
            this.overlayStage = null;
        }
    }

    @Override
    public void closeTopPopup() {
        // With no popup open, the call navigates the router to destination 0 instead of closing a
        // panel.
        if (popupStack.size == 0) {
            uiRouter.getRouter().navigate(0);
            return;
        }
        super.closeTopPopup();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The mask serves as a timer, because actors act even while hidden. One second after
        // resuming, the reward popup is closed, the share button is raised and a synthetic touch
        // is sent to the touch overlay.
        mask.addAction(Actions.sequence(
            Actions.delay(1f),

            Actions.run(new Runnable() {
                @Override
                public void run() {
                    closePopup(secondaryPopup);
                    topOverlay.toFront();
                    // x centres the overlay on the 480-wide stage (a 100-wide overlay gives 240 -
                    // 50 = 190) and y centres it on 436; pointer 40 and isTouchDown true are
                    // passed on unchanged.
                    onTouchUp(480/2 - touchOverlay.getWidth()/2, 436 - touchOverlay.getHeight()/2,40, true);
                }
            })
        ));
    }

    @Override
    public void onTouchUp(float worldX, float worldY, int pointer, boolean isTouchDown) {
        // touchOverlay is created by addMoreGamesButton during buildUi; any call before that is
        // dropped.
        if (touchOverlay == null) return;
        touchOverlay.toFront();

        // Raises the overlay, then forwards the point with the fixed pair 317, 748 to its onTouch.
        touchOverlay.onTouch(worldX,worldY, 317, 748, pointer, isTouchDown);
    }

    public void addBoostPanel() {
        // Each panel builder follows the same pattern: create the panel with the shared router,
        // raise it by half the extra height, register this screen with the router for that role,
        // and add it to the main stage.
        boostPanel = new LevelSelectScreen(uiRouter);
        boostPanel.setY(ViewportScaler.extraHeight / 2);
        uiRouter.bindBoost(this);
        stage.addActor(boostPanel);

    }

    public void addPausePanel() {
        pausePanel = new FreeHintsPanel(uiRouter);
        pausePanel.setY(ViewportScaler.extraHeight / 2);
        uiRouter.bindPause(this);
        stage.addActor(pausePanel);
    }

    public void addRewardPanel() {
        rewardPanel = new HintPanel(uiRouter);
        rewardPanel.setY(ViewportScaler.extraHeight / 2);
        uiRouter.bindReward(this);
        stage.addActor(rewardPanel);
    }

    public void addSpineAnimation() {
       // The mascot lives on overlayStage, so it draws above the main stage and every panel.
       mascot = new ListenerTrackActor(GameAssets.instance.gameData,
            GameAssets.instance.polygonBatch, 
           GameAssets.instance.mainManager.get("ixvoNia/mubu/mubu.json"
               , i2.l_2.class),
            new IntListener() {
                @Override
                public void onFinished(int value) {
                    System.out.println("finished");
                    // Only the value 1 records a view event and shows the interstitial loaded in
                    // show(); every value is then passed to openScreen.
                    if (value == 1) {
                        Analytics.tracker.track("View", "levelScreen", "in");
                        AdManager.interstitial.show();

                    }
                    openScreen(value);
                }
            });
        overlayStage.addActor(mascot);
    }

    @Override
    public void render(float delta) {
        if (stage != null) {
            // act() with no argument takes the frame delta from Gdx.graphics, capped by scene2d.
            // Both stages are gated on stage alone because dispose clears the two together.
            stage.act();
            overlayStage.act();
        }
        if (stage != null) {
            super.render(delta);
            // The main stage is drawn first and the overlay second, so overlay actors appear on
            // top.
            stage.draw();
            overlayStage.draw();
        }
    }

    public void addLeftPanel() {
        settingsPopup = new LevelSelectScreen2(uiRouter);
        settingsPopup.setY(ViewportScaler.extraHeight / 2);
        uiRouter.bindSettings(this);
        stage.addActor(settingsPopup);
    }

    @Override
    public void show() {
        // Order matters. The atlas regions must be loaded before any Image uses MedalRegions, and
        // the stages must exist before any actor is added. buildLevelMap must run before
        // createLevelButtons, which fills rowGroups and toggles lockGroups. addButtons creates
        // topOverlay and buildUi creates touchOverlay, and onResume uses both later.
        super.show();
        // The interstitial is loaded up front so the mascot's finish callback can show it.
        AdManager.interstitial.load();
        MedalRegions.loadRegions(GameAssets.instance.mainManager.get("level/level.atlas", TextureAtlas.class));
        createStages();
        addBackgrounds();
        buildLevelMap();
        reserveSpace();
        createLevelButtons();

        addTopBar();
        addButtons();

        addDimOverlay();
        buildUi();
        addSpineAnimation();
    }

    @Override
    public void hideRewardPanel() {
        closePopup(secondaryPopup);
    }

    public void addBottomPanel() {
        secondaryPopup = new ThemeSelectScreen(uiRouter);
        secondaryPopup.setY(ViewportScaler.extraHeight / 2);
        uiRouter.bindBottom(this);
        stage.addActor(secondaryPopup);
    }

    public void addMoreGamesButton() {
        touchOverlay = new RankButton(uiRouter);
        uiRouter.bindMoreGames(this);
        stage.addActor(touchOverlay);
    }

    public final void addLevelListener(Group button, int index) {
        button.addListener(new WordClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);


                // A chapter opens only once the next level to play has reached its first level:
                // with levelStarts[3] = 21 and levelSolved = 15, 16 < 21, so a click on index 2 is
                // ignored.
                if (GameState.instance.levelSolved+1<LevelRange.levelStarts[index+1]){
                    return;
                }
                // showLevel receives the one-based chapter number; refreshTopBar then opens the
                // panel and raises the top bar.
                boostPanel.showLevel(index+1);

                refreshTopBar();

            }
        });
    }

    public void addHomeButton() {
        IconButton startHomeButton = new IconButton(MedalRegions.backButton);
        // Back button in the top-left corner; it navigates to destination 0, the same result as
        // closeTopPopup with no popup open.
        startHomeButton.setPosition(2, ViewportScaler.extraHeight + 748);
        startHomeButton.addListener(new WordClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiRouter.getRouter().navigate(0);
            }
        });
        stage.addActor(startHomeButton);
    }

    public void addButtons() {
        this.addShareButton();
        this.addHomeButton();

    }

    public int rowCount;

    public void createLevelButtons() {
        // Sized with five spare slots beyond levelCount; only indices below levelCount are filled.
        levelButtons = new PlainGroupButton[LevelRange.levelCount + 5];


        // Column x positions; k % 3 only ever selects the first three.
        float xs[] = {26, 170, 313, 313};

        for (int k = 0; k < LevelRange.levelCount; k++) {
            levelButtons[k] = new PlainGroupButton();

            // Each chapter falls into one of three cases, using the one-based chapter k + 1. It is
            // completed when levelSolved has reached its last level, in progress when the next
            // level to play has reached its first level, and not yet reached otherwise. Completed
            // and in-progress buttons are disabled; the rest are enabled.
            if (GameState.instance.levelSolved >= LevelRange.levelEnds[k + 1]) {
                Actor chapter = new Image(MedalRegions.chapter0Icon);
                levelButtons[k].addActor(chapter);
                NumberLabel levelLabel = new NumberLabel("" + (k + 1));
                Actor actor = new Image(MedalRegions.chapterText0);
                // Centres the caption image plus the number, with 3-pixel gaps, around chapter
                // width / 2 + 3 at y = 125: for widths 140, 40 and 20, x = 73 - 63 / 2 = 41.5 and
                // the number starts at 84.5.
                actor.setPosition(
                    chapter.getWidth() / 2 + 3 - (actor.getWidth() + 3 + levelLabel.getWidth()) / 2, 125);
                levelLabel.setPosition(actor.getRight() + 3, actor.getY());
                levelButtons[k].addActor(actor);
                levelButtons[k].addActor(levelLabel);
                Actor clearIcon = new Image(MedalRegions.clearIcon);
                clearIcon.setPosition((chapter.getWidth()) / 2 - clearIcon.getWidth() / 2, 0);
                levelButtons[k].addActor(clearIcon);


                levelButtons[k].setDisabled(true);

            } else if (GameState.instance.levelSolved + 1 >= LevelRange.levelStarts[k + 1]) {
                if (currentRow==-1){
                    // Only the first in-progress chapter sets currentRow, to its zero-based row
                    // plus one, so that whole row counts as unlocked.
                    currentRow=k/3+1;
                }
                Actor chapter = new Image(MedalRegions.chapter1Icon);
                levelButtons[k].addActor(chapter);
                NumberLabel levelLabel = new NumberLabel("" + (k + 1));
                Actor actor = new Image(MedalRegions.chapterText0);
                actor.setPosition((chapter.getWidth()) / 2 + 3 - (actor.getWidth() + 3 + levelLabel.getWidth()) / 2, 125);
                levelLabel.setPosition(actor.getRight() + 3, actor.getY());
                levelButtons[k].addActor(actor);
                levelButtons[k].addActor(levelLabel);
                // Progress text shows the levels solved in this chapter over the chapter's size:
                // start 11, end 20 and levelSolved 14 give 4/10.
                DigitLabel digitLabel = new SlashLabel(((GameState.instance.levelSolved - LevelRange.levelStarts[k + 1]) + 1) + "/" + ((LevelRange.levelEnds[k + 1]) - LevelRange.levelStarts[k + 1] + 1));
                digitLabel.alignAt(66+33, 48, 1);

                levelButtons[k].addActor(digitLabel);

                levelButtons[k].setDisabled(true);
            } else {
                // Artwork is added only for chapters in rows above the in-progress row or sharing
                // it. While currentRow is still -1, and for later rows, the button stays empty
                // behind its row's lock.
                if (k/3 <currentRow){
                    Actor chapter = new Image(MedalRegions.chapter2Icon);
                    levelButtons[k].addActor(chapter);
                    ActiveDigitLabel levelLabel = new ActiveDigitLabel("" + (k + 1));

                    Actor actor = new Image(MedalRegions.chapterText1);
                    actor.setPosition((chapter.getWidth()) / 2 + 3 - (actor.getWidth() + 3 + levelLabel.getWidth()) / 2, 125);
                    levelLabel.setPosition(actor.getRight() + 3, actor.getY());
                    levelButtons[k].addActor(actor);
                    levelButtons[k].addActor(levelLabel);
                }




                levelButtons[k].setDisabled(false);
            }
            // The point (70, 63) inside the button becomes its pivot for scaling and rotation.
            levelButtons[k].setOrigin(70, 63);
            levelButtons[k].setPosition(xs[k % 3], 20);
          rowGroups[k / 3].addActor(levelButtons[k]);
            addLevelListener(levelButtons[k], k);
        }
        // If no chapter is in progress, every row counts as unlocked. Rows below currentRow hide
        // their lock and the rest show it: currentRow 3 clears rows 0 to 2.
        if (currentRow == -1) currentRow = rowCount;
        for (int k=0;k<currentRow;k++) {
            lockGroups[k].setVisible(false);
        }
        for (int k=currentRow;k<rowCount;k++) {
            lockGroups[k].setVisible(true);
        }
    }

    @Override
    public void showLevelPanel() {
        closePopup(settingsPopup);
    }

    public void addShareButton() {
        topOverlay = ButtonFactory.create(0, uiRouter);
        // Offsets the button by how far ViewportScaler.right and maxX exceed the 480x800 base,
        // then adds the extra height.
        topOverlay.setPosition(-(ViewportScaler.right - 480), -(ViewportScaler.maxX - 800) + ViewportScaler.extraHeight);
        stage.addActor(topOverlay);
    }
}
