/*
 * Shows the result of a story round: counts of correct and wrong words taken from GameData, the
 * coins earned (wordValue per correct word), a win or game-over banner, and a hint about the next
 * story unlock. show() builds one main stage in a fixed order, then a separate curtain stage, and
 * then fills the labels from GameData. render acts and draws the main stage and then the curtain
 * stage above it. Each exit shown here (continue, back key, back button, video result) asks the
 * curtain actor for a target, and its finish callback may first show a small full-screen ad, at
 * most once per screen, guarded by fanyeAd.
 */
package com.belririx.screen;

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
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.actors.AddCoinsProcessorGroup;
import com.belririx.assets.Assets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.StoryJiesuanAssets;
import com.belririx.button.Button1;
import com.belririx.button.Button3;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.newLabel.RewardNewLabel;
import com.belririx.spineAcorInterface.MubuSpineActorListener;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.spineActor.StaticSpineActor;
import com.belririx.ui.coinGroup.CoinGroupFactory;
import com.belririx.ui.interfaces.FreeHintsPanelInterface;
import com.belririx.ui.interfaces.MiniFreeHintsPanelInterface;
import com.belririx.ui.panel.FacebookShopPanel;
import com.belririx.ui.panel.FreeHintsPanel;
import com.belririx.ui.panel.MiniFreeHintsPanel;
import com.belririx.ui.panel.ShopPanel;
import com.belririx.ui.panel.TimeLimitShopPanel;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.StringUtils;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

public class StoryJiesuanScreen extends BaseScreen implements FreeHintsPanelInterface, MiniFreeHintsPanelInterface {
    Stage stage;
    FreeHintsPanel freeHintsPanel;
    MiniFreeHintsPanel miniFreeHintsPanel;

    Image ban, banTiao2;
    /**
     * Coins paid per correct word; with 5 correct words the screen shows and awards 50.
     */
    int wordValue = 10;
    Label goldLbl, trueWordLbl, trueWordLbl0, wrongWordLbl, wrongWordLbl0, nextLbl;
    Group goldGroup;
    Group text0, text1, text2;
    Group t;
    Image gold, win, lose, flower;
    Button1 continueBtn, backBtn;
    /**
     * Subtracted from the panel and gold icon heights; at zero the layout is unchanged.
     */
    final int deltaY = 0;
    Button3 watchBtn;
    /**
     * Starts true and is only ever set false: after the small full-screen ad has been shown, or
     * once a rewarded video starts, so the ad appears at most once and never after a video.
     */
    boolean fanyeAd = true;
    /**
     * Cleared when a video starts, so the watch button can start only one video on this screen.
     */
    boolean canWatchVideo = true;


