/*
 * Runs a bathroom spelling quiz: an intro (section 0) followed by five rounds (sections 1 to 5).
 * show() builds three stages, drawn in this order: the game scene, a UI overlay, and a transition
 * curtain. newGame() then starts section 0, which enters section 1 after a delay. In each round
 * four spellings appear on StoryButtons; a tap reaches check(), which locks game input, scores the
 * answer and, 0.8s later, plays a right or wrong reaction. A right answer plays the black
 * transition, whose onFinishedShou callback advances the section; a wrong answer lets the
 * character's finish callback restart the same section, unless three mistakes send the player out
 * through the curtain. The fields section, result and lianTime are shared by these callbacks and
 * decide both the timing and the next step.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.BathroomAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.StoryButton;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.managers.PlatformManager;
import com.belririx.minigame.ActorXY;
import com.belririx.minigame.lifeActor;
import com.belririx.spineAcorInterface.MubuSpineActorListener;
import com.belririx.spineAcorInterface.NextSectionSpineActorListener;
import com.belririx.spineAcorInterface.StorySpineActorListener;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.spineActor.NextSectionSpineActor;
import com.belririx.spineActor.bathroom.BathroomJueseSpineActor;
import com.belririx.spineActor.bathroom.BathroomWaterSpineActor;
import com.belririx.spineActor.bathroom.BathroomWindowSpineActor;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

/**
 * Serves as the screen that StoryButton is built with, receiving answers through check(), and
 * registers itself as the curtain interface in initMubuStage().
 */
public class BathroomScreen extends BaseScreen{

    /**
     * Holds the section transition and the exit curtain. It is drawn last so it covers the other
     * stages, and it is never added to the input multiplexer.
     */
    Stage mubuStage;
    /**
     * Routes input to gameStage first, then uiStage. The section methods remove and re-add
     * gameStage to lock or unlock the answer buttons.
     */
    InputMultiplexer inputMultiplexer;

    //game
    Stage gameStage;

    /**
     * Character actor; its finish callback schedules retries and enforces the three-mistake exit.
     */
    BathroomJueseSpineActor jueseSpineActor;
    BathroomWaterSpineActor waterSpineActor;
    BathroomWindowSpineActor windowSpineActor;


    Stage uiStage;
    NextSectionSpineActor nextSectionSpineActor;
    Button0 backBtn;
    lifeActor lifeActor;
    /**
     * Index is the on-screen slot (0 and 1 top row, 2 and 3 bottom row), not the word's index in
     * SECTION_WORD.
     */
    StoryButton[] sbtn;
    Group sbtnGroup;
    Image yagao;
    /**
     * Indexed by section 0..5: the wait before the next step after a right reaction, also used by
     * the character listener whenever result is true.
     */
    final float[] DELAY_TIME = {1.5f, 1.5f, 2f, 2.5f, 2.5f, 2.5f};
    /**
     * Indexed by section: the wait before a wrong answer's retry, with lianTime added on top.
     * Section 5 waits 1 + 0 = 1s; section 3 waits 0 + 0.5 = 0.5s.
     */
    final float[] CHOOSEDELAY_TIME = {0, 0, 0.3f,0, 0.5f, 1f};


    /**
     * Read by the character and transition callbacks to choose between retrying the section and
     * advancing.
     */
    boolean result = true; //上次答案对错
    /**
     * Extra seconds added to the retry delay. Only section3False sets it non-zero; every other
     * reaction resets it to 0.
     */
    float lianTime = 0;




    /**
     * Correct word per section, with index 0 unused. check() compares with equals, so case and
     * spelling must match exactly.
     */
    final String[] TRUE_WORD = {"", "Window", "Shower", "Toothbrush", "Soap", "Towel"};
    /**
     * Four candidate spellings per section, one matching TRUE_WORD. setBtn places them on buttons
     * through a randomly chosen row of ActorXY.qPos, so their order here does not fix their screen
     * position.
     */
    final String[][] SECTION_WORD = {
            {"", "", "", ""},
            {"Wlndow", "Window", "Windwo", "Windew"},
            {"Showar", "Shawor", "Shower", "Shawer"},
            {"Toothbursh", "Teethbrush", "Toothbrush", "Toothbrash"},
            {"Saop", "Seop", "Soap", "Spoa"},
            {"Tawel", "Toawl", "Towal", "Towel" },
    };

