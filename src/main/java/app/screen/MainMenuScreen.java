/*
 * Builds and runs the main menu. show() loads the atlases, starts the music and creates a 480x800
 * main stage that takes input, plus an overlay stage drawn above it. It then adds background art,
 * menu buttons, hint toasts, a hidden dim overlay and the popup panels, in that order. Popups open
 * and close through the inherited openPopup and closePopup, and the callbacks of the implemented
 * listener interfaces map each panel to one of these two calls. Buttons read GameState,
 * GamePreferences and DailyPreferences to pick their badges and lock states, then hand navigation
 * to uiRouter with numeric targets.
 */
package app.screen;

import app.actors.PlaneAnimation;
import app.actors.RandomIdleActor;
import app.actors.DelayedAnimationActor;
import app.actors.ChainedSpeechActor;
import app.actors.ListenerTrackActor;
import app.actors2.FadingHintGroup;
import app.actors2.RankButton;
import app.assets.GameAssets;
import app.assets.HowToPlayRegions;
import app.assets.MenuTextures;
import app.assets.RewardRegions;
import app.assets.SoundAssets;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.cloud.CloudSync;
import app.daily.DailyPreferences;
import app.daily.DailyProgress;
import app.effect.GiftBoxWidget;
import app.effect.UpdateButton;
import app.game.GameConstants;
import app.game.GamePreferences;
import app.game.GameState;
import app.input.CountdownTimer;
import app.input.DateUtil;
import app.input.WordClickListener;
import app.layout.GameApp;
import app.layout.ViewportScaler;
import app.listener.AchievementListener;
import app.listener.DailyListener;
import app.listener.EventListener2;
import app.listener.HeroListener;
import app.listener.IntListener;
import app.listener.LevelListener;
import app.listener.RankListener;
import app.listener.RewardListener;
import app.listener.TaskListener;
import app.manager.AdManager;
import app.manager.SoundManager;
import app.panel.BasePanel;
import app.panel.DailyBonusHelpPage;
import app.panel.DailyBonusScreen;
import app.panel.FreeHintsPanel;
import app.panel.HintPanel;
import app.panel.HowToPlayPanel;
import app.panel.LevelMapScreen;
import app.panel.LevelSelectDialog;
import app.panel.LevelSelectScreen2;
import app.panel.LoadingScreen;
import app.panel.PauseDialog;
import app.panel.RewardScreen;
import app.panel.SettingsScreen;
import app.panel.ThemePanel;
import app.panel.ThemeSelectScreen;
import app.particle.ButtonFactory;
import app.ixvonia.SkeletonData;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MainMenuScreen extends BaseScreen implements TaskListener, HeroListener, LevelListener, AchievementListener, RankListener, RewardListener, DailyListener, EventListener2 {
    /**
     * Two toast hints created by createModeButtons. Index 0 is shown when the locked daily button
     * or its locked image is tapped.
     */
    public FadingHintGroup[] modeButtons;
    /**
     * Main stage holding the background, buttons and panels, and the one that receives input. It
     * is set to null on dispose, and render checks for null before acting or drawing.
     */
    public Stage stage;
    /**
     * Second stage drawn after the main stage, so its actors, such as the mascot, appear above
     * every panel.
     */
    public Stage overlayStage;
    public HintPanel storyPanel;
    public FreeHintsPanel settingsPanel;

    public LoadingScreen rewardPanel;
    public DailyBonusScreen levelPanel;
    public RewardScreen heroPanel;
    public LevelSelectDialog achievementPanel;
    public ThemePanel eventPanel;
    public DailyBonusHelpPage dailyPanel;
    public HowToPlayPanel taskPanel;
    public SettingsScreen inboxPanel;
    /**
     * Created only when levelSolved is 25 or less; otherwise it stays null.
     */
    public Image unlockHint;

    public MainMenuScreen(GameApp game) {
        super(game);
    }



    /**
     * The add...Panel methods share one pattern: build the panel with uiRouter, pass this screen
     * to the matching uiRouter bind method, then add the panel to the main stage, where later
     * additions draw on top.
     */
    public void addFriendPanel() {
        settingsPopup = new LevelSelectScreen2(uiRouter);
        uiRouter.bindFriendPanel(this);
        stage.addActor(settingsPopup);
    }

    @Override
    public void closeHeroPanel() {
        closePopup(heroPanel);
    }

    public void addGiftPanel() {
        secondaryPopup = new ThemeSelectScreen(uiRouter);
        uiRouter.bindGiftPanel(this);
        stage.addActor(secondaryPopup);
    }

    public void addHelpPanel() {
        heroPanel = new RewardScreen(uiRouter);
        uiRouter.bindHelpPanel(this);
        stage.addActor(heroPanel);
    }

    public void addRankButton() {
        touchOverlay = new RankButton(uiRouter);
        uiRouter.bindRankButton(this);
        stage.addActor(touchOverlay);
    }

    public void buildPlayButtons() {
        // All three buttons share this baseline 37 units above the viewport's bottom edge. Their x
        // positions step by 110: 90.5, 200.5 and 310.5.
        float startY=ViewportScaler.offsetY+37;

        Actor playButton = new IconButton(RewardRegions.setButton);
        playButton.setPosition(75 + 15.5f, startY);
        playButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiRouter.getHomeNavigator().onPlayClicked();

            }
        });
        stage.addActor(playButton);

        IconButton randomGameButton;
        // The badge variant shows only while today's "playminigame" flag is still true (it
        // defaults to true) and at least 8 levels are solved. Because the date int is part of the
        // key, the flag starts fresh each day.
        if (GamePreferences.instance.preferences.getBoolean("playminigame" + DateUtil.getTodayDateInt(), true) && GameState.instance.levelSolved >= 8) {
            randomGameButton = new IconButton(RewardRegions.shopButton, RewardRegions.hongdian, 0.7f, 25, 29);
        } else {
            randomGameButton = new IconButton(RewardRegions.shopButton);
        }
        randomGameButton.setPosition(185 + 15.5f, startY);
        System.out.println(randomGameButton.getWidth());
        // Below 8 solved levels the button is drawn dimmed, and its click handler returns early.
        if (GameState.instance.levelSolved < 8) {
            randomGameButton.setDimmed(true);
        } else {
            randomGameButton.setDimmed(false);
        }
        // Final copy so the anonymous listener can read the dimmed state at click time.
        final IconButton promotionCopy = randomGameButton;
        randomGameButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (promotionCopy.dimmed) return;
                // Clearing today's flag and flushing it means the badge is gone the next time the
                // buttons are built.
                GamePreferences.instance.preferences.putBoolean("playminigame" + DateUtil.getTodayDateInt(), false);
                GamePreferences.instance.preferences.flush();
                // Chooses a mode by comparing levelSolved with coinCutoffs. Below [0] nothing
                // opens. From [0] up to [1] gives mode 0, below [2] gives mode 1, and below [3]
                // gives mode 2 until storyLevel reaches 2, then a random mode. At [3] or above the
                // mode is random. For example, with cutoffs 10, 20, 30, a count of 25 opens mode 2
                // while storyLevel is still -1.
                if (GameState.instance.levelSolved < GameConstants.coinCutoffs[0]) {
                    return;
                } else if (GameState.instance.levelSolved >= GameConstants.coinCutoffs[0] && GameState.instance.levelSolved < GameConstants.coinCutoffs[1]) {
                    int mode = 0;
                    openModeScreen(mode);

                } else if (GameState.instance.levelSolved < GameConstants.coinCutoffs[2]) {
                    openModeScreen(1);
                } else if (GameState.instance.levelSolved < GameConstants.coinCutoffs[3]) {



                    if (GamePreferences.instance.preferences.getInteger("storyLevel", -1) < 2) {
                        openModeScreen(2);
                    } else {
                        // MathUtils.random(2) is inclusive, so modes 0, 1 and 2 can all be picked.
                        int mode  = MathUtils.random(2);
                        openModeScreen(mode);
                    }
                } else {
                    int mode  = MathUtils.random(2);
                    openModeScreen(mode);
                }
            }
        });
        stage.addActor(randomGameButton);
        IconButton specialGameButton = new IconButton(RewardRegions.chapter);
        specialGameButton.setPosition(295 + 15.5f, startY);
        specialGameButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                uiRouter.getNavigator().navigateTo(2);

            }
        });

        stage.addActor(specialGameButton);
    }

    /**
     * Call order sets draw order, since each later call adds actors above the earlier ones.
     */
    public void buildPanels() {
        addStartButton();
        buildDailyChallenge();
        buildPlayButtons();
        addCornerDecor();
        addSideEffect();
        addOptionalPanel();
    }

    public void addLevelPanel() {
        levelPanel = new DailyBonusScreen(uiRouter);
        uiRouter.bindLevelPanel(this);
        stage.addActor(levelPanel);
    }

    public void buildDailyChallenge() {
        Actor sealTice;


        // Builds a YYYYMMDD int; for example, month 3 and day 7 add 307 to year*10000. It keys the
        // per-day "dailySolved" flag.
        int yearMonthDay = DateUtil.getYear() * 10000 + DateUtil.getMonth() * 100 + DateUtil.getDayOfMonth();


        // The badge appears once more than 25 levels are solved and today's daily is not yet
        // marked solved.
        if (GameState.instance.levelSolved > 25 && !DailyPreferences.instance.preferences.getBoolean("dailySolved" + yearMonthDay, false)) {
            sealTice = new ActorGroupButton(RewardRegions.dailyButton, RewardRegions.hongdian, 95, 40);
        } else {
            sealTice = new ActorGroupButton(RewardRegions.dailyButton);
        }
        // At 25 or fewer solved levels the real button is hidden. A locked image takes its place
        // at the same spot (259 - 73 = 186).
        if (GameState.instance.levelSolved <= 25) {

            unlockHint = new Image(RewardRegions.dailyButton2);
            stage.addActor(unlockHint);
            unlockHint.setPosition(120 - 6, 259 - 73);
            sealTice.setVisible(false);
            unlockHint.addListener(new WordClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    if (GameState.instance.levelSolved <= 25) {
                        // modeButtons is filled later in show() by createModeButtons, but clicks
                        // only arrive after show() has finished, so the array exists by then.
                        showHint(modeButtons[0]);
                    }
                }
            });
        } else {
            sealTice.setVisible(true);
        }

        sealTice.setPosition(120 - 6, 186);
        sealTice.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The level count is re-read at click time, so the lock still holds even though
                // the hidden button carries this listener.
                if (GameState.instance.levelSolved <= 25) {
                    showHint(modeButtons[0]);
                } else {

                    // Prepares DailyProgress before navigating: finished is cleared, today's date
                    // int goes into dailyScore, the stored "dailyToday" value goes into dailyBest,
                    // and yesterday's date int goes into dailyTotal.
                    DailyProgress.instance.finished = false;
                    int today = DateUtil.getTodayDateInt();
                    DailyProgress.instance.dailyScore = today;

                    int dayKey = DailyPreferences.instance.preferences.getInteger("dailyToday",-1);
                    DailyProgress.instance.dailyBest=DailyPreferences.instance.preferences.getInteger("dailyToday",-1);
                    DailyProgress.instance.dailyTotal=DateUtil.getYesterdayDateInt();

                    // A stored day key later than today resets the "dailyLength" counter to 0. The
                    // default of -1 never triggers this.
                    if (dayKey > today) {
                        DailyPreferences.instance.preferences.putInteger("dailyLength", 0);
                        DailyPreferences.instance.preferences.flush();
                    }


                        // An already solved daily goes to target 7. Otherwise dailyLoaded is set
                        // to true and target 6 opens.
                        if(DailyPreferences.instance.preferences.getBoolean("dailySolved" + today, false)){
                            uiRouter.getNavigator().navigateTo(7);
                        }else {
                            DailyProgress.instance.dailyLoaded = true;
                            uiRouter.getNavigator().navigateTo(6);
                        }
                }
            }
        });
        stage.addActor(sealTice);
    }

    @Override
    public void closeInboxPanel() {
        closePopup(inboxPanel);
    }

    public void buildBackground() {
        Actor background = new Image(MenuTextures.table);
        // Stretches the table texture over the whole visible viewport.
        background.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
        background.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
        stage.addActor(background);

        Actor companion = new Image(MenuTextures.flower);

        // Pins the flower to the top-left corner: its y is maxX minus its own height.
        companion.setPosition(ViewportScaler.offsetX, ViewportScaler.maxX - companion.getHeight());

        stage.addActor(companion);


        RandomIdleActor falsehood = new RandomIdleActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/jiemian/zhiwu1.json",
                SkeletonData.class));
        // Both plant skeletons sit at height maxX - 800, one on each side, and start "animation2"
        // through playDelayed.
        falsehood.setPosition(ViewportScaler.offsetX, ViewportScaler.maxX - 800);

        falsehood.playDelayed("animation2");


        stage.addActor(falsehood);

        RandomIdleActor useless = new RandomIdleActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/jiemian/zhiwu2.json",
                SkeletonData.class));
        useless.setPosition(ViewportScaler.right - 480, ViewportScaler.maxX - 800);

        useless.playDelayed("animation2");


        stage.addActor(useless);

        final Actor table = new Image(MenuTextures.bar);

        table.setWidth(ViewportScaler.viewWidth);
        table.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);

        stage.addActor(table);


        // Two images from RewardRegions.zi are placed here: index 0 at (right - 103, 455) and
        // index 1 at (offsetX + 97, maxX - 62).
        float nearbyTouchX = ViewportScaler.right - 103;

        float nearbyInspectionX = ViewportScaler.offsetX + 97;

        float[] pointTouchX = new float[]{nearbyTouchX, nearbyInspectionX};
        float nearbyTouchY = 455;

        float nearbyInspectionY = ViewportScaler.maxX - 62;

        float[] pointTouchY = new float[]{nearbyTouchY, nearbyInspectionY};
        for (int i = 0; i < 2; i++) {
            Actor candy = new Image(RewardRegions.zi[i]);
            candy.setPosition(pointTouchX[i], pointTouchY[i]);
            stage.addActor(candy);
        }

        PlaneAnimation compassAnimation = new PlaneAnimation(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/jiemian/plane.json", SkeletonData.class));

        compassAnimation.setX(ViewportScaler.offsetX);
        stage.addActor(compassAnimation);
        // The plane animation is started only after it has been added to the stage.
        compassAnimation.start();

        DelayedAnimationActor candy = new DelayedAnimationActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/jiemian/candy.json",
                SkeletonData.class));
        candy.setX(ViewportScaler.right - 480);

        stage.addActor(candy);
        candy.playLater();


        SkeletonData skeletonData = GameAssets.instance.mainManager.get("ixvoNia/denglu/main.json",
                SkeletonData.class);

        ChainedSpeechActor worl = new ChainedSpeechActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, skeletonData);

        stage.addActor(worl);
    }

    public void addInfoPanel() {
        pausePopup = new LevelMapScreen(uiRouter);
        uiRouter.bindInfoPanel(this);
        stage.addActor(pausePopup);
    }

    /**
     * Maps mode 0, 1 and 2 to navigator targets 8, 9 and 10; any other index does nothing.
     */
    public void openModeScreen(int index) {

        if (index == 0) {
            uiRouter.getNavigator().navigateTo(8);
        } else if (index == 1) {
            uiRouter.getNavigator().navigateTo(9);
        } else if (index == 2) {
            uiRouter.getNavigator().navigateTo(10);
        }
    }

    /**
     * Full-viewport shadow, hidden at start. It also hosts the delayed actions in show,
     * runIntroSequence and onResume. Those actions still run while it is invisible, because
     * Stage.act reaches every actor.
     */
    public void addDimOverlay() {
        mask = new Image(MenuTextures.shadow);
        mask.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
        mask.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
        mask.setVisible(false);
        stage.addActor(mask);
    }

    /**
     * Runs after addDimOverlay, so every panel draws above the mask. The settings and story panels
     * are added last and sit on top of the others.
     */
    public void addPanels() {
        addFriendPanel();
        addEventPanelIfEnabled();
        addInfoPanel();
        addInboxPanel();
        addTaskPanel();
        addMissionPanel();
        addGiftPanel();
        addAchievementPanel();
        addHelpPanel();
        addLevelPanel();
        addRankPanel();
        addRewardPanel();

        addSettingsPanel();
        addStoryPanel();
    }

    public void addStartButton() {
        Actor start = new ActorGroupButton(RewardRegions.play);
        start.setPosition(112 + 2, 335);
        start.setOrigin(start.getWidth() / 2, start.getHeight() / 2);

        start.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Copies levelSolved into currentChapter and clears dailyLoaded, which the daily
                // button sets, before navigating to target 1.
                GameState.instance.currentChapter = GameState.instance.levelSolved;
                DailyProgress.instance.dailyLoaded = false;
                uiRouter.getNavigator().navigateTo(1);
            }
        });
        stage.addActor(start);
    }

    public void runIntroSequence() {
        // Does nothing unless CloudSync.canSync() returns true.
        if (!CloudSync.canSync()) return;
        openPopup(rewardPanel);
        // Removing the input processor blocks every touch and key for the 3 seconds the reward
        // panel is shown. The delayed action then closes the panel and restores the main stage as
        // the processor.
        Gdx.input.setInputProcessor(null);
        mask.addAction(Actions.sequence(Actions.delay(3), Actions.run(new Runnable() {
            @Override
            public void run() {
                closePopup(rewardPanel);

                Gdx.input.setInputProcessor(stage);

            }
        })));

    }

    public void createModeButtons() {
        // Both toasts sit at (0, 375); index 0 uses toastText0 and index 1 uses toastText1.
        modeButtons = new FadingHintGroup[2];
        for (int i = 0; i < 2; i++) {
            modeButtons[i] = new FadingHintGroup(MenuTextures.toastBg, i == 0 ? RewardRegions.toastText0 : RewardRegions.toastText1);
            modeButtons[i].setPosition(0, 350 + 25);
            stage.addActor(modeButtons[i]);
        }
    }

    public void addOptionalPanel() {
        // UpdateButton is added only when isWhatnewShow is set, and no reference to it is kept.
        if (GameState.instance.isWhatnewShow) {
            Actor act = new UpdateButton(uiRouter);
            stage.addActor(act);
        }
    }

    @Override
    public void openStoryPanel() {
        openPopup(storyPanel);
    }

    @Override
    public void closeEventPanel() {
        closePopup(eventPanel);
    }

    @Override
    public void closeLevelPanel() {
        closePopup(levelPanel);
    }

    @Override
    public void openTaskPanel() {
        openPopup(taskPanel);
    }

    @Override
    public void closeTaskPanel() {
        closePopup(taskPanel);
    }



    @Override
    public void onFacebookLogin() {
        // After login, the inbox panel refreshes its buttons and the intro sequence may run.
        super.onFacebookLogin();
        inboxPanel.updateButtons();
        runIntroSequence();
    }

    @Override
    public void openEventPanel() {
        openPopup(eventPanel);
    }

    @Override
    public void onFacebookLogout() {
        super.onFacebookLogout();
        inboxPanel.updateButtons();
    }

    @Override
    public void openDailyPanel() {
        openPopup(dailyPanel);
    }

    @Override
    public void dispose() {
        super.dispose();
        // Main assets are unloaded unless isFlagB is set.
        if (!GameState.instance.isFlagB) {
            GameAssets.instance.unloadMain();
        }
        if (stage != null) {
            // Nulling stage makes render skip both stages from then on.
            stage.dispose();
            stage = null;
        }

    }

    @Override
    public void closeAchievementPanel() {
        closePopup(achievementPanel);
    }

    @Override
    public void closeTopPopup() {

        // With no popup open, the back request goes to the back router instead of closing a panel.
        if (popupStack.size == 0) {
            uiRouter.getBackRouter().handleBack();
            return;
        }

        super.closeTopPopup();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isLoaded is -1, the resume goes to levelPanel.onWatchSuccess. Any other value
        // closes the story panel after 1 second.
        if (GameState.instance.isLoaded == -1) {
            levelPanel.onWatchSuccess();
        } else {
            mask.addAction(Actions.sequence(Actions.delay(1),Actions.run(new Runnable() {
                @Override
                public void run() {
                    closePopup(storyPanel);

                    topOverlay.toFront();
                    // Centres touchOverlay on (240, 436); 240 is half the 480-unit stage width.
                    onTouchUp(240 -touchOverlay.getWidth()/2,436 - touchOverlay.getHeight() /2, 40,true);
                }
            })));

        }
    }


    @Override
    public void openAchievementPanel() {
        openPopup(achievementPanel);
    }

    @Override
    public void openPopup(BasePanel panel) {
        super.openPopup(panel);
    }

    @Override
    public void openInboxPanel() {
        openPopup(inboxPanel);
    }

    public void addSideEffect() {
        topOverlay = ButtonFactory.create(0, uiRouter);
        stage.addActor(topOverlay);
    }

    public void addMissionPanel() {
        dailyPanel = new DailyBonusHelpPage(uiRouter);
        uiRouter.bindDailyPanel(this);
        stage.addActor(dailyPanel);
    }

    public void addAchievementPanel() {
        achievementPanel = new LevelSelectDialog(uiRouter);
        uiRouter.bindAchievementPanel(this);
        stage.addActor(achievementPanel);
    }

    public void addRankPanel() {

        exitPopup = new PauseDialog(uiRouter);
        uiRouter.bindRankPanel(this);
        stage.addActor(exitPopup);
    }

    @Override
    public void render(float delta) {

        if (stage != null) {
			// Both stages act before either draws. overlayStage is not checked on its own, so it
			// must exist whenever stage does; show creates both.
			stage.act();
            overlayStage.act();

		}
        if (stage != null) {
            // super.render runs before the stages draw, so anything it draws lies beneath them.
            super.render(delta);
            stage.draw();
            overlayStage.draw();

        }

    }

    @Override
    public void resize(int width, int height) {

        super.resize(width, height);

    }


    @Override
    public void closeHeroPanelAlt() {
        openPopup(heroPanel);
        return;
    }

    public void addSettingsPanel() {
        settingsPanel = new FreeHintsPanel(uiRouter);
        uiRouter.bindPanel(this);
        stage.addActor(settingsPanel);
    }

    public void addStoryPanel() {
        storyPanel = new HintPanel(uiRouter);
        uiRouter.bindPanel(this);
        stage.addActor(storyPanel);
    }

    @Override
    public void show() {
        super.show();
        AdManager adManager = AdManager.instance;
        adManager.init();
        RewardRegions.loadRegions(GameAssets.instance.mainManager.get("main/main.atlas", TextureAtlas.class));
        MenuTextures.loadRegions(GameAssets.instance.mainManager.get("gongyong/gongyong.atlas", TextureAtlas.class));
        HowToPlayRegions.load(GameAssets.instance.mainManager.get("base/base.atlas", TextureAtlas.class));

        SoundManager.instance.playMusic(SoundAssets.instance.playBgm);


        // The stage is 480x800 and keeps its aspect ratio. Releasing the key equal to
        // GameConstants.fontSize calls closeTopPopup, which closes a popup or goes back.
        stage = new Stage(480f, 800f, true, GameAssets.instance.spriteBatch) {
            @Override
            public boolean keyUp(int key) {
                if (key == GameConstants.fontSize) {
                    closeTopPopup();
                }
                return super.keyUp(key);
            }
        };
        // Centres the camera on the 480x800 world.
        stage.getCamera().position.set(240f, 400f, 0);
        Gdx.input.setInputProcessor(stage);


        // overlayStage is never set as the input processor here.
        overlayStage = new Stage(480f, 800f, false, GameAssets.instance.spriteBatch);

        // Build order matters: stage must exist before any actor is added, and mask must exist
        // before the panels and the timed actions below.
        buildBackground();

        buildPanels();

        createModeButtons();

        addDimOverlay();

        addPanels();
        addRankButton();
        // Counts shows of this screen. levelPanel opens automatically on the second show after a
        // first launch, or on the first show otherwise, and only when getRewardTime() is not -1.
        GameState.instance.dailyCoinCount++;

        if (adManager.getRewardTime()!=-1L) {
            if ((GameState.instance.isFirstLaunchedCoin && GameState.instance.dailyCoinCount == 2) || (!GameState.instance.isFirstLaunchedCoin && GameState.instance.dailyCoinCount == 1)) {
                openPopup(levelPanel);
            }
        }


        addMubuAnimation();

        if (GameState.instance.isHalfPriceActive) {
            // The flag is cleared first so the interstitial is scheduled only once. It shows 0.8 s
            // later through an action on the mask.
            GameState.instance.isHalfPriceActive = false;
            mask.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    AdManager.instance.showInterstitial();
                }
            })));
        }
    }

    @Override
    public void closeStoryPanel() {
        closePopup(storyPanel);
    }

    public void addTaskPanel() {
        taskPanel = new HowToPlayPanel(uiRouter);
        uiRouter.bindTaskPanel(this);
        stage.addActor(taskPanel);
    }

    public void addCornerDecor() {
        Actor act = new GiftBoxWidget(uiRouter);
        // Anchored like the right-hand plant, at (right - 480, maxX - 800).
        act.setPosition(ViewportScaler.right - 480, ViewportScaler.maxX - 800);
        stage.addActor(act);
    }

    @Override
    public void closeDailyPanel() {
        closePopup(dailyPanel);
    }

    public void addEventPanelIfEnabled() {
        // eventPanel is created only when the game is not time-limited and the countdown has time
        // left; otherwise it stays null.
        if (!GameState.instance.isTimeLimited && CountdownTimer.hasTimeRemaining()) {
            eventPanel = new ThemePanel(uiRouter);
            uiRouter.bindEventPanel(this);
            stage.addActor(eventPanel);
        }
    }

    public void addRewardPanel() {
        // Unlike the other panels, this one is not bound through uiRouter. runIntroSequence opens
        // and closes it.
        rewardPanel = new LoadingScreen(uiRouter);
        stage.addActor(rewardPanel);
    }

    public void addMubuAnimation() {


        // mascot goes on overlayStage, above every main-stage actor. Each index its listener
        // reports is passed to openScreen.
        mascot = new ListenerTrackActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/mubu/mubu.json",
                SkeletonData.class),new IntListener() {
            @Override
            public void onChanged(int index) {
                openScreen(index);
            }
        });

        overlayStage.addActor(mascot);
    }

    public void addInboxPanel() {
        // onFacebookLogin and onFacebookLogout read inboxPanel to refresh its buttons.
        inboxPanel = new SettingsScreen(uiRouter);
        uiRouter.bindInboxPanel(this);
        stage.addActor(inboxPanel);

    }
}
