/*
 * Shows the end-of-round result screen for the daily story game on a 480x800 stage, with a second
 * stage drawn above it for the animated mascot. show() builds the screen in a fixed order:
 * background, result panel, effect overlay, popups, mascot, then refreshScore() fills the labels
 * from GameState and saves story progress. The labels read the round's correct and wrong counts
 * from GameState. The next, home and back-key paths all leave through the navigator, mostly to
 * screen 1. The musicPending flag is shared by those paths so that an interstitial ad is shown at
 * most once and never after a rewarded video has been watched.
 */
package app.screen;

import app.actors.ListenerTrackActor;
import app.actors.RandomIdleActor;
import app.actors2.RankButton;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.ResultRegions;
import app.button.ActorGroupButton;
import app.button.BadgeButton;
import app.callback.IntListener;
import app.daily.DailyProgress;
import app.game.GameConstants;
import app.game.GamePreferences;
import app.game.GameState;
import app.input.TextFormat;
import app.input.WordClickListener;
import app.layout.GameApp;
import app.layout.ViewportScaler;
import app.listener.DialogListener;
import app.listener.EventListener2;
import app.panel.FreeHintsPanel;
import app.panel.HintPanel;
import app.panel.LevelMapScreen;
import app.panel.LevelSelectScreen2;
import app.panel.ThemeSelectScreen;
import app.particle.ButtonFactory;
import app.platform.AdManager;
import app.platform.Analytics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import zallalia.WideDigitLabel;

import app.ixvonia.l_2;

public class StoryScreen extends BaseScreen implements DialogListener, EventListener2 {
    /**
     * Set while an interstitial ad may still be shown on the way out; the video button, the mascot
     * callback, closeTopPopup and onResume each clear it.
     */
    public boolean musicPending = true;
    public final int score = 0;
    /**
     * Coins awarded per correct word; refreshScore and the delayed coin effect in show both
     * multiply it by dailyWordIndex.
     */
    public int pointsPerWord = 10;
    public BadgeButton watchVideoButton;
    public ActorGroupButton nextButton;
    public ActorGroupButton homeButton;
    /**
     * Cleared after the first video is started, so the button starts at most one video per screen
     * instance.
     */
    public boolean videoAvailable = true;
    // ---- 成员变量 ----
    public Stage stage;
    public Stage spineStage;
    public Image panelImage;
    public Image headerImage;
    public Image passImage;
    public Image failImage;
    public Image coinImage;
    public Group unlockGroup;
    public Image unlockImage;
    public Label unlockLabel;
    public Label coinLabel;
    public Label correctWordLabel;
    public Label correctCountLabel;
    public Label wrongWordLabel;
    public Label wrongCountLabel;
    public Group scoreGroup;
    public Group correctGroup;
    public Group wrongGroup;
    public Group contentGroup;
    public FreeHintsPanel passDialog;
    public HintPanel failDialog;
    public StoryScreen( GameApp app ) {
        super( app );
    }