    /**
     * 当前section
     * */
    public int section = 0;

    public BathroomScreen(MyGame game) {
        super(game);
    }

    @Override
    public void show() {
        // The order below matters: the atlas must be loaded before initGameStage reads
        // BathroomAssets regions, and both stages must exist before initInputMultiplexer adds
        // them. newGame runs last because it uses lifeActor and the spine actors.
        super.show();
        GameData.instance.storyScreen = 0;
        FlurryManager.insatance.outPut("storyGame", "jinru", "BathroomScreen");
        PlatformManager.instance.showBannerAds();

        BathroomAssets.load(Assets.instances.assetManager.get("storyData/bathroom/bathroom.atlas", TextureAtlas.class));

        AudioManager.instance.play(AudioAssets.instance.findmodeMusic);

        initGameStage();
        initUiStage();
        initMubuStage();

        initInputMultiplexer();

        newGame();
    }

    void initGameStage(){
        gameStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480f, 800f), Assets.instances.batch){
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // Only pointer 0 reaches the game actors; touches from any other pointer return
                // false here and press no answer button.
                if (pointer != 0) return false;
                return super.touchDown(screenX, screenY, pointer, button);
            }
        };
        // Centres the camera at half of 480x800, so world coordinates start at the bottom-left
        // corner.
        gameStage.getCamera().position.set(240f, 400f, 0);

        // Actors are added in draw order: background, then character and effects, then buttons,
        // then the yagao image on top.
        diLoad();

        spineActorLoad();

        ButtonLoad();
        someActorLoad();
    }

    void initUiStage(){
        uiStage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480f, 800f), Assets.instances.batch);
        uiStage.getCamera().position.set(240f, 400f, 0);

        lifeActor = new lifeActor();
        uiStage.addActor(lifeActor);
        // Positions come from the static bounds of KeepAspectRatioViewport, so the life display
        // and back button sit 48 units below its top edge.
        lifeActor.setY(KeepAspectRatioViewport.top - 48f);


        backBtn = new Button0(GongyongAssets.backbtnRegion);
        backBtn.setPosition(KeepAspectRatioViewport.x + 7f, KeepAspectRatioViewport.top - 48f);
        backBtn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Starts the exit curtain with code 11 through the interface registered in
                // initMubuStage; onBack does the same when no panel is open.
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
                super.clicked(event, x, y);
            }
        });
        uiStage.addActor(backBtn);
    }

    void initMubuStage(){
        mubuStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480f, 800f), Assets.instances.batch);
        mubuStage.getCamera().position.set(240f, 400f, 0);

        nextSectionSpineActor = new NextSectionSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/black/black.skel", SkeletonData.class), new NextSectionSpineActorListener(){
            @Override
            public void onFinishedShou() {
                // Runs when the transition's closing animation ends. Section 0 always goes to
                // section 1, sections 1 to 4 advance only when result is true, and section 5,
                // being last, can only be replayed.
                if (section == 0) {
                    selectSection(1, true);
                }
                else if (section == 5) {
                    if (result) { //成功
                        selectSection(section, true);
                    } else {
                        selectSection(section, false);
                    }
                }
                else {
                    if (result) {
                        selectSection(section+1, true);
                    } else {
                        selectSection(section, false);
                    }
                }
            }

            @Override
            public void onFinishedHui() {
                // Once the transition has opened again, it hides itself and reinstalls the
                // multiplexer as the input processor.
                nextSectionSpineActor.setVisible(false);
                Gdx.input.setInputProcessor(inputMultiplexer);
            }
        });
        nextSectionSpineActor.setVisible(false);
        mubuStage.addActor(nextSectionSpineActor);

        // Exit curtain: when its animation ends, it hands its screen code to changeScreen.
        mubuSpineActor = new MubuSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class), new MubuSpineActorListener(){
            @Override
            public void onFinished(int screen) {
                changeScreen(screen);
            }
        });
        // Must run before any call to uiCenter.getMubuSpineActorInterface(); the back button,
        // onBack, section5True and the three-mistake rule all depend on it.
        uiCenter.setMubuSpineActorInterface(this);
        mubuStage.addActor(mubuSpineActor);
    }

    void initInputMultiplexer(){
        inputMultiplexer = new InputMultiplexer(){
            @Override
            public boolean keyUp(int keycode) {
                // The back key runs onBack and still passes the event on to the stages.
                if(keycode == Constants.BACK_KEY_CODE){
                    onBack();
                }
                return super.keyUp(keycode);
            }
        };
        addInputMultiplexer();
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    void addInputMultiplexer(){
        // Clearing first prevents gameStage from being added twice. Re-adding it is how sections
        // re-enable the answer buttons after check() removed it.
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(gameStage);
        inputMultiplexer.addProcessor(uiStage);

    }

    //场景静态背景
    void diLoad(){
        // Placed at 0,0 and added first so every other game actor draws over it.
        Image di = new Image(BathroomAssets.di);
        di.setPosition(0, 0);
        gameStage.addActor(di);

    }

    void spineActorLoad(){
        jueseSpineActor = new BathroomJueseSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("storyData/bathroom/juese.json", SkeletonData.class), new StorySpineActorListener(){
            @Override
            public void onFinished() {
                // Runs whenever the character actor reports an animation finished. Example: a
                // wrong answer in section 4 gives CHOOSEDELAY_TIME[4] 0.5 + lianTime 0 = 0.5s
                // before the retry.
                float delay = result ? DELAY_TIME[section] : CHOOSEDELAY_TIME[section];
                delay += lianTime;
                // When storyFalseWord equals 3, the player leaves through the curtain instead of
                // retrying. The count only rises in check() and is reset in newGame.
                if (GameData.instance.storyFalseWord == 3) {
                    uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
                } else {
                    gameStage.addAction(Actions.sequence(
                            Actions.delay(delay),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // Re-enters the current section with showBtn false, which
                                    // keeps the existing word layout and only resets the buttons'
                                    // look.
                                    selectSection(section, false);
                                }
                            })
                    ));
                }

            }
        });
        // The character has its own group, so the 0.85 scale applies around the group origin: its
        // 76,60 position lands at 64.6,51 on screen.
        Group group = new Group();
        gameStage.addActor(group);
        jueseSpineActor.setPosition(76, 60);
        group.addActor(jueseSpineActor);
        group.setScale(0.85f, 0.85f);

        waterSpineActor = new BathroomWaterSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("storyData/bathroom/water.json", SkeletonData.class));
        gameStage.addActor(waterSpineActor);

        windowSpineActor = new BathroomWindowSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
                Assets.instances.assetManager.get("storyData/bathroom/window.json", SkeletonData.class));
        gameStage.addActor(windowSpineActor);
    }

    void someActorLoad() {
        yagao = new Image(BathroomAssets.yagao);
        gameStage.addActor(yagao);
        // Shrunk to 0.3 and hidden; only section3False shows it and moves it.
        yagao.setScale(0.3f, 0.3f);
        yagao.setPosition(400, 360);
        yagao.setVisible(false);
    }

    void ButtonLoad(){
        sbtn = new StoryButton[4];
        sbtnGroup = new Group();
        for(int i = 0; i < 4; i++){
            sbtn[i] = new StoryButton(this, "");
            sbtnGroup.addActor(sbtn[i]);
        }
        gameStage.addActor(sbtnGroup);
        // Two columns at x 33 and 232. The bottom row sits 15 plus 43.55 below the top row: 128 -
        // 58.55 = 69.45.
        sbtn[0].setPosition(33, 128);
        sbtn[1].setPosition(232, 128);
        sbtn[2].setPosition(33, sbtn[0].getY()-15f-43.55f);
        sbtn[3].setPosition(232, sbtn[1].getY()-15f-43.55f);
    }

    void setBtn(boolean show){
        // Reads the field section, so callers must set it first. In section 0 the whole group is
        // hidden.
        if(section == 0) {
            sbtnGroup.setVisible(false);
        }
        else {
            // On a retry the words stay where they were; the method returns before setVisible and
            // before any reshuffle.
            if(!show){
                for(int i = 0; i < 4; i++){
                    sbtn[i].setNormal();
                }
                return;
            }
            sbtnGroup.setVisible(true);
            // random(11) is inclusive, giving 0 to 11, so ActorXY.qPos needs at least 12 rows.
            // Each row maps word index i to a button slot from 0 to 3.
            int random = MathUtils.random(11);
            for(int i = 0; i < 4; i++){
                sbtn[ActorXY.qPos[random][i]].setValue(SECTION_WORD[section][i]);
            }
        }
    }

    @Override
    public boolean check(String word) {
        // Removing gameStage blocks further button taps until a section method re-adds it, so each
        // attempt is scored only once.
        inputMultiplexer.removeProcessor(gameStage);
        if(word.equals(TRUE_WORD[section])) {//win
            AudioManager.instance.play(AudioAssets.instance.linkRightSound);
            GameData.instance.storyTrueWord++;
            // The reaction starts 0.8s after the tap and reads the field section at that time.
            gameStage.addAction(Actions.sequence(
                    Actions.delay(0.8f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            selectSectionTrue(section);
                        }
                    })
            ));
            return true;
        } else {
            // Lives and storyFalseWord drop and rise together; the character listener ends the
            // game once storyFalseWord reaches 3.
            lifeActor.reduceLife();
            AudioManager.instance.play(AudioAssets.instance.linkWrongSound);
            GameData.instance.storyFalseWord++;
            gameStage.addAction(Actions.sequence(
                    Actions.delay(0.8f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            selectSectionFalse(section);
                        }
                    })
            ));
            return false;
        }
    }

    void clear(){
        // Rebuilds the multiplexer, makes it the active processor again through
        // initInputMultiplexer, then restarts from section 0.
        inputMultiplexer.clear();
        initInputMultiplexer();
        newGame();
    }

    void newGame(){
        // Resetting both counters makes the three-mistake rule count per play, not across plays.
        GameData.instance.storyTrueWord = 0;
        GameData.instance.storyFalseWord = 0;
        lifeActor.init();
        selectSection(0, false);
    }

    //section =======================
    void selectSection(int section, boolean showBtn) {
        // Section numbers outside 0..5 do nothing. showBtn true reshuffles the words; false is
        // used for retries.
        if (section == 0) {
            section0();
        }
        else if (section == 1) {
            section1(showBtn);
        }
        else if (section == 2) {
            section2(showBtn);
        }
        else if (section == 3) {
            section3(showBtn);
        }
        else if (section == 4) {
            section4(showBtn);
        }
        else if (section == 5) {
            section5(showBtn);
        }
    }

    void selectSectionTrue(int section) {
        // Sets result before dispatching so the later timing callbacks see the outcome. Section 0
        // has no answer and is ignored.
        result = true;
        if (section == 1) {
            section1True();
        }
        else if (section == 2) {
            section2True();
        }
        else if (section == 3) {
            section3True();
        }
        else if (section == 4) {
            section4True();
        }
        else if (section == 5) {
            section5True();
        }
    }

    void selectSectionFalse(int section) {
        result = false;
        if (section == 1) {
            section1False();
        }
        else if (section == 2) {
            section2False();
        }
        else if (section == 3) {
            section3False();
        }
        else if (section == 4) {
            section4False();
        }
        else if (section == 5) {
            section5False();
        }
    }

    void section0(){
        // Intro: buttons hidden, all effects stopped, all input enabled. After DELAY_TIME[0] =
        // 1.5s, section 1 starts with freshly placed words.
        section = 0;
        setBtn(false);
        jueseSpineActor.stopAnimation();
        windowSpineActor.stopAnimation();
        waterSpineActor.stopAnimation();
        jueseSpineActor.setSkin("face3");
        jueseSpineActor.updateAnimation(true, "1_1", 999999999);
        result = true;
        addInputMultiplexer();
        gameStage.addAction(
                Actions.sequence(
                        Actions.delay(DELAY_TIME[0]),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                selectSection(1, true);
                            }
                        })
                )
        );
    }

    void section1(boolean showbtn){
        section = 1;
        setBtn(showbtn);
        // Section 1 turns off gameStage input and restores it only after 1s, when the character
        // switches skin and animation.
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(uiStage);
        windowSpineActor.updateAnimation("1", 999999999);
        gameStage.addAction(Actions.sequence(
                Actions.delay(1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        jueseSpineActor.setSkin("face4");
                        inputMultiplexer.addProcessor(gameStage);
                        jueseSpineActor.updateAnimation(true, "1_2", 999999999);
                    }
                })
        ));
    }

    void section1True(){
        // After DELAY_TIME[1] = 1.5s the transition closes; onFinishedShou then moves to section 2
        // because result is true.
        lianTime = 0;
        jueseSpineActor.setSkin("face3");
        jueseSpineActor.updateAnimation(true, "1_1", 999999999);
        // Stops the window's looping animation "1" before playing "2" once.
        windowSpineActor.stopAnimation();
        windowSpineActor.updateAnimation("2", 1);
        result = true;
        float delay = DELAY_TIME[1];
        gameStage.addAction(Actions.sequence(
                Actions.delay(delay), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        nextSectionSpineActor.updateAnimationShou();
                    }
                })
        ));
    }

    void section1False(){
        // Only sets up a one-shot reaction; the retry is scheduled by the character listener when
        // this animation ends.
        lianTime = 0;
        jueseSpineActor.setSkin("face7");
        jueseSpineActor.updateAnimation(true, "1_3", 1);
        result = false;
    }

    void section2(boolean showbtn){
        section = 2;
        addInputMultiplexer();
        setBtn(showbtn);
        jueseSpineActor.setSkin("face6");
        jueseSpineActor.jgType = 0;
        // The repeat count comes from knockTime, indexed by jgType % 2 after jgType is reset to 0.
        jueseSpineActor.updateAnimation(true, "2_1", jueseSpineActor.knockTime[jueseSpineActor.jgType%2]);
    }

    void section2True(){
        lianTime = 0;
        jueseSpineActor.setSkin("face2");
        jueseSpineActor.updateAnimation(true, "2_3", 999999999);
        // This water loop keeps running through sections 3 and 4 until section 5 stops it.
        waterSpineActor.updateAnimation("2", 999999999);
        result = true;
        float delay = DELAY_TIME[2];
        gameStage.addAction(Actions.sequence(
                Actions.delay(delay), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        nextSectionSpineActor.updateAnimationShou();
                    }
                })
        ));
    }

    void section2False(){
        lianTime = 0;
        jueseSpineActor.setSkin("face");
        jueseSpineActor.updateAnimation(true, "2_2", 1);
        waterSpineActor.updateAnimation("1", 1);
        result = false;
    }

    void section3(boolean showbtn){
        section = 3;
        addInputMultiplexer();
        setBtn(showbtn);
        // Undoes section3False: clearActions stops any fall still in progress, and the image goes
        // back to 400,360, hidden.
        yagao.clearActions();
        yagao.setPosition(400f, 360f);
        yagao.setVisible(false);
        jueseSpineActor.setSkin("face4");
        jueseSpineActor.updateAnimation(true, "3_1", 999999999);
    }

    void section3True(){
        lianTime = 0;
        jueseSpineActor.setSkin("face3");
        jueseSpineActor.updateAnimation(true, "3_3", 3);
        result = true;
        float delay = DELAY_TIME[3];
        gameStage.addAction(Actions.sequence(
                Actions.delay(delay), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        nextSectionSpineActor.updateAnimationShou();
                    }
                })
        ));
    }

    void section3False(){
        jueseSpineActor.updateAnimation(true, "3_2", 4);
        yagao.setVisible(true);
        // Waits 0.3s, then drops to 360,180 over 0.6s with pow2In easing, starting slow and
        // speeding up.
        yagao.addAction(Actions.sequence(
                Actions.delay(0.3f),
                Actions.moveTo(360f, 180f, 0.6f, Interpolation.pow2In)
        ));
        result = false;
        // The character listener adds this to CHOOSEDELAY_TIME[3], which is 0, so the retry comes
        // 0.5s after the animation ends.
        lianTime = 0.5f;
        gameStage.addAction(Actions.sequence(
                Actions.delay(0.5f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Half a second in, switches to the "face" skin and returns the face and
                        // tou slots to their setup pose.
                        jueseSpineActor.setSkin("face");
                        jueseSpineActor.skeleton.findSlot("face").setToSetupPose();
                        jueseSpineActor.skeleton.findSlot("tou").setToSetupPose();
                    }
                })
        ));
    }

    void section4(boolean showbtn){
        section = 4;
        addInputMultiplexer();
        setBtn(showbtn);
        jueseSpineActor.setSkin("face3");
        jueseSpineActor.updateAnimation(true, "4_1", 999999999);
    }

    void section4True(){
        lianTime = 0;
        jueseSpineActor.setSkin("face2");
        jueseSpineActor.updateAnimation(true, "4_4", 3);
        result = true;
        float delay = DELAY_TIME[4];
        gameStage.addAction(Actions.sequence(
                Actions.delay(delay), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        nextSectionSpineActor.updateAnimationShou();
                    }
                })
        ));
    }

    void section4False(){
        lianTime = 0;
        jueseSpineActor.updateAnimation(true, "4_2a", 1);
        result = false;
    }

    void section5(boolean showbtn){
        section = 5;
        addInputMultiplexer();
        setBtn(showbtn);

        // Stops the water loop that section2True started.
        waterSpineActor.stopAnimation();
        jueseSpineActor.setSkin("face3");
        jueseSpineActor.updateAnimation(true, "5_1", 999999999);
    }

    void section5True(){
        // Last round: instead of the transition, leaves through the curtain with code 11 after
        // DELAY_TIME[5] = 2.5s.
        lianTime = 0;
        jueseSpineActor.setSkin("face4");
        jueseSpineActor.updateAnimation(true, "5_4", 999999999);
        result = true;
        float delay = DELAY_TIME[5];
        gameStage.addAction(Actions.sequence(
                Actions.delay(delay), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
                    }
                })
        ));
    }

    void section5False(){
        lianTime = 0;
        jueseSpineActor.updateAnimation(true, "5_2", 1);
        result = false;
    }

    @Override
    public void render(float delta) {
        // Stage.act() with no argument uses the libGDX frame delta, capped at 1/30s. The null
        // check skips all work once dispose has cleared the stages.
        if(gameStage != null) {
            gameStage.act();
            uiStage.act();
            mubuStage.act();
        }

        if(gameStage != null) {
            super.render(delta);

            // Drawn in this order so the UI overlays the scene and the curtain covers both.
            gameStage.draw();
            uiStage.draw();
            mubuStage.draw();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        if(gameStage != null){
            gameStage.dispose();
            // Nulled after disposal so render stops touching the stages.
            gameStage = null;
        }
        if(uiStage != null) {
            uiStage.dispose();
            uiStage = null;
        }
        if(mubuStage != null) {
            mubuStage.dispose();
            mubuStage = null;
        }

        // Bathroom assets are unloaded only when isPhoneGood is false.
        if(!GameData.instance.isPhoneGood) {
            Assets.instances.unloadBathroomAssets();
        }
    }

    @Override
    public void onBack() {
        // With no panel open, back leaves through the curtain; otherwise the base class handles
        // the open panel.
        if(panels.size == 0){
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
        }
        else {
            super.onBack();
        }

    }
}
