/*
 * Runs a timed picture word quiz on libGDX scene2d: a game stage holds the picture, the word
 * actors and the answer buttons, a UI stage holds the pause button and panels, and a curtain stage
 * plays a Spine animation drawn over both. show() builds all three stages. newGame() resets the
 * shared MiniGameData and shuffles the level order and the question-type order. setNextLevel()
 * then lays out each round, and showQuestion() fills the prompt and the buttons. Answers reach
 * check(), which calls showAnimation() to award points or take a life and then schedule the next
 * round or the end panels. While feedback runs or a panel is open, gameStage is removed from the
 * InputMultiplexer so the picture and buttons stop taking input.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.actors.AddCoinsProcessorGroup;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.MiniAssets;
import com.belririx.button.Button0;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.minigame.ActorXY;
import com.belririx.minigame.ButtonActor;
import com.belririx.minigame.MiniGameData;
import com.belririx.minigame.MiniGamePrefs;
import com.belririx.minigame.MiniGameUtil;
import com.belririx.minigame.ProgressActor;
import com.belririx.minigame.TextActor;
import com.belririx.minigame.lifeActor;
import com.belririx.spineAcorInterface.MubuSpineActorListener;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.ui.coinGroup.CoinGroupFactory;
import com.belririx.ui.interfaces.FreeHintsPanelInterface;
import com.belririx.ui.interfaces.MiniFinishPanelInterface;
import com.belririx.ui.interfaces.MiniFreeHintsPanelInterface;
import com.belririx.ui.interfaces.MiniJiesuanPanelInterface;
import com.belririx.ui.interfaces.MiniPausePanelInterface;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.ui.panel.FacebookShopPanel;
import com.belririx.ui.panel.FreeHintsPanel;
import com.belririx.ui.panel.MiniFreeHintsPanel;
import com.belririx.ui.panel.Panel;
import com.belririx.ui.panel.ShopPanel;
import com.belririx.ui.panel.TimeLimitShopPanel;
import com.belririx.ui.panel.miniPanel.MiniFinishPanel;
import com.belririx.ui.panel.miniPanel.MiniJiesuanPanel;
import com.belririx.ui.panel.miniPanel.MiniPausePanel;
import com.belririx.utils.ButtonClickListener;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

import java.util.TreeSet;

public class MiniGameScreen extends BaseScreen implements MiniPausePanelInterface, MiniFinishPanelInterface, MiniJiesuanPanelInterface, FreeHintsPanelInterface, MiniFreeHintsPanelInterface {
    Stage uiStage;
    Stage gameStage;
    /**
     * Spine curtain stage. render() draws it last, so the curtain covers both other stages.
     */
    Stage mubuStage;
    InputMultiplexer inputMultiplexer;

    Label animationLbl;

    Image squareBg = new Image();
    Image verticalBg = new Image();
    Group itemGroup;
    lifeActor lifeActor;
    ProgressActor proActor;
    /**
     * NO and YES buttons, used only by question type 0.
     */
    ButtonActor[] q1Btn = new ButtonActor[2];
    /**
     * Four word buttons shared by question types 1, 2 and 3; setQ2Btn() writes their words each
     * round.
     */
    ButtonActor[] q2Btn = new ButtonActor[4];
    /**
     * Word actors laid over the picture. Only the first actorCount are filled and shown, so a
     * level can hold at most nine words.
     */
    TextActor[] textActor = new TextActor[9];
    int actorCount;//道具数量
    /**
     * Correct picks still needed. For types 1 and 2, check() counts it down and the round succeeds
     * when it reaches 0.
     */
    int ansCount;//答案数量
    Group q1BtnGroup, q2BtnGroup;
    String word;//需要选择的道具的名称
    String tapWord;//需要点击的单词
    int wrongLength;//错误字符的数量
    /**
     * Set to -1 by generatorQuestion() so the pre-increment in setNextLevel() reads slot 0 first.
     */
    int qIndex;//问题随机数的指针
    int questionMax;//问题max
    /**
     * Permutation of the active question types; its length of 5 matches types 0 to 4.
     */
    int[] questionPos;//指针数组
    int questionType;//问题的类型 0: is that ? 1:find one 2:find two 3:not 4:tap

    Group normalGroup;
    Label scoreLbl, bestLbl;
    Image best, scores;
    Label questionLbl;
    Image squareFrame, verticalFrame;
    Label[] q2Lbl = new Label[3];
    Label[] q4Lbl = new Label[3];
    Label.LabelStyle lblStyle15 = new Label.LabelStyle(), lblStyle18 = new Label.LabelStyle(), lblStyle60 = new Label.LabelStyle(), jsLblStyle18 = new Label.LabelStyle();

    /**
     * index is the read position in levelPos and works like qIndex. levelMax is the number of
     * level rows in ActorXY.lvv.
     */
    int index, level, levelMax;//level指针
    int[] levelPos;//level数组
    /**
     * Per-level word sets, used to reject "wrong" words that actually appear in the current
     * picture.
     */
    TreeSet<String>[] wordSet;//每个level中出现的单词集合
    Image gameOver, gameTrue, gameFalse;//胜负动画

    MiniPausePanel miniPausePanel;
    MiniFinishPanel miniFinishPanel;
    MiniJiesuanPanel miniJiesuanPanel;
    FreeHintsPanel freeHintsPanel;
    MiniFreeHintsPanel miniFreeHintsPanel;
    Button0 pauseButton;

    public MiniGameScreen(MyGame game) {
        super(game);
    }

    /**
     * The call order matters. Atlas regions and fonts must be loaded before initData() and the
     * stage builders use them. gameStage must exist before initUiStage(), because uiPanelLoad()
     * adds the item and normal groups to gameStage. The multiplexer needs both stages, and
     * newGame() needs the pause button and the panels.
     */
    @Override
    public void show() {
        PlatformManager.instance.showBannerAds();
        MiniAssets.load(Assets.instances.assetManager.get("miniGame/miniGame.atlas", TextureAtlas.class));
        AudioManager.instance.play(AudioAssets.instance.findmodeMusic);

        // Each show() creates a fresh UiCenter and panel list. Each panel loader then registers
        // this screen as that panel's callback target.
        uiCenter = new UiCenter();
        panels = new Array<Panel>();
        initData();
        initGameStage();
        initUiStage();
        MubuSpineActorLoad();//初始化mubu动画的加载
        initInputMultiplexer();
        newGame();
    }

    /**
     * Also reached from the settlement panel through miniGameNewGame(), so it must undo every
     * end-of-game state: pause flag, disabled pause button, open settlement panel, hidden groups
     * and lives.
     */
    public void newGame() {
        questionMax = 5;
        MiniGameData.instance.isPaused = false;
        pauseButton.setTouchable(Touchable.enabled);
        hidePanel(miniJiesuanPanel);
        MiniGameData.instance.breakLevelCount = 0;
        MiniGameData.instance.isHighScore = false;
        // The stored best is captured once per game. showAnimation() compares the running score
        // against it to update the best label, and showMiniJiesuanPanel() saves only when it is
        // beaten.
        MiniGameData.instance.bestScore = MiniGamePrefs.instance.getScore();
        MiniGameData.instance.videoTime = 0;

        // Reset to the identity order before shuffling, so each level appears exactly once per
        // cycle.
        for (int i = 0; i < levelMax; i++) {
            levelPos[i] = i;
        }

        // When getFirstIn() returns 1, type 2 is left out of the rotation and only four question
        // types are shuffled.
        if (MiniGamePrefs.instance.getFirstIn() == 1) {
            questionMax = 4;

            questionPos[0] = 0;
            questionPos[1] = 1;
            questionPos[2] = 3;
            questionPos[3] = 4;

        } else {

            for (int i = 0; i < questionMax; i++) {
                questionPos[i] = i;
            }

        }

        // Both generators also reset their read index to -1, so the first setNextLevel() reads
        // slot 0.
        generatorLevel(levelMax);
        generatorQuestion(questionMax);

        MiniGameData.instance.score = 0;
        MiniGameData.instance.levelCount = 0;
        MiniGameData.instance.gameTime = 0;
        itemGroup.setVisible(true);
        normalGroup.setVisible(true);
        gameTrue.setVisible(false);
        gameFalse.setVisible(false);
        gameOver.setVisible(false);

        animationLbl.setVisible(false);
        proActor.init();
        proActor.setTimePass(false);
        lifeActor.init();

        scoreLbl.setText(Integer.toString(0));
        bestLbl.setText(MiniGameUtil.getString(MiniGamePrefs.instance.getScore()));

        // Increments levelCount from 0 to 1 for the first round.
        setNextLevel();

    }

    @Override
    public void showFacebookLogoutPanel() {
        super.showFacebookLogoutPanel();
    }

    /**
     * Called after a watched reward video. It keeps the score and the level order but refills
     * lives and starts a new round.
     */
    public void continueGame() {

        pauseButton.setTouchable(Touchable.enabled);

        // Marks where this continuation starts. showMiniJiesuanPanel() reports levelCount minus
        // this value plus 1 as the levels played since the continue.
        MiniGameData.instance.breakLevelCount = MiniGameData.instance.levelCount;
        // Example: lost on the seventh round, so levelCount is 7 and "level6" is logged.
        FlurryManager.insatance.outPut("miniGame", "curLevel", "level" + Integer.toString(MiniGameData.instance.breakLevelCount - 1));


        gameTrue.setVisible(false);
        gameFalse.setVisible(false);
        animationLbl.setVisible(false);
        gameOver.setVisible(false);

        // The time of the interrupted round is added before proActor.init() resets its clock.
        MiniGameData.instance.gameTime += proActor.getGameTime();
        proActor.init();

        lifeActor.init();



        setNextLevel();
    }

    @Override
    public void showShopPanel() {
        super.showShopPanel();
    }

    /**
     * Builds the playfield in gameStage: both picture backgrounds, life and progress bars, nine
     * word actors, two button groups, and the feedback images. It must run after initNormalGroup()
     * because it reads verticalFrame.
     */
    public void initItemGroup() {

        itemGroup = new Group();

        squareBg.setSize(ActorXY.squareSize[0], ActorXY.squareSize[1]);
        squareBg.setPosition(ActorXY.squarePos[0], ActorXY.squarePos[1]);
        squareBg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // A tap on the bare picture passes an empty name. For type 4 this fails the
                // tapWord comparison and counts as a miss. setNextLevel() enables this listener
                // only for type 4.
                check("");
                super.clicked(event, x, y);
            }
        });
        itemGroup.addActor(squareBg);

        verticalBg.setSize(ActorXY.verticalSize[0], ActorXY.verticalSize[1]);
        verticalBg.setPosition(ActorXY.verticalPos[0], ActorXY.verticalPos[1]);
        verticalBg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                check("");
                super.clicked(event, x, y);
            }
        });
        itemGroup.addActor(verticalBg);

        lifeActor = new lifeActor();
        // Scales the gap above the frame by height/800 and adds a quarter of any extra height.
        // With the 800-unit reference height this reduces to exactly 762.
        lifeActor.setY((762 - verticalFrame.getTop()) * (KeepAspectRatioViewport.height / 800) + verticalFrame.getTop() + (KeepAspectRatioViewport.height - 800) / 4);//lifeActor的缩放
        itemGroup.addActor(lifeActor);

        proActor = new ProgressActor(this);
        // The progress bar sits 29 units below the life bar.
        proActor.setY(lifeActor.getY() - 29);
        itemGroup.addActor(proActor);

        for (int i = 0; i < 9; i++) {
            textActor[i] = new TextActor(this);
            itemGroup.addActor(textActor[i]);
        }


        q1BtnGroup = new Group();
        q2BtnGroup = new Group();

        q1Btn[0] = new ButtonActor(this, "NO");
        q1Btn[1] = new ButtonActor(this, "YES");
        q1BtnGroup.addActor(q1Btn[0]);
        q1BtnGroup.addActor(q1Btn[1]);
        // Both button rows move up by one eighth of any viewport height above 800. For example, a
        // height of 960 raises them by 20.
        q1Btn[0].setPosition(33, KeepAspectRatioViewport.y + 85 + 5 + (KeepAspectRatioViewport.height - 800) / 8);
        q1Btn[1].setPosition(232, KeepAspectRatioViewport.y + 85 + 5 + (KeepAspectRatioViewport.height - 800) / 8);

        for (int i = 0; i < 4; i++) {
            q2Btn[i] = new ButtonActor(this, "");
            q2BtnGroup.addActor(q2Btn[i]);
        }

        q2Btn[0].setPosition(33, KeepAspectRatioViewport.y + 126 + 15);
        q2Btn[1].setPosition(232, KeepAspectRatioViewport.y + 126 + 15);
        q2Btn[2].setPosition(33, KeepAspectRatioViewport.y + 44 + 25);
        q2Btn[3].setPosition(232, KeepAspectRatioViewport.y + 44 + 25);

        for (int i = 0; i < 4; i++) {
            q2Btn[i].setY(q2Btn[i].getY() + (KeepAspectRatioViewport.height - 800) / 8);
        }

        itemGroup.addActor(q1BtnGroup);
        itemGroup.addActor(q2BtnGroup);

        // The "+10" text matches the 10 points that showAnimation() adds for each correct round.
        animationLbl = new Label("+10", lblStyle60);
        animationLbl.setSize(250, 60);
        animationLbl.setAlignment(1);
        animationLbl.setPosition(115, 500);
        itemGroup.addActor(animationLbl);

        gameOver = new Image(MiniAssets.gameOver);
        gameTrue = new Image(MiniAssets.gameTrue);
        gameFalse = new Image(MiniAssets.gameFalse);

        gameTrue.setPosition(180, 400);
        // Each origin is set so the scaleTo pop in showAnimation() scales around that point.
        // gameOver's x of 240 - 183.5 with origin 183.5 centres it on x = 240.
        gameTrue.setOrigin(60, 44);
        gameFalse.setPosition(195, 400);
        gameFalse.setOrigin(45, 45);
        gameOver.setPosition(240 - 183.5f, 420);
        gameOver.setOrigin(183.5f, 13);

        itemGroup.addActor(gameTrue);
        itemGroup.addActor(gameFalse);
        itemGroup.addActor(gameOver);

        gameStage.addActor(itemGroup);
    }

    /**
     * Builds the score, best, prompt labels and both picture frames. It runs before
     * initItemGroup(), whose life-bar placement reads verticalFrame.
     */
    public void initNormalGroup() {

        normalGroup = new Group();

        best = new Image(MiniAssets.best);
        best.setPosition(KeepAspectRatioViewport.right - 65, KeepAspectRatioViewport.top - 59);
        normalGroup.addActor(best);

        scores = new Image(MiniAssets.scores);
        scores.setPosition(KeepAspectRatioViewport.right - 83, KeepAspectRatioViewport.top - 20);
        normalGroup.addActor(scores);

        // Starts with the stored best, but newGame() overwrites it with "0".
        scoreLbl = new Label(Integer.toString(MiniGamePrefs.instance.getScore()), lblStyle18);
        scoreLbl.setSize(48, 16);
        scoreLbl.setColor(Color.BLACK);
        scoreLbl.setAlignment(1);
        scoreLbl.setPosition(KeepAspectRatioViewport.right - 70, KeepAspectRatioViewport.top - 40);
        normalGroup.addActor(scoreLbl);

        bestLbl = new Label("0", lblStyle15);
        bestLbl.setSize(40, 13);
        bestLbl.setColor(Color.BLACK);
        bestLbl.setAlignment(1);
        bestLbl.setPosition(KeepAspectRatioViewport.right - 66, KeepAspectRatioViewport.top - 76);
        normalGroup.addActor(bestLbl);

        questionLbl = new Label("", lblStyle18);
        questionLbl.setSize(307, 18);
        questionLbl.setColor(Color.BLACK);
        questionLbl.setAlignment(1);
        normalGroup.addActor(questionLbl);


        for (int i = 0; i < 3; i++) {
            q2Lbl[i] = new Label("", lblStyle18);
            q2Lbl[i].setColor(Color.BLACK);
            q2Lbl[i].setAlignment(8, 1);
            normalGroup.addActor(q2Lbl[i]);
        }

        // Placeholder texts; showQuestion() rewrites them for types 2 and 3.
        q2Lbl[0].setText("Find ");
        q2Lbl[1].setText("two");
        q2Lbl[1].setColor(Color.RED);
        q2Lbl[2].setText(" words in the picture.");

        // The middle label holds the tap word and gets its own font and colour so it stands out.
        for (int i = 0; i < 3; i++) {
            if (i == 1) {
                q4Lbl[i] = new Label("", jsLblStyle18);
            } else {
                q4Lbl[i] = new Label("", lblStyle18);
            }
            q4Lbl[i].setColor(Color.BLACK);
            q4Lbl[i].setAlignment(8, 1);
            normalGroup.addActor(q4Lbl[i]);
        }
        q4Lbl[1].setColor(0.627451f, 0.90588236f, 0.13333334f, 1);
        q4Lbl[0].setText("Tap the word ");
        q4Lbl[2].setText(" in the picture.");


        // Both frames come from the same region with 38-unit sides and 40-unit top and bottom.
        // squareFrame totals 38+347+38 = 423 by 40+377+40 = 457 units.
        NinePatch verticalBgNine = new NinePatch(MiniAssets.verticalBg, 38, 38, 40, 40);
        verticalBgNine.setMiddleWidth(347);
        verticalBgNine.setMiddleHeight(377);
        squareFrame = new Image(verticalBgNine);
        squareFrame.setPosition(30, 256);
        normalGroup.addActor(squareFrame);

        // verticalFrame totals 38+241+38 = 317 by 40+410+40 = 490 units.
        NinePatch squareBgNine = new NinePatch(MiniAssets.verticalBg, 38, 38, 40, 40);
        squareBgNine.setMiddleWidth(241);
        squareBgNine.setMiddleHeight(410);
        verticalFrame = new Image(squareBgNine);
        verticalFrame.setPosition(81, 240);
        normalGroup.addActor(verticalFrame);

        gameStage.addActor(normalGroup);

    }

    /**
     * Only the first pointer is passed on, so a second finger cannot answer the same round twice.
     */
    public void initGameStage() {
        gameStage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800), Assets.instances.batch) {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                if (pointer != 0) {
                    return false;
                }
                return super.touchDown(screenX, screenY, pointer, button);
            }
        };
        // Centring the camera on 240,400 maps world coordinates to the 480x800 design layout.
        // ExtendViewport only adds visible space around it.
        gameStage.getCamera().position.set(240, 400, 0);
        initDi();
    }

    /**
     * Added first, so the background is drawn behind every later group.
     */
    void initDi() {
        Image di = new Image(MiniAssets.bg);
        di.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
        di.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
        gameStage.addActor(di);
    }

    /**
     * The mask is added first and the panels last, so panels draw over the mask and the pause
     * button.
     */
    public void initUiStage() {
        uiStage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800), Assets.instances.batch);
        uiStage.getCamera().position.set(240, 400, 0);
        maskLoad();//初始化遮罩
        uiButtonLoad();
        uiPanelLoad();
    }

    /**
     * Loaded last in uiPanelLoad(), so the flying-coin layer sits above every panel.
     */
    void addCoinsProcessorGroupLoad() {
        //初始化动画金币的加载
        addCoinsProcessorGroup = new AddCoinsProcessorGroup(uiCenter);
        uiCenter.setAddCoinsProcessorInterface(this);
        uiStage.addActor(addCoinsProcessorGroup);
    }

    /**
     * The curtain uses a StretchViewport on its own stage. When its animation finishes, the
     * listener switches to the screen index it reports.
     */
    void MubuSpineActorLoad() {
        mubuStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800), Assets.instances.batch);
        mubuSpineActor = new MubuSpineActor(Assets.instances.skeletonRenderer,
                Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class),
                new MubuSpineActorListener() {
                    @Override
                    public void onFinished(int screenIndex) {
                        changeScreen(screenIndex);
                    }
                });
        uiCenter.setMubuSpineActorInterface(this);
        mubuStage.addActor(mubuSpineActor);
    }

    void uiButtonLoad() {
        initPauseButton();
        initChooseButton();
        initCoinGroup();
    }

    void initChooseButton() {

    }

    /**
     * Kept hidden and untouchable until showMiniJiesuanPanel() brings it forward.
     */
    void initCoinGroup() {
        coinGroup = CoinGroupFactory.getCoinGroup(0, uiCenter);
        coinGroup.setVisible(false);
        coinGroup.setTouchable(Touchable.disabled);
        uiStage.addActor(coinGroup);
    }

    /**
     * Actors added later draw on top, so the panel order here sets their stacking.
     */
    void uiPanelLoad() {
        initNormalGroup();
        initItemGroup();
        //游戏中暂停界面加载
        miniPausePanelLoad();
        //结束界面的加载
        miniFinishPanelLoad();

        //结算面板的加载
        miniJiesuanPanelLoad();
        //商店界面的加载
        ShopPanelLoad();
        //限时商店
        TimeLimitShopPanelLoad();
        //faceBook商店页面加载
        facebookShopPanelLoad();

        //初始化线索提示的加载
        FreeHintsPanelLoad();

        //迷你游戏中初始化线索提示的加载
        MiniFreeHintsPanelLoad();

        //初始化动画金币的加载
        addCoinsProcessorGroupLoad();

    }

    void ShopPanelLoad() {
        shopPanel = new ShopPanel(uiCenter);
        uiCenter.setShopPanelInterface(this);
        uiStage.addActor(shopPanel);
    }

    void TimeLimitShopPanelLoad() {
        timeLimitShopPanel = new TimeLimitShopPanel(uiCenter);
        uiCenter.setTimeLimitShopPanelInterface(this);
        uiStage.addActor(timeLimitShopPanel);
    }

    void facebookShopPanelLoad() {
        facebookShopPanel = new FacebookShopPanel(uiCenter);
        uiCenter.setFacebookShopPanelInterface(this);
        uiStage.addActor(facebookShopPanel);
    }

    void FreeHintsPanelLoad() {
        freeHintsPanel = new FreeHintsPanel(uiCenter);
        uiCenter.setFreeHintsPanelInterface(this);
        uiStage.addActor(freeHintsPanel);
    }

    void MiniFreeHintsPanelLoad(){
        miniFreeHintsPanel =new MiniFreeHintsPanel(uiCenter);
        uiCenter.setMiniFreeHintsPanelInterface(this);
        uiStage.addActor(miniFreeHintsPanel);
    }

    @Override
    public void showFreeHintsPanel() {
        showPanel(freeHintsPanel);
    }

    @Override
    public void hideFreeHintsPanel() {
        hidePanel(freeHintsPanel);
    }

    @Override
    public void showMiniFreeHintsPanel() {
        showPanel(miniFreeHintsPanel);
    }

    @Override
    public void hideMiniFreeHintsPanel() {
        hidePanel(miniFreeHintsPanel);
    }

    void miniFinishPanelLoad() {
        miniFinishPanel = new MiniFinishPanel(uiCenter);
        uiCenter.setMiniFinishPanelInterface(this);
        uiStage.addActor(miniFinishPanel);
    }

    void miniJiesuanPanelLoad() {
        miniJiesuanPanel = new MiniJiesuanPanel(uiCenter);
        uiCenter.setMiniJiesuanPanelInterface(this);
        uiStage.addActor(miniJiesuanPanel);
    }

    void miniPausePanelLoad() {
        miniPausePanel = new MiniPausePanel(uiCenter);
        uiCenter.setMiniPausePanelInterface(this);
        uiStage.addActor(miniPausePanel);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Toggles the round timer in the progress bar.
     */
    public void setPause() {
        if (proActor.getTimePass()) {
            proActor.setTimePass(false);
        } else {
            proActor.setTimePass(true);
        }
    }

    /**
     * 洗牌算法生成level的顺序
     */
    public void generatorLevel(int max) {
        int temp = levelPos[max - 1];
        index = -1;
        for (int i = 0; i < max; i++) {
            int random = MathUtils.random(i);
            int nowTemp = levelPos[i];
            levelPos[i] = levelPos[random];
            levelPos[random] = nowTemp;
        }
        if (temp == levelPos[0]) {//防止单个循环的前后相等
            levelPos[0] = levelPos[max - 1];
            levelPos[max - 1] = temp;
        }
    }

    /**
     * 洗牌算法生成questionType的顺序
     */
    public void generatorQuestion(int max) {
        int temp = questionPos[max - 1];
        qIndex = -1;
        for (int i = 0; i < max; i++) {
            int random = MathUtils.random(i);
            int nowTemp = questionPos[i];
            questionPos[i] = questionPos[random];
            questionPos[random] = nowTemp;
        }
        if (temp == questionPos[0]) {//防止单个循环的前后相等
            questionPos[0] = questionPos[max - 1];
            questionPos[max - 1] = temp;
        }
    }

    /**
     * 生成level
     */
    public void setNextLevel() {
        addInputMultiplexer();
        MiniGameData.instance.levelCount++;
        // At the end of a cycle the reshuffle sets index to -1, and this increment brings it back
        // to 0. Example with three levels: slots 0, 1, 2, then a reshuffle and slot 0 again.
        if (++index >= levelMax) {
            generatorLevel(levelMax);
            ++index;
        }
        if (++qIndex >= questionMax) {
            generatorQuestion(questionMax);
            ++qIndex;
        }
        level = levelPos[index];
        questionType = questionPos[qIndex];

        actorCount = ActorXY.lvv[level].length;


        // Must run before the type 4 swap below, because it picks tapWord.
        showQuestion();

        // Region 0 is the picture background, and regions 1..actorCount are that level's word
        // images in lvv order.
        MiniAssets.lvLoad(level);
        TextureRegionDrawable bgDrawable = new TextureRegionDrawable(MiniAssets.lvRegion[0]);

        // Both backgrounds start untouchable. Only the one shown becomes clickable, and only for
        // type 4.
        squareBg.setTouchable(Touchable.disabled);
        verticalBg.setTouchable(Touchable.disabled);

        if (ActorXY.frameType[level] == 0) {//0:方框 其他:长方框
            if (questionType == 4) {
                squareBg.setTouchable(Touchable.enabled);
            }
            squareBg.setDrawable(bgDrawable);
            squareBg.setVisible(true);
            squareFrame.setVisible(true);
            verticalBg.setVisible(false);
            verticalFrame.setVisible(false);
        } else {
            if (questionType == 4) {
                verticalBg.setTouchable(Touchable.enabled);
            }
            verticalBg.setDrawable(bgDrawable);
            verticalBg.setVisible(true);
            verticalFrame.setVisible(true);
            squareBg.setVisible(false);
            squareFrame.setVisible(false);
        }

        if (questionType == 4) {
            for (int i = 0; i < 9; i++) {
                textActor[i].setTouchable(Touchable.enabled);
            }
        } else {
            for (int i = 0; i < 9; i++) {
                textActor[i].setTouchable(Touchable.disabled);
            }
        }

        for (int i = 0; i < actorCount; i++) {
            textActor[i].set(MiniAssets.lvRegion[i + 1], MiniAssets.lvgRegion[i + 1], ActorXY.lvv[level][i]);
            textActor[i].setPosition(ActorXY.lvx[level][i], ActorXY.lvy[level][i]);
            textActor[i].setVisible(true);
        }

        // For type 4 the actor holding tapWord swaps images, word and position with the last slot.
        // check() can then always flash textActor[actorCount-1]. Example: tapWord at i=2 of 5, so
        // slots 2 and 4 exchange their content.
        if (questionType == 4) {
            for (int i = 0; i < actorCount; i++) {
                if (ActorXY.lvv[level][i].equals(tapWord)) {
                    textActor[i].set(MiniAssets.lvRegion[actorCount - 1 + 1], MiniAssets.lvgRegion[actorCount - 1 + 1], ActorXY.lvv[level][actorCount - 1]);
                    textActor[i].setPosition(ActorXY.lvx[level][actorCount - 1], ActorXY.lvy[level][actorCount - 1]);

                    textActor[actorCount - 1].set(MiniAssets.lvRegion[i + 1], MiniAssets.lvgRegion[i + 1], ActorXY.lvv[level][i]);
                    textActor[actorCount - 1].setPosition(ActorXY.lvx[level][i], ActorXY.lvy[level][i]);

                    break;
                }
            }
        }

        for (int i = actorCount; i < 9; i++) {
            textActor[i].setVisible(false);
        }

    }

    /**
     * Fills the four word buttons. Row qPosIndex (0 to 11) of ActorXY.qPos maps answer order to
     * button slots. Correct words fill the first maxAnsCount slots and absent words fill the rest.
     */
    public void setQ2Btn() {

        int qPosIndex = MathUtils.random(11);//q按钮位置随机数

        //选择maxAnsCount个正确答案按钮
        int[] resultAns = new int[3];
        for(int i = 0; i < 3; i++){
            resultAns[i] =-1;
        }
        int random;
        // showQuestion() sets ansCount before this call, but type 1 is raised to two correct
        // buttons and type 2 to three. Type 3 keeps three correct buttons and one absent word.
        int maxAnsCount = ansCount;
        if (questionType == 1) {
            maxAnsCount = 2;
        }
        if(questionType == 2){
            maxAnsCount = 3;
        }
        int random_max = actorCount - 1;
        int i, count = 0;
        // Draws word indices until maxAnsCount distinct ones are stored. A repeat hits the else-if
        // and is discarded. The level must therefore have at least maxAnsCount words.
        for (i = 0; count < maxAnsCount; i++) {
            random = MathUtils.random(random_max);
            for (int j = 0; j < maxAnsCount; j++) {
                if (resultAns[j] == -1) {
                    resultAns[j] = random;
                    count++;
                    break;
                } else if (resultAns[j] == random) {
                    break;
                }
            }
        }
        for(i = 0 ; i < maxAnsCount; i++){
            q2Btn[ActorXY.qPos[qPosIndex][i]].setValue(ActorXY.lvv[level][resultAns[i]]);
        }

        //剩余按钮选择错误单词
        int[] resultWrong = new int[3];
        for(int j = 0; j < 3; j++){
            resultWrong[j] =-1;
        }
        count = 0;
        random_max = wrongLength - 1;

        // Draws absent words the same way. A draw found in the level's word set is discarded, so
        // every wrong button names a word not in the picture. Example for type 2: three correct
        // slots and one wrong slot.
        for (i = 0; count < 4 - maxAnsCount; i++) {
            random = MathUtils.random(random_max);
            for (int j = 0; j < 4-maxAnsCount; j++) {
                if (resultWrong[j] == -1) {
                    if (!wordSet[level].contains(ActorXY.wrongV[random])) {
                        resultWrong[j] = random;
                        count++;
                    }
                    break;
                } else if (resultWrong[j] == random) {
                    break;
                }
            }
        }
        for(i = 0 ;i < 4 - maxAnsCount; i++){
            q2Btn[ActorXY.qPos[qPosIndex][maxAnsCount + i]].setValue(ActorXY.wrongV[resultWrong[i]]);
        }
    }

    /**
     * Sets the prompt and buttons for questionType. It also sets word, tapWord or ansCount, which
     * check() reads later.
     */
    public void showQuestion() {

        if (questionType != 4) {
            for (int i = 0; i < 3; i++) {
                q4Lbl[i].setVisible(false);
            }
        }

        // The q2 labels are hidden here. Only types 2 and 3 show them again below.
        if(questionType != 2 || questionType!=3){
            for(int i = 0 ;i < 3; i++){
                q2Lbl[i].setVisible(false);
            }
        }


        if (questionType == 0) {
            questionLbl.setPosition(86, (q1Btn[0].getHeight() + q1Btn[0].getY() + verticalFrame.getY()) / 2 - 10);
            // r runs from 0 to 2*actorCount inclusive. Example with four words: 4 of the 9 values
            // pick a word in the picture, and 5 pick an absent word, redrawn until it is outside
            // wordSet.
            int r = MathUtils.random(actorCount * 2);
            if (r < actorCount) {
                word = ActorXY.lvv[level][r];
            } else {
                word = ActorXY.wrongV[MathUtils.random(wrongLength - 1)];
                while (wordSet[level].contains(word)) {
                    word = ActorXY.wrongV[MathUtils.random(wrongLength - 1)];
                }
            }
            questionLbl.setText("Is " + word + " in the picture?");
            q1BtnGroup.setVisible(true);
            q2BtnGroup.setVisible(false);

            q1Btn[0].setValue("NO");
            q1Btn[1].setValue("YES");
        } else if (questionType == 4) {
            questionLbl.setText("");

            for (int i = 0; i < 3; i++) {
                q4Lbl[i].setVisible(true);
            }

            tapWord = ActorXY.lvv[level][MathUtils.random(actorCount - 1)];

            questionLbl.setPosition(86, (KeepAspectRatioViewport.y + verticalFrame.getY()) / 2);

            q4Lbl[1].setText(tapWord);

            float width0 = q4Lbl[0].getPrefWidth();
            float width1 = q4Lbl[1].getPrefWidth();
            float width2 = q4Lbl[2].getPrefWidth();

            // Centres the three-part sentence on the 480-unit width by subtracting the summed
            // preferred widths and halving the rest.
            float startX = (480 - width0 - width1 - width2) / 2;

            q4Lbl[0].setPosition(startX, (KeepAspectRatioViewport.y + verticalFrame.getY()) / 2 + 12);
            // The highlighted word sits 5 units lower than its neighbours, which use a different
            // font.
            q4Lbl[1].setPosition(startX + width0, (KeepAspectRatioViewport.y + verticalFrame.getY()) / 2 + 7);
            q4Lbl[2].setPosition(startX + width0 + width1, (KeepAspectRatioViewport.y + verticalFrame.getY()) / 2 + 12);

            q1BtnGroup.setVisible(false);
            q2BtnGroup.setVisible(false);

        } else if (questionType == 2) {//find two q2
            ansCount = 2;
            questionLbl.setText("");
            q1BtnGroup.setVisible(false);
            q2BtnGroup.setVisible(true);

            for(int i = 0 ;i < 3; i++){
                q2Lbl[i].setVisible(true);
            }

            q2Lbl[0].setText("Find ");
            q2Lbl[1].setText("two");
            q2Lbl[2].setText(" words in the picture.");

            // The "Find two" sentence starts at x = 104, and each part follows the previous part's
            // preferred width.
            q2Lbl[0].setPosition(104, (q2Btn[0].getHeight() + q2Btn[0].getY() + verticalFrame.getY()) / 2 - 10);
            q2Lbl[1].setPosition(104 + q2Lbl[0].getPrefWidth(), (q2Btn[0].getHeight() + q2Btn[0].getY() + verticalFrame.getY()) / 2 - 10);
            q2Lbl[2].setPosition(104 + q2Lbl[0].getPrefWidth() + q2Lbl[1].getPrefWidth(), (q2Btn[0].getHeight() + q2Btn[0].getY() + verticalFrame.getY()) / 2 - 10);

            setQ2Btn();

        } else if (questionType == 3) { //find not q3
            ansCount = 3;
            questionLbl.setText("");
            q1BtnGroup.setVisible(false);
            q2BtnGroup.setVisible(true);

            for(int i = 0 ;i < 3; i++){
                q2Lbl[i].setVisible(true);
            }


            q2Lbl[0].setText("Which word is ");
            q2Lbl[1].setText("not");
            q2Lbl[2].setText(" in the picture.");

            float width0 = q2Lbl[0].getPrefWidth();
            float width1 = q2Lbl[1].getPrefWidth();
            float width2 = q2Lbl[2].getPrefWidth();

            float startX = (480 - width0 - width1 - width2) / 2;

            q2Lbl[0].setPosition(startX, (q2Btn[0].getHeight() + q2Btn[0].getY() + verticalFrame.getY()) / 2 - 10);
            q2Lbl[1].setPosition(startX + width0, (q2Btn[0].getHeight() + q2Btn[0].getY() + verticalFrame.getY()) / 2 - 10);
            q2Lbl[2].setPosition(startX + width0 + width1, (q2Btn[0].getHeight() + q2Btn[0].getY() + verticalFrame.getY()) / 2 - 10);

            setQ2Btn();
        } else {
            questionLbl.setPosition(86, (q2Btn[0].getHeight() + q2Btn[0].getY() + verticalFrame.getY()) / 2 - 10);//find a q1
            q1BtnGroup.setVisible(false);
            q2BtnGroup.setVisible(true);
            if (questionType == 1) {
                ansCount = 1;
                questionLbl.setText("Find a word in the picture.");
            }
            setQ2Btn();
        }
    }

    /**
     * Returns true for a correct pick. Every outcome also starts feedback through showAnimation(),
     * except a correct pick in types 1 and 2 that still leaves ansCount above 0.
     */
    @Override
    public boolean check(String name) {

        if (questionType == 0) {
            // For type 0, YES is right only if some shown actor holds word, and NO is right only
            // if none does.
            if (name.equals("YES")) {
                for (int i = 0; i < actorCount; i++) {
                    if (textActor[i].value.equals(word)) {
                        textActor[i].showAnimation(true);
                        showAnimation(true);
                        return true;
                    }
                }
                showAnimation(false);
            } else {
                for (int i = 0; i < actorCount; i++) {
                    if (textActor[i].value.equals(word)) {
                        textActor[i].showAnimation(false);
                        showAnimation(false);
                        return false;
                    }
                }
                showAnimation(true);
                return true;
            }
        } else if (questionType == 1 || questionType == 2) {
            // For types 1 and 2, a button naming any word in the picture counts. The round
            // succeeds when ansCount falls to 0, and the first wrong pick fails it.
            for (int i = 0; i < actorCount; i++) {
                if (textActor[i].value.equals(name)) {
                    textActor[i].showAnimation(true);
                    if (--ansCount == 0) {
                        showAnimation(true);
                    }
                    return true;
                }
            }
            showAnimation(false);
        } else if (questionType == 3) {
            // For type 3 the right pick is the word that is not in the picture, so naming a
            // present word fails.
            for (int i = 0; i < actorCount; i++) {
                if (textActor[i].value.equals(name)) {
                    textActor[i].showAnimation(false);
                    showAnimation(false);
                    return false;
                }
            }
            showAnimation(true);
            return true;
        } else if (questionType == 4) {
            if (name.equals(tapWord)) {
                // After the swap in setNextLevel(), the last visible slot always holds tapWord.
                textActor[actorCount - 1].showAnimation(true);

                showAnimation(true);
                return true;
            } else {
                textActor[actorCount - 1].showAnimation(false);
                showAnimation(false);
            }
        }
        return false;
    }

    /**
     * Locks play by removing gameStage from input and stops the timer. A wrong answer costs a life
     * and pops gameFalse. After 1.2 s it either ends the game or, through an action on gameStage,
     * starts the next round. A right answer adds 10 points and schedules the next round 1.5 s
     * later.
     */
    public void showAnimation(boolean isTrue) {
        inputMultiplexer.removeProcessor(gameStage);
        proActor.setTimePass(false);
        if (!isTrue) {//答错
            AudioManager.instance.play(AudioAssets.instance.linkWrongSound);
            lifeActor.reduceLife();
            gameFalse.addAction(Actions.sequence(Actions.visible(true),
                    Actions.scaleTo(0.8f, 0.8f),
                    Actions.scaleTo(1f, 1f, 1f, Interpolation.swingOut),
                    Actions.delay(0.2f),
                    Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            //根据life的多少来判断是否生命消耗完了
                            if (lifeActor.getLifeCount() == 0) {
                                // A continue is offered only if a reward video is ready and none
                                // was used this game; rewardVideoSuccess() sets videoTime to 1.
                                if (PlatformManager.instance.isRewaedVideoReady() && MiniGameData.instance.videoTime == 0) {
                                    showMiniFinishPanel();
                                } else {
                                    showMiniJiesuanPanel(1);
                                }

                            } else {

                                SequenceAction sequenceAction = Actions.sequence(new Action() {
                                    @Override
                                    public boolean act(float delta) {

                                        gameTrue.setVisible(false);
                                        gameFalse.setVisible(false);
                                        animationLbl.setVisible(false);
                                        setNextLevel();

                                        // setNextLevel() runs before this, but the clock is read
                                        // before proActor.init(), so the finished round's time is
                                        // still counted.
                                        MiniGameData.instance.gameTime += proActor.getGameTime();

                                        int temp = MiniGameData.instance.levelCount;

                                        proActor.init();
                                        return true;
                                    }
                                });
                                gameStage.addAction(sequenceAction);
                            }
                        }
                    })));
        } else {
            AudioManager.instance.play(AudioAssets.instance.linkRightSound);

            MiniGameData.instance.score += 10;

            // The best label follows the score live once it passes the stored best, but nothing is
            // saved until showMiniJiesuanPanel().
            if (MiniGameData.instance.score > MiniGameData.instance.bestScore) {
                bestLbl.setText(MiniGameUtil.getString(MiniGameData.instance.score));
            }

            gameTrue.addAction(Actions.sequence(Actions.visible(true),
                    Actions.scaleTo(0.8f, 0.8f),
                    Actions.scaleTo(1f, 1f, 1f, Interpolation.swingOut)));

            // The "+10" floats up 100 units and fades to half alpha over 1 s. It is then hidden,
            // moved back down and restored to full alpha so it can replay.
            animationLbl.addAction(Actions.sequence(Actions.visible(true),
                    Actions.parallel(Actions.moveBy(0, 100, 1, Interpolation.swingOut),
                            Actions.color(new Color(1, 1, 1, 0.5f), 1)),
                    Actions.visible(false),
                    Actions.moveBy(0, -100),
                    Actions.color(new Color(1, 1, 1, 1))));

            scoreLbl.setText(MiniGameUtil.getString(MiniGameData.instance.score));

            // The custom action returns true, so it runs once and then leaves the sequence.
            SequenceAction sequenceAction = Actions.sequence(Actions.delay(1.5f), new Action() {
                @Override
                public boolean act(float delta) {

                    gameTrue.setVisible(false);
                    gameFalse.setVisible(false);
                    animationLbl.setVisible(false);

                    setNextLevel();

                    MiniGameData.instance.gameTime += proActor.getGameTime();

                    int temp = MiniGameData.instance.levelCount;

                    proActor.init();
                    return true;
                }
            });
            gameStage.addAction(sequenceAction);
        }
    }

    /**
     * Stage.act() with no argument uses the frame delta capped at 1/30 s. Drawing in the order
     * game, UI, curtain puts panels above play and the curtain above everything.
     */
    @Override
    public void render(float deltaTime) {
        if (gameStage != null) {
            gameStage.act();
            uiStage.act();
            mubuStage.act();
        }
        if (gameStage != null) {
            super.render(deltaTime);
            gameStage.draw();
            uiStage.draw();
            mubuStage.draw();
        }
    }

    /**
     * Stages are nulled after disposal, so the null checks in render() skip a disposed screen.
     */
    @Override
    public void dispose() {
        PlatformManager.instance.showFullScreenSmall();
        if (gameStage != null) {
            gameStage.dispose();
            gameStage = null;

            uiStage.dispose();
            uiStage = null;
        }
        if (mubuStage != null) {
            mubuStage.dispose();
            mubuStage = null;
        }
    }

    @Override
    public void showPanel(final Panel panel) {
        super.showPanel(panel);
    }

    @Override
    public void hidePanel(Panel panel) {
        super.hidePanel(panel);
    }

    void maskLoad() {
        mask = new Image(GongyongAssets.yingyingRegion);
        mask.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
        mask.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
        mask.setVisible(false);
        uiStage.addActor(mask);
    }

    /**
     * The back key triggers onBack(), and keyUp is still passed on to the stages. uiStage is added
     * first, so panels and buttons see touches before the playfield.
     */
    void initInputMultiplexer() {
        inputMultiplexer = new InputMultiplexer() {
            @Override
            public boolean keyUp(int keycode) {
                if (keycode == Constants.BACK_KEY_CODE) {
                    onBack();
                }
                return super.keyUp(keycode);
            }
        };
        addInputMultiplexer();
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    /**
     * Clearing first keeps repeated calls from adding a stage twice.
     */
    void addInputMultiplexer() {
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(uiStage);
        inputMultiplexer.addProcessor(gameStage);
    }

    /**
     * Builds lookup data from ActorXY and sets the label fonts. It must run before any label is
     * created.
     */
    void initData() {
        levelMax = ActorXY.lvv.length;
        wordSet = new TreeSet[levelMax];
        for (int i = 0; i < levelMax; i++) {
            wordSet[i] = new TreeSet<String>();
            for (int j = 0; j < ActorXY.lvv[i].length; j++) {
                wordSet[i].add(ActorXY.lvv[i][j]);
            }
        }

        //level指针数组
        levelPos = new int[levelMax];

        //question指针数组
        questionPos = new int[5];

        wrongLength = ActorXY.wrongV.length;

        //不同字号的label样式
        lblStyle18.font = MiniAssets.hel_18Font;
        lblStyle15.font = MiniAssets.hel_15Font;
        lblStyle60.font = MiniAssets.hel_60Font;
        jsLblStyle18.font = MiniAssets.heljs_18Font;

    }

    void initPauseButton() {
        pauseButton = new Button0(MiniAssets.backBtn);
        pauseButton.setPosition(KeepAspectRatioViewport.x + 7, KeepAspectRatioViewport.top - 48);
        pauseButton.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                showMiniPausePanel();
            }
        });
        uiStage.addActor(pauseButton);
    }

    /**
     * Setting videoTime to 1 blocks a second continue offer in showAnimation() for this game.
     */
    @Override
    public void rewardVideoSuccess() {
        FlurryManager.insatance.outPut("miniGame", "watchVideoSuccess", "true");
        hideMiniFinishPanel();
        MiniGameData.instance.videoTime = 1;
        continueGame();
    }

    @Override
    public void rewardVideoSkipped() {
        hideMiniFinishPanel();
        showMiniJiesuanPanel(1);
    }

    /**
     * Rebuilding the processors and then dropping gameStage leaves only uiStage taking input, even
     * if feedback had already removed gameStage.
     */
    @Override
    public void showMiniPausePanel() {
        MiniGameData.instance.isPaused = true;
        proActor.setTimePass(false);
        addInputMultiplexer();
        inputMultiplexer.removeProcessor(gameStage);
        showPanel(miniPausePanel);
    }

    /**
     * The timer restarts only when this is not the first round. The playfield regains input only
     * while lives remain.
     */
    @Override
    public void hideMiniPausePanel() {
        MiniGameData.instance.isPaused = false;
        if(MiniGameData.instance.levelCount != 1) {
            proActor.setTimePass(true);
        }
        if (lifeActor.getLifeCount() != 0) {
            addInputMultiplexer();
        }
        hidePanel(miniPausePanel);
    }

    /**
     * hideMiniPausePanel() may restart the timer, so the timer is stopped again after that call.
     */
    @Override
    public void showMiniFinishPanel() {
        //游戏动作停止

        pauseButton.setTouchable(Touchable.disabled);
        hideMiniPausePanel();
        proActor.setTimePass(false);

        showPanel(miniFinishPanel);
    }

    @Override
    public void hideMiniFinishPanel() {
        hidePanel(miniFinishPanel);
    }

    @Override
    public void hide() {
        super.hide();
    }

    /**
     * type 0 (ending through the back key with no panel open) adds the current round's time. Other
     * callers do not add it.
     */
    @Override
    public void showMiniJiesuanPanel(int type) {
        MiniGamePrefs.instance.setFirstIn();
        if (type == 0) {
            MiniGameData.instance.gameTime += proActor.getGameTime();
        }
        pauseButton.setTouchable(Touchable.disabled);
        // All input stops until the panel is shown 1.2 s later.
        Gdx.input.setInputProcessor(null);
        gameFalse.clearActions();
        gameTrue.clearActions();
        // Clearing the root's actions cancels any queued next-round action, so no round starts
        // behind the settlement panel.
        gameStage.getRoot().clearActions();

        if (MiniGameData.instance.score > MiniGameData.instance.bestScore) {
            MiniGamePrefs.instance.setScore(MiniGameData.instance.score);
        }


        // Example: a continue at round 7 sets breakLevelCount to 7, and ending at round 10 logs
        // "level4".
        FlurryManager.insatance.outPut("miniGame", "curLevel", "level" + Integer.toString(MiniGameData.instance.levelCount - MiniGameData.instance.breakLevelCount + 1));


        gameFalse.setVisible(false);

        proActor.setTimePass(false);

        gameOver.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {

                // The curtain plays animation "1" first. After 1.2 s the panel opens with coins
                // and curtain brought to front, and animation "2" plays.
                mubuSpineActor.state.setAnimation(0, "1", false);

                miniJiesuanPanel.addAction(Actions.sequence(Actions.delay(1.2f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        Gdx.input.setInputProcessor(inputMultiplexer);

                        showPanel(miniJiesuanPanel);

                        coinGroup.toFront();
                        coinGroup.setVisible(true);

                        mubuSpineActor.toFront();
                        mubuSpineActor.state.setAnimation(0, "2", false);

                        uiStage.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable() {
                            @Override
                            public void run() {


                                if (MiniGameData.instance.score != 0) {
                                    // Awards half the score using integer division, so 35 points
                                    // give 17 coins. A score of 0 gives none.
                                    addJiesuanCoins(152, 258, MiniGameData.instance.score / 2, false);
                                }

                            }
                        })));

                    }
                })));
            }
        }));
    }

    @Override
    public void miniGameNewGame() {
        newGame();
    }

    @Override
    public void hideMiniJiesuanPanel() {
        coinGroup.setVisible(false);
        hidePanel(miniJiesuanPanel);
    }

    /**
     * With no panel open, the back key ends the game. On the settlement panel it sets GameData and
     * starts the curtain towards screen 1. On the pause panel it resumes. On the finish panel it
     * declines the continue and goes to settlement.
     */
    @Override
    public void onBack() {
        if (panels.size == 0) {
            showMiniJiesuanPanel(0);
        } else if (miniJiesuanPanel.isShowing) {
            GameData.instance.isDailyChallenge = false;
            GameData.instance.gameIs = GameData.instance.levelSolved;
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);

        } else if (miniPausePanel.isShowing) {
            hideMiniPausePanel();
        } else if (miniFinishPanel.isShowing) {
            hidePanel(miniFinishPanel);
            showMiniJiesuanPanel(1);
        }
    }

}