    /**
     * Lays out the panel, title, coin row, correct and wrong rows and unlock row, plus the bottom
     * and back buttons. It reads headerImage and so must run after buildBackground. The row texts
     * are left blank until refreshScore fills them.
     */
    public void buildResultLayout() {
        contentGroup = new Group();

        // The borders are 200, 239, 40 and 260. With the middle height set to 0, the panel's
        // height is only its top and bottom borders, 300, and it is then centred on (240, 400).
        NinePatch ninePatch = new NinePatch(ResultRegions.rewardPanel, 200, 239, 40, 260);
        ninePatch.setMiddleHeight(0f);
        panelImage = new Image(ninePatch);
        panelImage.setPosition(240 - panelImage.getWidth() / 2,400 - panelImage.getHeight() / 2);
        stage.addActor(panelImage);


        Image headerBanner = new Image(ResultRegions.banner);
        headerBanner.setPosition(240 - headerBanner.getWidth()/2, panelImage.getTop() - headerBanner.getHeight() / 2-5);
        stage.addActor(headerBanner);

        passImage = new  Image(ResultRegions.winText);
        // Centres the win text midway between the top bar's bottom edge and the panel's top, then
        // raises it 40. The fail text uses the same spot, and refreshScore shows only one of the
        // two.
        passImage.setPosition(240 - passImage.getWidth()/2, (headerImage.getY() + panelImage.getTop()) /2 - passImage.getHeight() / 2 + 40);
        stage.addActor(passImage);

        failImage = new  Image(ResultRegions.gameOverText);
        failImage.setPosition(240 - failImage.getWidth()/2, (headerImage.getY() + panelImage.getTop()) /2 - failImage.getHeight() / 2 + 40);
        stage.addActor(failImage);



        // The score, correct and wrong groups sit inside contentGroup so that refreshScore can
        // shift them as a block when the unlock row is hidden.
        scoreGroup = new Group();
        contentGroup.addActor(scoreGroup);

        coinImage = new Image( ResultRegions.goldText );
        coinImage.setPosition(164, panelImage.getTop() - 83);
        scoreGroup.addActor(coinImage);

        // 分数文字
        Label.LabelStyle styleLarge = new Label.LabelStyle();
        styleLarge.font = ResultRegions.largeFont;

        // Placeholder text that refreshScore replaces before the first frame.
        coinLabel = new Label( "35", styleLarge );
        coinLabel.setPosition(coinImage.getX() + coinImage.getWidth() + 3, coinImage.getY() + 2);
        scoreGroup.addActor(coinLabel);


        Label.LabelStyle styleSmall = new Label.LabelStyle();
        styleSmall.font = ResultRegions.smallFont;

        correctGroup = new Group();
        contentGroup.addActor(correctGroup);
        Image correctRow = new Image(ResultRegions.rowBackground);
        // Each row sits 40 below the one above it. The unlock row gets 60 to leave a gap.
        correctRow.setPosition(240 - correctRow.getWidth()/2, coinImage.getY() - 40);
        correctGroup.addActor(correctRow);
        correctWordLabel = new Label("Correct word", styleSmall);
        correctWordLabel.setPosition(60, correctRow.getY() - 5);
        correctGroup.addActor(correctWordLabel);
        correctCountLabel = new Label("", styleSmall);
        correctGroup.addActor(correctCountLabel);

        wrongGroup = new Group();
        contentGroup.addActor(wrongGroup);
        Image wrongRow = new Image(ResultRegions.rowBackground);
        wrongRow.setPosition(240 - wrongRow.getWidth()/2, correctRow.getY() - 40);
        wrongGroup.addActor(wrongRow);
        wrongWordLabel = new Label("Wrong word", styleSmall);
        wrongWordLabel.setPosition(60, wrongRow.getY() - 5);
        wrongGroup.addActor(wrongWordLabel);
        wrongCountLabel = new Label("", styleSmall);
        wrongGroup.addActor(wrongCountLabel);

        unlockGroup = new Group();
        contentGroup.addActor(unlockGroup);
        unlockImage = new Image(ResultRegions.rowBackground);
        unlockImage.setPosition(240 - unlockImage.getWidth()/2, wrongRow.getY() - 60);
        unlockGroup.addActor(unlockImage);
        unlockLabel = new Label("Next story unlock in level 45", styleSmall);
        unlockLabel.setPosition(240 - unlockLabel.getTextBounds().width/2, unlockImage.getY() - 5);
        unlockGroup.addActor(unlockLabel);

        nextButton = new ActorGroupButton(ResultRegions.continueButton);
        // Vertically centred between the bottom of the visible area and the panel's bottom edge.
        // The video button uses the same y.
        nextButton.setPosition(27, (ViewportScaler.offsetY + panelImage.getY()) /2);
        stage.addActor(nextButton);
        nextButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                System.out.println("trueword:" + GameState.instance.dailyWordIndex);
                System.out.println(GameState.instance.levelSolved);
                // A full pass (5 correct words) once levelSolved reaches coinCutoffs[2] sends the
                // player to a random one of screens 8, 9 or 10, because MathUtils.random(2)
                // returns 0 to 2 inclusive. Otherwise currentLevel is passed to goToLevel, which
                // acts only on 0, 1 or 2.
                if (GameState.instance.levelSolved >= GameConstants.coinCutoffs[2] && GameState.instance.dailyWordIndex == 5){
                    int i = MathUtils.random(2);
                    goToLevel(i);
                    System.out.println("kankanshibushisuijile");
                }else {
                    goToLevel(GameState.instance.currentLevel);
                }
            }
        });

        WideDigitLabel bonusLabel = new WideDigitLabel( "+50" );
        watchVideoButton = new BadgeButton( MenuTextures.watchButton, MenuTextures.buttonCoin, bonusLabel );
        stage.addActor( watchVideoButton );
        watchVideoButton.setPosition( 249, (ViewportScaler.offsetY + panelImage.getY()) /2 );
        watchVideoButton.addListener( new WordClickListener() {
            @Override
            public void clicked( InputEvent event, float x, float y ) {
                super.clicked( event, x, y );
                if (videoAvailable == true) {
                    AdManager ad = AdManager.instance;
                    if (ad.isVideoReady()) {
                        // Input is removed while the video plays. onResume then plays the reward
                        // effect and leaves the screen, so input is not restored here.
                        Gdx.input.setInputProcessor( null);
                        Analytics.instance.logEvent("dailyGame", "watch video", "" + DailyProgress.instance.dailyGameIndex);
                        ad.showVideo();
                        videoAvailable = false;
                        musicPending = false;
                    }
                }
            }
        } );


        homeButton = new ActorGroupButton(ResultRegions.backButton);
        homeButton.setPosition(2 , ViewportScaler.maxX - 52);
        stage.addActor(homeButton);
        homeButton.addListener(new WordClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Each exit path copies levelSolved into currentChapter before navigating to
                // screen 1.
                GameState.instance.currentChapter = GameState.instance.levelSolved;
                uiRouter.getNavigator().showScreen( 1 );
            }
        });

        unlockLabel.setColor(Color.YELLOW);
        stage.addActor(contentGroup);
    }

    // ---- 公开方法 ----

    public void initComponents() {
        // Each call creates a panel, registers this screen as its listener on uiRouter and adds it
        // to the stage. Actors added later draw on top, so this order sets how the popups stack.
        initBanner();
        initCharacter();
        initPanel();
        initPassDialog();
        initFailDialog();
        initHintPanel();
    }

    public void initSpine() {

        // A separate stage keeps the mascot drawn above everything on the main stage, because
        // render draws it last.
        spineStage = new Stage(480, 800, false, GameAssets.instance.spriteBatch);
        mascot = new ListenerTrackActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/mubu/mubu.json", l_2.class), new IntListener() {
            @Override
            public void onSelected( int type ) {
                // Selecting something on the mascot shows the pending interstitial first, if any,
                // then opens the chosen screen.
                if (musicPending == true) {
                    AdManager ad = AdManager.instance;
                    ad.showInterstitial();
                    musicPending = false;
                }
                openScreen( type );
            }
        });
        uiRouter.setMascotListener( this);
        spineStage.addActor( mascot );
    }

    @Override
    public void render(float delta) {
        // Both stages are created in show and cleared together in dispose. Checking stage alone
        // therefore also guards spineStage.
        if (stage != null) {
            stage.act();
            spineStage.act();
        }
        if (stage != null) {
            // The base render runs before the stages are drawn, so the stages appear on top of
            // whatever it draws.
            super.render(delta);
            stage.draw();
            spineStage.draw();
        }
    }

    @Override
    public void resume() {
        super.resume();
    }

    public void initBanner() {
        settingsPopup = new LevelSelectScreen2( uiRouter );
        uiRouter.setLevelSelectListener( this);
        stage.addActor( settingsPopup );
    }

    @Override
    public void show() {
        super.show();
        AdManager ad = AdManager.instance;
        ad.onScreenShown();
        // The stage is rebuilt on every show. Releasing the key code held in
        // GameConstants.fontSize acts like a back press and goes through closeTopPopup.
        stage = new Stage(480, 800, true, GameAssets.instance.spriteBatch) {
            @Override
            public boolean keyUp(int keyCode) {
                if (keyCode == GameConstants.fontSize) {
                    closeTopPopup();
                }
                return super.keyUp(keyCode);
            }
        };
        stage.getCamera().position.set( 480f/2, 800f/2, 0 );
        Gdx.input.setInputProcessor( stage );
        // The result regions must be loaded from the atlas before buildResultLayout uses
        // ResultRegions.
        ResultRegions.loadRegions(GameAssets.instance.mainManager.get("storyData/storyJiesuan.atlas", TextureAtlas.class));
        buildBackground();
        initMaskImage();
        buildResultLayout();
        initEffectLayer();
        initComponents();
        initSpine();
        refreshScore();

        // After 1.5 s, if at least one word was correct, the coin effect starts near the coin
        // icon's centre (offset by -46, -65) with dailyWordIndex * pointsPerWord coins. For
        // example, 3 words gives 30.
        stage.addAction(Actions.sequence(
                Actions.delay( 1.5f ),
                Actions.run(() -> {
                    if (GameState.instance.dailyWordIndex != 0){
                        onTouchDown( coinImage.getX() + coinImage.getWidth() / 2f - 46f,
                                coinImage.getY() + coinImage.getHeight() / 2f - 65f, GameState.instance.dailyWordIndex * pointsPerWord, false);
                    }
                })
        ));
    }

    @Override
    public void showPassDialog() {
        openPopup( passDialog);
    }

    @Override
    public void hidePassDialog() {
        closePopup( passDialog);
    }

    @Override
    public void showFailDialog() {
        openPopup( failDialog);
    }

    @Override
    public void hideFailDialog() {
        closePopup( failDialog);
    }

    @Override
    public void closeTopPopup() {
        // With no popup open, a back press leaves the screen, showing the interstitial first if
        // one is still pending. Otherwise it only closes the top popup.
        if (popupStack.size == 0) {
            GameState.instance.currentChapter = GameState.instance.levelSolved;
            if (musicPending == true) {
                AdManager ad = AdManager.instance;
                ad.showInterstitial();
                musicPending = false;
            }
            GameState.instance.currentChapter = GameState.instance.levelSolved;
            uiRouter.getNavigator().showScreen( 1 );
        } else {
            super.closeTopPopup();
        }
    }

    @Override
    public void onLeave() {
        super.onLeave();
        Analytics.instance.logEvent("storyGame", "watch skip", "");
        // Navigation is queued as a stage action, so it runs on the next stage.act() rather than
        // inside this callback.
        stage.addAction(Actions.run(() -> {
            GameState.instance.currentChapter = GameState.instance.levelSolved;
            uiRouter.getNavigator().showScreen( 1 );
        }));
    }

    public void initPassDialog() {
        passDialog = new FreeHintsPanel( uiRouter);
        uiRouter.setFreeHintsListener( this);
        stage.addActor( passDialog);
    }

    public void initFailDialog() {
        failDialog = new HintPanel( uiRouter);
        uiRouter.setHintListener( this);
        stage.addActor( failDialog);
    }

    public void initCharacter() {
        secondaryPopup = new ThemeSelectScreen( uiRouter );
        uiRouter.setThemeSelectListener( this);
        stage.addActor( secondaryPopup );
    }

    public void initPanel() {
        levelMapPanel = new LevelMapScreen( uiRouter );
        uiRouter.setLevelMapListener( this);
        stage.addActor( levelMapPanel );
    }

    public void initHintPanel() {
        rankButton = new RankButton( uiRouter );
        uiRouter.setRankListener( this);
        stage.addActor( rankButton );
    }

    @Override
    public void dispose() {
        if (stage != null) {
            // Nulling the stages makes render skip drawing once the screen is disposed.
            stage.dispose();
            stage = null;
        }
        if (spineStage != null) {
            spineStage.dispose();
            spineStage = null;
        }
        // The story result atlas is unloaded unless GameState.isFlagB is set.
        if (GameState.instance.isFlagB != true) {
            GameAssets.instance.unloadStoryJiesuan();
        }
    }

    /**
     * Maps 0, 1 and 2 to navigator screens 8, 9 and 10. Any other value leaves the screen
     * unchanged.
     */
    public void goToLevel( int status ) {
        if (status == 0) {
            uiRouter.getNavigator().showScreen( 8 );
        } else if (status == 1) {
            uiRouter.getNavigator().showScreen( 9 );
        } else if (status == 2) {
            uiRouter.getNavigator().showScreen( 10 );
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Analytics.instance.logEvent("storyGame", "watch video success", "");
        stage.addAction(Actions.sequence(
                Actions.run(() -> {
                    topOverlay.toFront();
                    topOverlay.setVisible(true);
                    onTouchUp(watchVideoButton.getX() + watchVideoButton.getAnchorX(), watchVideoButton.getY() + watchVideoButton.getAnchorY(), 50, false);
                }),
                Actions.delay( 2.5f ),
                Actions.run(() -> {
                    musicPending = false;
                    GameState.instance.currentChapter = GameState.instance.levelSolved;
                    uiRouter.getNavigator().showScreen( 1 );
                })
        ));
    }

    /**
     * topOverlay must exist before onResume, which brings it to the front for the reward effect.
     */
    public void initEffectLayer() {
        topOverlay = ButtonFactory.create( 0, uiRouter );
        stage.addActor( topOverlay );
    }

    public void refreshScore() {
        // Coins shown are pointsPerWord times the correct count. For example, 5 words gives 50.
        coinLabel.setText(TextFormat.formatWithSeparators(pointsPerWord*GameState.instance.dailyWordIndex));
        correctCountLabel.setText(TextFormat.formatWithSeparators(GameState.instance.dailyWordIndex));
        // Right-aligns the count 37 units inside the panel's right edge: x is the panel's right
        // edge minus the text width minus 37.
        correctCountLabel.setPosition(panelImage.getX() + panelImage.getWidth() - correctCountLabel.getTextBounds().width - 37 , correctWordLabel.getY() + 10);
        // The wrong-word row shows GameState.dailyRandomSeed.
        wrongCountLabel.setText(TextFormat.formatWithSeparators(GameState.instance.dailyRandomSeed));
        wrongCountLabel.setPosition(panelImage.getX() + panelImage.getWidth() - wrongCountLabel.getTextBounds().width - 37, wrongWordLabel.getY() + 10);
        // A pass means all 5 words were correct. It shows the win text and stores the current
        // chapter under "storyLevel".
        if (GameState.instance.dailyWordIndex == 5){
            Analytics.instance.logEvent("storyGame", "jinru", "pass");
            passImage.setVisible(true);
            failImage.setVisible(false);
            // 章节编号：每20关为一章
            int currentChapter = (GameState.instance.levelSolved - 4) / 20;
            GamePreferences.instance.preferences.putInteger("storyLevel", currentChapter);
            GamePreferences.instance.preferences.flush();
        }else {
            Analytics.instance.logEvent("storyGame", "jinru", "notpass");
            passImage.setVisible(false);
            failImage.setVisible(true);
        }

        // 显示下一章故事的提示
        int unlockPrevChapter = GamePreferences.instance.preferences.getInteger("storyLevel", -1);
        int unlockCurrentChapter = (GameState.instance.levelSolved - 4) / 20;

        // The hint shows only when the saved chapter is the current one and levelSolved lies in
        // [coinCutoffs[0], coinCutoffs[2]). A saved chapter of 2 gives "level 65" ((2 + 1) * 20 +
        // 5).
        if (unlockPrevChapter == unlockCurrentChapter && GameState.instance.levelSolved < GameConstants.coinCutoffs[2] && GameState.instance.levelSolved >= GameConstants.coinCutoffs[0]) {
            unlockGroup.setVisible(true);
            unlockLabel.setText("New story unlock in level " + ((unlockPrevChapter + 1) * 20 + 5));
            unlockLabel.setX(240 - unlockLabel.getTextBounds().width/2);
            // With the unlock row visible, the whole block moves down 20.
            contentGroup.setY(-20);
        }else{
            // With the unlock row hidden, the score row moves down 30 and the two count rows down
            // 50 to close the gap. The content block stays at 0.
            unlockGroup.setVisible(false);
            scoreGroup.setY(-30);
            correctGroup.setY(-50);
            wrongGroup.setY(-50);
            contentGroup.setY(0);
        }
    }

    public void buildBackground() {
        // The background and bottom bar fill the visible area given by ViewportScaler, which can
        // extend past the 480x800 design area.
        Image background = new Image(MenuTextures.background);
        background.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
        background.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
        stage.addActor(background);
        Image bottomBar = new Image(MenuTextures.bottomBar);
        bottomBar.setWidth(ViewportScaler.viewWidth);
        bottomBar.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
        stage.addActor(bottomBar);
        // headerImage is assigned here and read by buildResultLayout to place the win and fail
        // text.
        headerImage = new Image(MenuTextures.topBar);
        headerImage.setPosition(ViewportScaler.offsetX, ViewportScaler.maxX - headerImage.getHeight());
        stage.addActor(headerImage);
        RandomIdleActor leftPlant = new RandomIdleActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/jiemian/zhiwu1.json", l_2.class));
        // Both plant animations are placed 800 below ViewportScaler.maxX. The right one is aligned
        // 480 left of rightEdge.
        leftPlant.setPosition(ViewportScaler.offsetX, ViewportScaler.maxX - 800);
        leftPlant.playAnimation("animation2");
        stage.addActor(leftPlant);
        RandomIdleActor rightPlant = new RandomIdleActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/jiemian/zhiwu2.json", l_2.class));
        rightPlant.setPosition(ViewportScaler.rightEdge - 480, ViewportScaler.maxX - 800);
        rightPlant.playAnimation("animation2");
        stage.addActor(rightPlant);
    }

    public void initMaskImage() {
        // A full-view shadow that starts hidden. It is added after the panel and plants, so it
        // draws above them when visible.
        mask = new Image(MenuTextures.shadow);
        mask.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
        mask.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
        mask.setVisible( false);
        stage.addActor( mask);
    }
}
