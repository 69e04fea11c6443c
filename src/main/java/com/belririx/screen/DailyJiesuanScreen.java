/*
 * Builds and runs the daily-puzzle result screen: a seven-slot weekly reward board, a continue
 * button, an optional rewarded-video button and a countdown to the next puzzle. show() builds
 * everything in a fixed order on a main stage, then a second stage holding the curtain and
 * page-turn spine actors, which is drawn over it. Progress comes from the stored "dailyLength"
 * value; weekIndex and solveNum pick which week's days are labelled and how many slots are marked
 * solved. Every exit path (continue, back key, video success or skip) sets gameIs to levelSolved
 * and asks the curtain interface to play index 1, and the curtain's finish callback then changes
 * screen. The fanyeAd flag decides whether showFullScreenSmall is called on the way out.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.DailyGame.DailyPrefs;
import com.belririx.actors.AddCoinsProcessorGroup;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.DailyJiesuanAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button1;
import com.belririx.button.Button3;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.newLabel.RewardNewLabel;
import com.belririx.spineAcorInterface.MubuSpineActorListener;
import com.belririx.spineActor.FangyeSpineActor;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.spineActor.StaticSpineActor;
import com.belririx.ui.coinGroup.CoinGroupFactory;
import com.belririx.ui.interfaces.FangyeSpineActorInterface;
import com.belririx.ui.interfaces.FreeHintsPanelInterface;
import com.belririx.ui.interfaces.MiniFreeHintsPanelInterface;
import com.belririx.ui.panel.FacebookShopPanel;
import com.belririx.ui.panel.FreeHintsPanel;
import com.belririx.ui.panel.MiniFreeHintsPanel;
import com.belririx.ui.panel.ShopPanel;
import com.belririx.ui.panel.TimeLimitShopPanel;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.CalendarUtils;
import com.belririx.utils.StringUtils;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

public class DailyJiesuanScreen extends BaseScreen
        implements FangyeSpineActorInterface, FreeHintsPanelInterface, MiniFreeHintsPanelInterface {
    /**
     * Main UI stage; mubuStage is drawn after it, so curtain and page-turn animations cover the
     * whole board.
     */
    Stage stage;
    Stage mubuStage;
    FreeHintsPanel freeHintsPanel;
    MiniFreeHintsPanel miniFreeHintsPanel;
    FangyeSpineActor fangyeSpineActor;
    Label timeLbl;

    Button1 continueBtn;
    Button3 watchBtn;
    /**
     * Set in initData and cleared as soon as a video is started, so repeated taps on watchBtn
     * start it only once.
     */
    boolean canWatchVideo;

    Image cha;

    /**
     * dailyLength is the stored day count; weekIndex is the zero-based week and solveNum the
     * solved slots in that week (1..7). For example, 9 gives weekIndex 1 and solveNum 2, and 0
     * gives weekIndex 0 and solveNum 0 because Java division truncates toward zero.
     */
    int dailyLength;
    int weekIndex;
    int solveNum;

    Label.LabelStyle dayGoldYuanFont = new Label.LabelStyle();
    Label.LabelStyle dayGoldBianFont = new Label.LabelStyle();
    Label.LabelStyle dayBianFont = new Label.LabelStyle();
    Label.LabelStyle dayYuanFont = new Label.LabelStyle();
    Label.LabelStyle dayTimeFont = new Label.LabelStyle();

    /**
     * Parallel per-slot arrays: indices 0..5 are the regular days, and index 6 is the wider
     * seventh-day slot.
     */
    Group[] day = new Group[7];
    Image[] dayYuan = new Image[7];
    Image[] dayBian = new Image[7];
    Label[] dayTime = new Label[7];
    Label[] dayGoldLbl = new Label[7];

    /**
     * Stage coordinates inside each slot where the coin fly-in starts, plus the coins each slot
     * awards; the same index as the slot arrays.
     */
    int[] coinX;
    int[] coinY;
    int[] coinN;


    /**
     * Counts down in render; once it goes negative the label stops being updated.
     */
    float secondsLeftToday;
    /**
     * Encoded as year*10000+month*100+day, so resume can detect a change of day with a single int
     * comparison.
     */
    int today;
    int counter = 0;
    /**
     * Vertical shift for the board on taller viewports. A height of 800 gives 0/2+20 = 20, and 900
     * gives 70, capped at 30. A height of 700 gives -30, so the board moves down.
     */
    int deltaY = Math.min(((int) (KeepAspectRatioViewport.height - 800)) / 2 + 20, 30);

    /**
     * Stays true until a video is started, a back press shows the ad, or a video reward completes.
     */
    boolean fanyeAd = true;


    public DailyJiesuanScreen(MyGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();

        PlatformManager.instance.showBannerAds();
        // The back key goes to onBack and is still passed on to the base Stage handling.
        stage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800), Assets.instances.batch) {
            @Override
            public boolean keyUp(int keyCode) {
                if (keyCode == Constants.BACK_KEY_CODE) {
                    onBack();
                }
                return super.keyUp(keyCode);
            }

            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                return super.touchDown(x, y, pointer, button);
            }
        };
        // Centres the camera on the 480x800 virtual area, so every hard-coded position below is in
        // that space.
        stage.getCamera().position.set(480 / 2, 800 / 2, 0);
        Gdx.input.setInputProcessor(stage);

        // Must run before fontLoad and the panel loads, which read DailyJiesuanAssets' static
        // fields.
        DailyJiesuanAssets.load(Assets.instances.assetManager.get("dailyData/dailyJiesuan.atlas", TextureAtlas.class));
        fontLoad();
        // Order matters: initData fills coinN and solveNum before dayPanelLoad and setDayVisible
        // use them. ButtonLoad must precede nextLevelLoad, which places the timer relative to
        // watchBtn. CoinGroupLoad must precede the page-turn setup, whose delayed action uses
        // coinGroup.
        initData();
        diLoad();
        maskLoad();
        CoinGroupLoad();
        dayPanelLoad();
        setDayVisible();
        ButtonLoad();
        nextLevelLoad();
        uiPanelLoad();
        initMubuStage();
    }

    void fontLoad() {
        dayGoldBianFont.font = DailyJiesuanAssets.dailyGoldBian_24;
        dayGoldYuanFont.font = DailyJiesuanAssets.dailyGoldYuan_24;
        dayYuanFont.font = DailyJiesuanAssets.dailyYuan_18;
        dayBianFont.font = DailyJiesuanAssets.dailyBian_18;
        dayTimeFont.font = DailyJiesuanAssets.dailyTime_18;

    }

    void initData() {

        // The video option is offered only when the screen was reached by a page turn and a
        // rewarded video is ready. GameData.isFangye is read here before FangyeSpineActorLoad
        // resets it.
        if (GameData.instance.isFangye && PlatformManager.instance.isRewaedVideoReady()) {
            canWatchVideo = true;
            FlurryManager.insatance.outPut("dailyGame", "pass", DailyGameData.instance.dailyGameIs + "");
        } else {
            canWatchVideo = false;
        }

        today = CalendarUtils.getYear() * 10000 + CalendarUtils.getMonth() * 100 + CalendarUtils.getDay();
        secondsLeftToday = CalendarUtils.getSecondsLeftToday();

        dailyLength = DailyPrefs.instance.preferences.getInteger("dailyLength", 0);
        // Clears the solved flag for the next puzzle day: tomorrow's key if the daily game's day
        // is today, otherwise today's key. The flush persists it.
        if (CalendarUtils.getToday() == DailyGameData.instance.today) {
            DailyPrefs.instance.preferences.putBoolean("dailySolved" + CalendarUtils.getTomorrow(), false);
        } else {
            DailyPrefs.instance.preferences.putBoolean("dailySolved" + CalendarUtils.getToday(), false);
        }
        DailyPrefs.instance.preferences.flush();

        weekIndex = (dailyLength - 1) / 7;
        solveNum = (dailyLength - 1) % 7 + 1;

        // coinY is shifted by deltaY so the coin start points follow the board.
        coinX = new int[]{90, 215, 341, 90, 215, 341, 151};
        coinY = new int[]{496, 496, 496, 368, 368, 368, 225};
        for (int i = 0; i < coinY.length; i++) {
            coinY[i] += deltaY;
        }
        coinN = new int[]{80, 90, 100, 120, 160, 200, 300};
    }

    /**
     * A full-viewport overlay, hidden at first. It is added after the background and before the
     * board, so it sits between them.
     */
    void maskLoad() {
        mask = new Image(GongyongAssets.yingyingRegion);
        mask.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
        mask.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
        mask.setVisible(false);
        stage.addActor(mask);
    }

    /**
     * Background layers stretched to the viewport. The two 480x800 spine plants are pinned to the
     * top-left and top-right edges.
     */
    void diLoad() {
        //地面的那三个左右两个植物
        Image zhuobu = new Image(GongyongAssets.zhuobuRegion);
        zhuobu.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
        zhuobu.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
        stage.addActor(zhuobu);

        Image tiao = new Image(GongyongAssets.tiao);
        tiao.setWidth(KeepAspectRatioViewport.width);
        tiao.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
        stage.addActor(tiao);

        Image flower = new Image(GongyongAssets.flower);
        flower.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - flower.getHeight());
        stage.addActor(flower);

        StaticSpineActor zhiwu1 = new StaticSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/jiemian/zhiwu1.json", SkeletonData.class));
        zhiwu1.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - 800);
        zhiwu1.updateAnimation("animation2");

        stage.addActor(zhiwu1);

        StaticSpineActor zhiwu2 = new StaticSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/jiemian/zhiwu2.json", SkeletonData.class));
        zhiwu2.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.top - 800);
        zhiwu2.updateAnimation("animation2");
        stage.addActor(zhiwu2);
    }

    /**
     * Builds the frame, labels and overlay of each slot. Label positions are only provisional
     * here, because setDayVisible changes styles, and with them the preferred widths.
     */
    void dayPanelLoad() {
        Image rewardPanel = new Image(DailyJiesuanAssets.rewardPanel);
        rewardPanel.setPosition(20, deltaY + 162);
        stage.addActor(rewardPanel);

        Image titleLbl = new Image(DailyJiesuanAssets.dayReward);
        titleLbl.setPosition(152, deltaY + 581);
        stage.addActor(titleLbl);

        Image dayTitle = new Image(DailyJiesuanAssets.dayTitle);
        dayTitle.setPosition(30, deltaY + 623);
        stage.addActor(dayTitle);


        for (int i = 0; i < 6; i++) {
            day[i] = new Group();
            dayYuan[i] = new Image(DailyJiesuanAssets.dayYuan);
            dayBian[i] = new Image(DailyJiesuanAssets.dayBian);
            dayGoldLbl[i] = new Label(Integer.toString(coinN[i]), dayGoldYuanFont);

            dayTime[i] = new Label("", dayYuanFont);

            day[i].addActor(dayYuan[i]);
            day[i].addActor(dayBian[i]);
            day[i].addActor(dayGoldLbl[i]);
            day[i].addActor(dayTime[i]);
            stage.addActor(day[i]);
        }
        day[6] = new Group();
        dayYuan[6] = new Image(DailyJiesuanAssets.day7Yuan);
        dayBian[6] = new Image(DailyJiesuanAssets.day7Bian);
        cha = new Image(DailyJiesuanAssets.chaYuan);
        // Local to day[6]; the amount label sits to the right of this icon.
        cha.setPosition(174, 81);
        dayGoldLbl[6] = new Label("", dayGoldYuanFont);
        dayTime[6] = new Label("Day1", dayYuanFont);
        day[6].addActor(dayYuan[6]);
        day[6].addActor(dayBian[6]);
        day[6].addActor(cha);
        day[6].addActor(dayGoldLbl[6]);
        day[6].addActor(dayTime[6]);
        stage.addActor(day[6]);


        dayGoldLbl[6].setPosition(cha.getX() + cha.getWidth(), cha.getY());

        // Two rows of three slots, then the wide seventh slot below them.
        day[0].setPosition(33, deltaY + 438);
        day[1].setPosition(158, deltaY + 438);
        day[2].setPosition(284, deltaY + 438);
        day[3].setPosition(33, deltaY + 310);
        day[4].setPosition(158, deltaY + 310);
        day[5].setPosition(284, deltaY + 310);
        day[6].setPosition(57, deltaY + 160);
    }

    Label[] lbl;

    /**
     * For each slot below solveNum, shows the dayBian overlay and switches to the Bian fonts;
     * otherwise it hides the overlay and uses the Yuan fonts. Labels are re-centred in the dayYuan
     * width after each style change, because getPrefWidth depends on the font. Day numbers run
     * from weekIndex*7+1, so weekIndex 1 labels Day8..Day14. This replaces the "Day1" text given
     * to slot 6 earlier.
     */
    void setDayVisible() {
        lbl = new Label[7];
        for (int i = 0; i < 7; i++) {
            if (i < solveNum) {
                dayBian[i].setVisible(true);
                dayTime[i].setStyle(dayBianFont);
                dayTime[i].setText("Day" + (weekIndex * 7 + i + 1));
                dayTime[i].setPosition(dayYuan[i].getWidth() / 2 - dayTime[i].getPrefWidth() / 2, 125);
                dayGoldLbl[i].setStyle(dayGoldBianFont);
                dayGoldLbl[i].setPosition(dayYuan[i].getWidth() / 2 - dayGoldLbl[i].getPrefWidth() / 2 - 5, 30);
            } else {
                dayBian[i].setVisible(false);
                dayTime[i].setStyle(dayYuanFont);
                dayTime[i].setText("Day" + (weekIndex * 7 + i + 1));
                dayTime[i].setPosition(dayYuan[i].getWidth() / 2 - dayTime[i].getPrefWidth() / 2, 125);
                dayGoldLbl[i].setStyle(dayGoldYuanFont);
                dayGoldLbl[i].setPosition(dayYuan[i].getWidth() / 2 - dayGoldLbl[i].getPrefWidth() / 2 - 5, 30);
            }
        }
        // The seventh-day amount, 300 like coinN[6], shows only once all seven days of the week
        // are solved; before that it reads "???".
        if (solveNum == 7) {
            cha.setDrawable(new TextureRegionDrawable(DailyJiesuanAssets.chaBian));
            dayGoldLbl[6].setText("300");
        } else {
            cha.setDrawable(new TextureRegionDrawable(DailyJiesuanAssets.chaYuan));
            dayGoldLbl[6].setText("???");
        }
        // Slot 6 is taller, so its day label is moved from 125 to 137.
        dayTime[6].setPosition(dayYuan[6].getWidth() / 2 - dayTime[6].getPrefWidth() / 2, 137);
        dayGoldLbl[6].setPosition(cha.getX() + cha.getWidth(), cha.getY() + 10);

    }

    void CoinGroupLoad() {
        coinGroup = CoinGroupFactory.getCoinGroup(0, uiCenter);
        stage.addActor(coinGroup);
    }

    /**
     * Both buttons sit at the bottom of the board. Continue disables input and starts curtain
     * animation 1, whose finish callback changes the screen. Both branches make the same curtain
     * call; the isGameToDailyJiesuan flag is only cleared.
     */
    void ButtonLoad() {
        continueBtn = new Button1(DailyJiesuanAssets.continueBtn);
        stage.addActor(continueBtn);
        continueBtn.setPosition(27, deltaY + 64);
        continueBtn.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // With no input processor, later taps and the back key are ignored until the
                // screen changes.
                Gdx.input.setInputProcessor(null);
                FlurryManager.insatance.outPut("dailyGame", "not watch video", DailyGameData.instance.dailyGameIs + "");
                GameData.instance.gameIs = GameData.instance.levelSolved;
                if (DailyGameData.instance.isGameToDailyJiesuan) {
                    DailyGameData.instance.isGameToDailyJiesuan = false;
                    uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
                } else {
                    uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
                }

            }
        });
        // The "+100" label matches the 100 coins granted in rewardVideoSuccess.
        RewardNewLabel rewardNewLabel = new RewardNewLabel("+100");
        watchBtn = new Button3(GongyongAssets.watchbtn, GongyongAssets.buttonCoinRegion, rewardNewLabel);
        stage.addActor(watchBtn);
        watchBtn.setPosition(249, deltaY + 64);
        watchBtn.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Readiness is checked again at tap time. Clearing fanyeAd means no full-screen ad
                // follows once a video has been started.
                if (canWatchVideo&&PlatformManager.instance.isRewaedVideoReady()) {
                    Gdx.input.setInputProcessor(null);
                    FlurryManager.insatance.outPut("dailyGame", "watch video", DailyGameData.instance.dailyGameIs + "");
                    PlatformManager.instance.showRewardedVideoAds();
                    canWatchVideo = false;
                    fanyeAd = false;
                }
            }
        });
        // With a video available, the buttons sit side by side; otherwise continue is centred on x
        // = 240, half of 480.
        if (canWatchVideo) {
            continueBtn.setPosition(27, deltaY + 64);
            watchBtn.setVisible(true);
        } else {
            continueBtn.setPosition(240 - continueBtn.getWidth() / 2, deltaY + 64);
            watchBtn.setVisible(false);
        }

    }

    void nextLevelLoad() {
        // The placeholder text is only used to measure the width for centring; render replaces it
        // every frame. The label sits 40 below watchBtn's y, which is set even when watchBtn is
        // hidden.
        timeLbl = new Label("Next Puzzle Begins In 11:11:11", dayTimeFont);
        stage.addActor(timeLbl);
        timeLbl.setPosition(240 - timeLbl.getPrefWidth() / 2, watchBtn.getY() - 40);
    }

    /**
     * Registers this screen as the coin-processor interface with uiCenter.
     */
    void addCoinsProcessorGroupLoad() {
        addCoinsProcessorGroup = new AddCoinsProcessorGroup(uiCenter);
        uiCenter.setAddCoinsProcessorInterface(this);
        stage.addActor(addCoinsProcessorGroup);
    }

    /**
     * The StretchViewport makes the curtain and page-turn animations fill the screen regardless of
     * aspect ratio.
     */
    void initMubuStage() {
        mubuStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800), Assets.instances.batch);

        MubuSpineActorLoad();
        FangyeSpineActorLoad();
    }

    /**
     * The curtain is visible only when the screen was not reached by a page turn. On finishing, it
     * clears isDailyChellenge, calls showFullScreenSmall if fanyeAd is still true, then changes to
     * the screen given by gameIs.
     */
    void MubuSpineActorLoad() {
        mubuSpineActor = new MubuSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class), new MubuSpineActorListener() {
            @Override
            public void onFinished(int gameIs) {
                DailyGameData.instance.isDailyChellenge = false;
                if (fanyeAd) {
                    PlatformManager.instance.showFullScreenSmall();
                }
                changeScreen(gameIs);
            }
        });
        mubuSpineActor.setVisible(!DailyGameData.instance.isFangye);
        mubuStage.addActor(mubuSpineActor);
    }


    /**
     * Page-turn visibility is read from DailyGameData.isFangye before that flag is reset below.
     * Its finish callback sets the flag back to true before changing screen. The page-turn sound
     * plays every time the screen is shown.
     */
    void FangyeSpineActorLoad() {
        fangyeSpineActor = new FangyeSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/black/black.skel", SkeletonData.class), new MubuSpineActorListener() {
            @Override
            public void onFinished(int gameIs) {
                DailyGameData.instance.isFangye = true;
                changeScreen(gameIs);
            }
        });
        fangyeSpineActor.setVisible(DailyGameData.instance.isFangye);
        AudioManager.instance.play(AudioAssets.instance.fangyeSound);
        DailyGameData.instance.isFangye = false;

        // Awards coins for the latest solved slot 1.2 s after a page-turn arrival. For example,
        // solveNum 3 flies 100 coins from (341, 496+deltaY). The condition is evaluated now, so
        // resetting GameData.isFangye on the next line does not cancel the queued action.
        if (solveNum > 0 && GameData.instance.isFangye) {
            stage.addAction(Actions.sequence(Actions.delay(1.2f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    coinGroup.toFront();
                    coinGroup.setVisible(true);
                    addCoins(coinX[solveNum - 1], coinY[solveNum - 1], coinN[solveNum - 1], false);
                }
            })));
        }

        GameData.instance.isFangye = false;
        uiCenter.setFangyeSpineActorInterface(this);
        mubuStage.addActor(fangyeSpineActor);
    }

    /**
     * Blocks input, raises the page-turn actor within mubuStage, plays the requested animation and
     * replays the sound.
     */
    @Override
    public void updateFangyeSpineActor(int spineIndex) {
        Gdx.input.setInputProcessor(null);
        fangyeSpineActor.toFront();
        fangyeSpineActor.updateAnimation(spineIndex);
        AudioManager.instance.play(AudioAssets.instance.fangyeSound);
    }

    /**
     * Panels are added after the board and buttons, so they draw above them; each load registers
     * this screen with uiCenter.
     */
    void uiPanelLoad() {
        ShopPanelLoad();
        TimeLimitShopPanelLoad();
        facebookShopPanelLoad();
        FreeHintsPanelLoad();
        MiniFreeHintsPanelLoad();
        addCoinsProcessorGroupLoad();
    }

    void ShopPanelLoad() {
        shopPanel = new ShopPanel(uiCenter);
        uiCenter.setShopPanelInterface(this);
        stage.addActor(shopPanel);
    }

    void TimeLimitShopPanelLoad() {
        timeLimitShopPanel = new TimeLimitShopPanel(uiCenter);
        uiCenter.setTimeLimitShopPanelInterface(this);
        stage.addActor(timeLimitShopPanel);
    }

    void facebookShopPanelLoad() {
        facebookShopPanel = new FacebookShopPanel(uiCenter);
        uiCenter.setFacebookShopPanelInterface(this);
        stage.addActor(facebookShopPanel);
    }

    void FreeHintsPanelLoad() {
        freeHintsPanel = new FreeHintsPanel(uiCenter);
        uiCenter.setFreeHintsPanelInterface(this);
        stage.addActor(freeHintsPanel);
    }

    void MiniFreeHintsPanelLoad() {
        miniFreeHintsPanel = new MiniFreeHintsPanel(uiCenter);
        uiCenter.setMiniFreeHintsPanelInterface(this);
        stage.addActor(miniFreeHintsPanel);
    }

    /**
     * Panel show and hide are delegated to the base screen's showPanel and hidePanel.
     */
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


    /**
     * If the daily game's day no longer matches the calendar, the timer shows zero. Otherwise it
     * subtracts the frame delta while non-negative, and the int cast truncates, so 59.7 shows as
     * 59. The null check skips everything once dispose has cleared the stages. mubuStage draws
     * last, over the board.
     */
    @Override
    public void render(float delta) {
        if (stage != null) {
            if (DailyGameData.instance.today != CalendarUtils.getToday()) {
                timeLbl.setText("Next Puzzle Begins In 00:00:00");
            } else if (secondsLeftToday >= 0) {
                secondsLeftToday -= delta;
                timeLbl.setText("Next Puzzle Begins In " + StringUtils.timeToString((int) secondsLeftToday));
            }
            stage.act();
            mubuStage.act();
        }
        if (stage != null) {
            super.render(delta);
            stage.draw();
            mubuStage.draw();
        }

    }

    /**
     * render only subtracts frame time, so time spent in the background is recovered here from the
     * clock. If the date changed, the countdown is zeroed. An already expired countdown is left as
     * it is.
     */
    @Override
    public void resume() {
        super.resume();

        if (today != CalendarUtils.getYear() * 10000 + CalendarUtils.getMonth() * 100 + CalendarUtils.getDay()) {
            secondsLeftToday = 0;
        } else if (secondsLeftToday >= 0) {
            secondsLeftToday = CalendarUtils.getSecondsLeftToday();
        }

    }

    /**
     * Daily assets are unloaded only when GameData.isPhoneGood is false. Both stages are disposed
     * and nulled together, which makes render stop drawing.
     */
    @Override
    public void dispose() {
        super.dispose();

        if (!GameData.instance.isPhoneGood) {
            Assets.instances.unloadDailyAssets();
        }
        if (stage != null) {
            stage.dispose();
            stage = null;
            mubuStage.dispose();
            mubuStage = null;
        }
    }

    /**
     * With no panel open, back leaves the screen like continue, showing the full-screen ad at most
     * once through fanyeAd. With a panel open, the base handler deals with it instead.
     */
    @Override
    public void onBack() {

        if (panels.size == 0) {
            if (fanyeAd) {
                PlatformManager.instance.showFullScreenSmall();
                fanyeAd = false;
            }
            GameData.instance.gameIs = GameData.instance.levelSolved;
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
        } else {
            super.onBack();
        }
    }

    /**
     * Runs as actions on timeLbl, so the steps execute during stage.act in render. Coins fly from
     * the coin icon on watchBtn first, and the curtain exit starts 2.5 s later, giving the coin
     * animation time to play.
     */
    @Override
    public void rewardVideoSuccess() {
        super.rewardVideoSuccess();

        FlurryManager.insatance.outPut("dailyGame", "watch video success", DailyGameData.instance.dailyGameIs + "");

        timeLbl.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                coinGroup.toFront();
                coinGroup.setVisible(true);
                addCoins(watchBtn.getX() + watchBtn.getCoinX(), watchBtn.getY() + watchBtn.getCoinY(), 100, false);
            }
        }), Actions.delay(2.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                fanyeAd = false;
                GameData.instance.gameIs = GameData.instance.levelSolved;
                if (DailyGameData.instance.isGameToDailyJiesuan) {
                    DailyGameData.instance.isGameToDailyJiesuan = false;
                    uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
                } else {
                    uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
                }

            }
        })));
    }

    /**
     * A skipped video grants nothing and leaves on the next stage act, using the same curtain exit
     * as continue.
     */
    @Override
    public void rewardVideoSkipped() {
        super.rewardVideoSkipped();
        FlurryManager.insatance.outPut("dailyGame", "watch skip", DailyGameData.instance.dailyGameIs + "");

        timeLbl.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                GameData.instance.gameIs = GameData.instance.levelSolved;
                if (DailyGameData.instance.isGameToDailyJiesuan) {
                    DailyGameData.instance.isGameToDailyJiesuan = false;
                    uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
                } else {
                    uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
                }
            }
        }));


    }
}