    public StoryJiesuanScreen(MyGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        PlatformManager.instance.showBannerAds();
        // The back key is routed to onBack and then still passed on to the normal stage key
        // handling.
        stage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800),
                Assets.instances.batch) {
            @Override
            public boolean keyUp(int keyCode) {
                if (keyCode == Constants.BACK_KEY_CODE) {
                    onBack();
                }
                return super.keyUp(keyCode);
            }
        };
        // Centers the camera on the 480x800 design area, so (240, 400) is the middle point that
        // all the layout below centers on.
        stage.getCamera().position.set(240, 400, 0);
        Gdx.input.setInputProcessor(stage);
        // Must run before the loaders below, because otherActorLoad reads the regions and fonts
        // set up here; the atlas has to be loaded in the asset manager already.
        StoryJiesuanAssets.load(Assets.instances.assetManager.get("storyData/storyJiesuan.atlas", TextureAtlas.class));
        // Order matters: later actors draw above earlier ones, otherActorLoad places the banners
        // relative to the flower set in diLoad, the shop and hint panels sit above the buttons,
        // and initData needs the labels built first.
        diLoad();
        maskLoad();
        otherActorLoad();
        CoinGroupLoad();
        uiPanelLoad();
        MubuSpineActorLoad();
        initData();

        // after a short delay, fly the earned coins out of the gold icon
        stage.addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // No coins fly when no word was correct; otherwise the amount is storyTrueWord *
                // wordValue, e.g. 3 * 10 = 30, starting from the middle of the gold icon shifted
                // by fixed offsets.
                if (GameData.instance.storyTrueWord != 0)
                    addJiesuanCoins(gold.getX() + gold.getWidth() / 2 - 46, gold.getY() + gold.getHeight() / 2 - 65, GameData.instance.storyTrueWord * wordValue, false);
            }
        })));
    }

    /**
     * A shade image covering the whole visible viewport; it starts hidden.
     */
    void maskLoad() {
        mask = new Image(GongyongAssets.yingyingRegion);
        mask.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
        mask.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
        mask.setVisible(false);
        stage.addActor(mask);
    }

    /**
     * Builds the background: a full-viewport image, a strip along the bottom edge, the flower
     * image in the top-left corner, and two spine actors placed 800 units below the top, one at
     * the left edge and one 480 units in from the right edge.
     */
    void diLoad() {
        Image image = new Image(GongyongAssets.zhuobuRegion);
        image.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
        image.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
        stage.addActor(image);

        Image tiao = new Image(GongyongAssets.tiao);
        tiao.setWidth(KeepAspectRatioViewport.width);
        tiao.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
        stage.addActor(tiao);

        flower = new Image(GongyongAssets.flower);
        flower.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - flower.getHeight());
        stage.addActor(flower);
        StaticSpineActor spineActor2 = new StaticSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/jiemian/zhiwu1.json", SkeletonData.class));
        spineActor2.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - 800);
        spineActor2.updateAnimation("animation2");
        stage.addActor(spineActor2);
        StaticSpineActor spineActor3 = new StaticSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/jiemian/zhiwu2.json", SkeletonData.class));
        spineActor3.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.top - 800);
        spineActor3.updateAnimation("animation2");
        stage.addActor(spineActor3);
    }


    /**
     * Builds the result panel. The gold row and the three text rows go into group t, so initData
     * can shift them together or one by one.
     */
    void otherActorLoad() {
        t = new Group();

        // Insets are left 200, right 239, top 40, bottom 260; with the middle height set to 0 the
        // panel's height is 40 + 0 + 260 = 300.
        NinePatch ninePatch = new NinePatch(StoryJiesuanAssets.rewardPanel, 200, 239, 40, 260);
        ninePatch.setMiddleHeight(0);
        ban = new Image(ninePatch);
        // Centers the panel on (240, 400); at height 300 its bottom lands at y 250.
        ban.setPosition(240 - ban.getWidth() / 2, 400 - ban.getHeight() / 2 - deltaY);
        stage.addActor(ban);

        Image reward = new Image(StoryJiesuanAssets.reward);
        reward.setPosition(240 - reward.getWidth() / 2, ban.getTop() - reward.getHeight() / 2 - 5);
        stage.addActor(reward);

        win = new Image(StoryJiesuanAssets.jswin);
        // Win and game-over banners share one spot, 40 units above the point midway between the
        // flower's bottom and the panel's top; initData shows only one of them.
        win.setPosition(240 - win.getWidth() / 2, (flower.getY() + ban.getTop()) / 2 - win.getHeight() / 2 + 40);
        stage.addActor(win);

        lose = new Image(StoryJiesuanAssets.jsgameover);
        lose.setPosition(240 - lose.getWidth() / 2, (flower.getY() + ban.getTop()) / 2 - lose.getHeight() / 2 + 40);
        stage.addActor(lose);


        goldGroup = new Group();
        t.addActor(goldGroup);
        gold = new Image(StoryJiesuanAssets.jsgold);
        // The gold icon sits 83 units below the panel top; the rows below step down from it.
        gold.setPosition(164, ban.getTop() - 83 - deltaY);
        goldGroup.addActor(gold);
        Label.LabelStyle style = new Label.LabelStyle();
        style.font = StoryJiesuanAssets.goldFont36;
        // The initial text is replaced by initData.
        goldLbl = new Label("35", style);
        goldLbl.setPosition(gold.getX() + gold.getWidth() + 3, gold.getY() + 2);
        goldGroup.addActor(goldLbl);


        Label.LabelStyle style1 = new Label.LabelStyle();
        style1.font = StoryJiesuanAssets.banFont18;


        text0 = new Group();
        t.addActor(text0);
        Image p0 = new Image(StoryJiesuanAssets.banTiao);
        // Each row strip sits 40 units below the one above; the unlock row (text2) is 60 below the
        // wrong-word row.
        p0.setPosition(240 - p0.getWidth() / 2, gold.getY() - 40);
        text0.addActor(p0);

        trueWordLbl0 = new Label("Correct word", style1);
        trueWordLbl0.setPosition(60, p0.getY() - 5);
        text0.addActor(trueWordLbl0);

        // The value labels start empty, because initData right-aligns them once their text, and so
        // their width, is known.
        trueWordLbl = new Label("", style1);
        text0.addActor(trueWordLbl);


        text1 = new Group();
        t.addActor(text1);
        Image p1 = new Image(StoryJiesuanAssets.banTiao);
        p1.setPosition(240 - p1.getWidth() / 2, p0.getY() - 40);
        text1.addActor(p1);

        wrongWordLbl0 = new Label("Wrong word", style1);
        wrongWordLbl0.setPosition(60, p1.getY() - 5);
        text1.addActor(wrongWordLbl0);

        wrongWordLbl = new Label("", style1);
        text1.addActor(wrongWordLbl);


        text2 = new Group();
        t.addActor(text2);
        banTiao2 = new Image(StoryJiesuanAssets.banTiao);
        banTiao2.setPosition(240 - banTiao2.getWidth() / 2, p1.getY() - 60);
        text2.addActor(banTiao2);

        // Its text and centering are set again in initData when the row is shown.
        nextLbl = new Label("Next story unlock in level 45", style1);
        nextLbl.setPosition(240 - nextLbl.getPrefWidth() / 2, banTiao2.getY() - 5);
        text2.addActor(nextLbl);

        continueBtn = new Button1(StoryJiesuanAssets.continueBtn);
        // The continue and watch buttons sit midway between the bottom of the viewport and the
        // bottom of the panel, at left and right x positions.
        continueBtn.setPosition(27, (KeepAspectRatioViewport.y + ban.getY()) / 2);
        stage.addActor(continueBtn);
        continueBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                System.out.println("trueword:" + GameData.instance.storyTrueWord);
                System.out.println(GameData.instance.levelSolved);
                // A random next story is picked only once levelSolved has reached storyLevel[2]
                // and all 5 words were correct. MathUtils.random(2) returns 0, 1 or 2 inclusive,
                // which goStoryScreen maps to targets 8 to 10. Otherwise storyScreen is passed,
                // and any value outside 0..2 makes goStoryScreen do nothing.
                if (GameData.instance.levelSolved >= Constants.storyLevel[2] && GameData.instance.storyTrueWord == 5) {
                    int diceIndex = MathUtils.random(2);
                    goStoryScreen(diceIndex);
                    System.out.println("kankanshibushisuijile");
                } else
                    goStoryScreen(GameData.instance.storyScreen);
            }
        });

        RewardNewLabel newLabel = new RewardNewLabel("+50");
        watchBtn = new Button3(GongyongAssets.watchbtn, GongyongAssets.buttonCoinRegion, newLabel);
        stage.addActor(watchBtn);
        watchBtn.setPosition(249, (KeepAspectRatioViewport.y + ban.getY()) / 2);
        watchBtn.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Input is switched off while the video plays. fanyeAd is cleared so the curtain
                // will not add a full-screen ad after the video.
                if (canWatchVideo && PlatformManager.instance.isRewaedVideoReady()) {
                    Gdx.input.setInputProcessor(null);
                    FlurryManager.insatance.outPut("dailyGame", "watch video", DailyGameData.instance.dailyGameIs + "");
                    PlatformManager.instance.showRewardedVideoAds();
                    canWatchVideo = false;
                    fanyeAd = false;
                }
            }
        });


        backBtn = new Button1(StoryJiesuanAssets.back);
        backBtn.setPosition(2, KeepAspectRatioViewport.top - 52);
        stage.addActor(backBtn);
        backBtn.addListener(new ButtonClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Leaves the same way as onBack with no open panel, but without the small
                // full-screen ad.
                GameData.instance.gameIs = GameData.instance.levelSolved;
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
            }
        });

        nextLbl.setColor(Color.YELLOW);

        // Added last, so the gold and text rows draw above the panel image.
        stage.addActor(t);

    }

    void CoinGroupLoad() {
        coinGroup = CoinGroupFactory.getCoinGroup(0, uiCenter);
        stage.addActor(coinGroup);
    }

    void addCoinsProcessorGroupLoad() {
        addCoinsProcessorGroup = new AddCoinsProcessorGroup(uiCenter);
        uiCenter.setAddCoinsProcessorInterface(this);
        stage.addActor(addCoinsProcessorGroup);
    }


    Stage mubuStage;

    /**
     * The curtain gets its own stage with a StretchViewport, so 480x800 is stretched over the
     * whole screen whatever its aspect ratio. The curtain is drawn over the main stage in render.
     */
    void MubuSpineActorLoad() {
        mubuStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800), Assets.instances.batch);
        mubuSpineActor = new MubuSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class), new MubuSpineActorListener() {
            @Override
            public void onFinished(int targetScreen) {
                // The small full-screen ad is shown before the change, at most once, and not at
                // all after a video was started.
                if (fanyeAd) {
                    PlatformManager.instance.showFullScreenSmall();
                    fanyeAd = false;
                }
                changeScreen(targetScreen);
            }
        });
        // Registers this screen as the curtain target, so each updateMubuSpineActor call made
        // through uiCenter drives mubuSpineActor.
        uiCenter.setMubuSpineActorInterface(this);
        mubuStage.addActor(mubuSpineActor);
    }


    /**
     * Maps dice values 0, 1 and 2 to curtain targets 8, 9 and 10; any other value does nothing.
     */
    void goStoryScreen(int diceLevel) {
        if (diceLevel == 0)
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(8);
        else if (diceLevel == 1)
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(9);
        else if (diceLevel == 2)
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(10);
    }

    /**
     * Fills the labels, e.g. 4 correct and 1 wrong give gold 40, and 5 correct counts as a pass.
     * On a pass the story index (levelSolved - 4) / 20 is saved, e.g. levelSolved 45 gives 41 / 20
     * = 2.
     */
    void initData() {
        goldLbl.setText(StringUtils.valueToString(wordValue * GameData.instance.storyTrueWord));
        trueWordLbl.setText(StringUtils.valueToString(GameData.instance.storyTrueWord));
        // Right-aligns the value 37 units in from the panel's right edge, 10 units above its
        // caption.
        trueWordLbl.setPosition(ban.getX() + ban.getWidth() - trueWordLbl.getPrefWidth() - 37, trueWordLbl0.getY() + 10);
        wrongWordLbl.setText(StringUtils.valueToString(GameData.instance.storyFalseWord));
        wrongWordLbl.setPosition(ban.getX() + ban.getWidth() - wrongWordLbl.getPrefWidth() - 37, wrongWordLbl0.getY() + 10);
        if (GameData.instance.storyTrueWord == 5) {
            FlurryManager.insatance.outPut("storyGame", "jinru", "pass");
            win.setVisible(true);
            lose.setVisible(false);

            int story = (GameData.instance.levelSolved - 4) / 20;
            Prefs.instance.preferences.putInteger("storyLevel", story);
            Prefs.instance.preferences.flush();
        } else {
            FlurryManager.insatance.outPut("storyGame", "jinru", "notpass");
            win.setVisible(false);
            lose.setVisible(true);
        }

        // The unlock row appears only when the saved index (-1 if never saved) matches the current
        // index and levelSolved is in [storyLevel[0], storyLevel[2]). The next unlock level is
        // (isStory + 1) * 20 + 5, e.g. 2 gives 65.
        int isStory = Prefs.instance.preferences.getInteger("storyLevel", -1);
        if (isStory == (GameData.instance.levelSolved - 4) / 20 && GameData.instance.levelSolved < Constants.storyLevel[2] && GameData.instance.levelSolved >= Constants.storyLevel[0]) {
            text2.setVisible(true);
            nextLbl.setText("New story unlock in level " + ((isStory + 1) * 20 + 5));
            nextLbl.setX(240 - nextLbl.getPrefWidth() / 2);
            // Moves the whole block down 20 units to make room for the extra row.
            t.setY(-20);
        } else {
            // Without the unlock row, the gold row drops 30 units and the two word rows drop 50
            // units to fill the gap.
            text2.setVisible(false);
            goldGroup.setY(-30);
            text0.setY(-50);
            text1.setY(-50);
            t.setY(0);
        }

    }


    @Override
    public void render(float delta) {
        // Only stage is checked. show sets both stages and dispose nulls both, so mubuStage is
        // non-null whenever stage is, and a render after dispose draws nothing.
        if (stage != null) {
            stage.act();
            mubuStage.act();
        }
        if (stage != null) {
            super.render(delta);
            stage.draw();
            // Drawn last, so the curtain covers every other actor.
            mubuStage.draw();
        }
    }


    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void dispose() {
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
        if (mubuStage != null) {
            mubuStage.dispose();
            mubuStage = null;
        }
        // The story result assets stay loaded when isPhoneGood is set; otherwise they are released
        // here.
        if (!GameData.instance.isPhoneGood)
            Assets.instances.unloadStoryJiesuanAssets();
    }

    @Override
    public void onBack() {
        // When no panel is open, the back key leaves through curtain target 1, after the small ad
        // if it is still pending. When a panel is open, the base screen handles the key instead.
        if (panels.size == 0) {
            GameData.instance.gameIs = GameData.instance.levelSolved;
            if (fanyeAd) {
                PlatformManager.instance.showFullScreenSmall();
                fanyeAd = false;
            }
            GameData.instance.gameIs = GameData.instance.levelSolved;
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
        } else
            super.onBack();
    }

    @Override
    public void rewardVideoSuccess() {
        super.rewardVideoSuccess();
        FlurryManager.insatance.outPut("storyGame", "watch video success", "");
        // The work is queued as stage actions, so it runs inside stage.act on the render loop. 50
        // coins fly from the watch button's coin icon, and 2.5 seconds later the screen leaves
        // through target 1.
        stage.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                coinGroup.toFront();
                coinGroup.setVisible(true);
                addCoins(watchBtn.getX() + watchBtn.getCoinX(), watchBtn.getY() + watchBtn.getCoinY(), 50, false);
            }
        }), Actions.delay(2.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                fanyeAd = false;
                GameData.instance.gameIs = GameData.instance.levelSolved;
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
            }
        })));
    }

    @Override
    public void rewardVideoSkipped() {
        super.rewardVideoSkipped();
        FlurryManager.insatance.outPut("storyGame", "watch skip", "");
        // A skipped video leaves through target 1 on the next stage.act, without coins.
        stage.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                GameData.instance.gameIs = GameData.instance.levelSolved;
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
            }
        }));
    }

    /**
     * Each loader creates its panel, registers this screen as that panel's interface on uiCenter,
     * and adds the panel to the stage. Later panels draw above earlier ones.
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


    @Override
    public void showFreeHintsPanel() {
        // Opening and closing go through the base screen's showPanel and hidePanel.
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
}
