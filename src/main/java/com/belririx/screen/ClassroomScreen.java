/*
 * Runs a five-round spelling quiz in which a Spine character acts out each round and the player
 * picks the correctly spelled word from four buttons. Three stages share one batch and are drawn
 * in order: gameStage holds the background, character and word buttons, uiStage the lives and back
 * button, and mubuStage the transition animations on top. A round flows from sectionN to check on
 * a tap, then to sectionNTrue or sectionNFalse after 0.8 seconds. A correct answer plays
 * nextSectionSpineActor, whose finish callback starts the next round, while a wrong answer replays
 * the round from the character's finish callback unless storyFalseWord has reached 3. The shared
 * fields section and result carry the round and last outcome between these delayed callbacks, and
 * taps are gated by adding gameStage to inputMultiplexer and removing it again.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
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
import com.belririx.assets.ClassroomAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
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
import com.belririx.spineActor.classroom.ClassroomJueseSpineActor;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

public class ClassroomScreen extends BaseScreen {
    Stage gameStage;
    lifeActor lifeActor;
    ClassroomJueseSpineActor jueseSpineActor;
    Button0 backBtn;
    Button1 clearBtn;
    Stage uiStage;
    InputMultiplexer inputMultiplexer;

    Group sbtnGroup;

    StoryButton[] sbtn;

    Stage mubuStage;
    NextSectionSpineActor nextSectionSpineActor;
    /**
     * Pause in seconds, indexed by section, before the follow-up after a correct answer; index 0
     * is the zero wait in section0, and rounds 1 to 5 wait 1.5 seconds plus lianTime, giving 2.1
     * seconds.
     */
    final float DELAY_TIME[] = {0, 1.5f, 1.5f, 1.5f, 1.5f, 1.5f};
    /**
     * Per-section extra wait that the character's finish callback uses when result is false; all
     * entries are zero, so a retry waits only lianTime, 0.6 seconds.
     */
    final float CHOOSEDELAY_TIME[] = {0, 0, 0, 0, 0, 0};
    /**
     * Set to 0.6 by every sectionNTrue and sectionNFalse; it times the face change and is added to
     * the follow-up delays, and it stays 0 until the first answer.
     */
    float lianTime;
    /**
     * Delay before the face5 skin in each correct-answer sequence, so face5 shows from 0.2 until
     * 0.6 seconds, when face3 replaces it.
     */
    float dengpaoTime = 0.2f;
    /**
     * Outcome of the latest answer, set by selectSectionTrue and selectSectionFalse and reset to
     * true by section0; the delayed callbacks read it to choose between advancing and retrying.
     */
    boolean result = true;

    /**
     * Correct answer per section; index 0 is empty, and for sections 1 to 5 it equals the first
     * entry of the matching SECTION_WORD row, which is what check compares against.
     */
    final String[] TRUE_WORD = {"", "Formula", "Physics", "Chemistry", "Poetry", "Biology"};
    /**
     * Four choices per section with the correct spelling first; setBtn shuffles them onto the
     * buttons so the correct one does not always sit in the same slot.
     */
    final String[][] SECTION_WORD = {
            {"", "", "", ""},
            {"Formula", "Formola", "Fromula", "Fromela"},
            {"Physics", "Phsicy", "Policy", "Phasic"},
            {"Chemistry", "Chamistry", "Chemisty", "Chemist"},
            {"Poetry", "Poety", "Pouty", "Potery"},
            {"Biology", "Bioloyg", "Biolegy", "Biologe"}};
    /**
     * Current round, 0 for the intro and 1 to 5 for the quiz; check and the callbacks read it when
     * they run, not when they are scheduled.
     */
    public int section = 0;

    public ClassroomScreen(MyGame game) {
        super(game);
    }

    @Override
    public void show() {
        super.show();
        GameData.instance.storyScreen = 2;

        FlurryManager.insatance.outPut("storyGame", "jinru", "ClassroomScreen");
        PlatformManager.instance.showBannerAds();
        //加载资源
        ClassroomAssets.load(Assets.instances.assetManager.get("storyData/classroom/classroom.atlas", TextureAtlas.class));
        AudioManager.instance.play(AudioAssets.instance.findmodeMusic);
        // Order matters: gameStage draws ClassroomAssets loaded just above, initInputMultiplexer
        // registers gameStage and uiStage so both must exist first, and newGame uses lifeActor and
        // the buttons built by the stage setup.
        initData();
        initGameStage();
        initUiStage();
        initMubuStage();
        initInputMultiplexer();
        newGame();
    }

    void initData() {
    }

    void initGameStage() {
        // Fixed 480 by 800 world stretched to the screen; returning false for pointers other than
        // 0 keeps a second finger from pressing another word button during the same touch.
        gameStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800), Assets.instances.batch) {
            // only the first pointer is handled
            @Override
            public boolean touchDown(int x, int y, int pointer, int button) {
                if (pointer != 0) {
                    return false;
                }
                return super.touchDown(x, y, pointer, button);
            }
        };
        // Centering the camera at half the world size maps world (0,0) to the lower-left corner,
        // which the background at (0,0) and the button coordinates rely on.
        gameStage.getCamera().position.set(240, 400, 0);
        diLoad();
        spineActorLoad();
        ButtonLoad();
    }

    void initUiStage() {
        // ExtendViewport can show more than 480 by 800, so the lives and back button are placed
        // from KeepAspectRatioViewport edges rather than fixed coordinates.
        uiStage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800), Assets.instances.batch);
        uiStage.getCamera().position.set(240, 400, 0);
        lifeActor = new lifeActor();
        uiStage.addActor(lifeActor);
        lifeActor.setY(KeepAspectRatioViewport.top - 48);


        backBtn = new Button0(GongyongAssets.backbtnRegion);
        backBtn.setPosition(KeepAspectRatioViewport.x + 7, KeepAspectRatioViewport.top - 48);
        backBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The back button uses the same mubu transition with id 11 as the back key and the
                // end-of-game paths.
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
                super.clicked(event, x, y);
            }
        });
        uiStage.addActor(backBtn);

    }

    void initMubuStage() {
        mubuStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800), Assets.instances.batch);
        mubuStage.getCamera().position.set(240, 400, 0);

        nextSectionSpineActor = new NextSectionSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/black/black.skel", SkeletonData.class), new NextSectionSpineActorListener() {
            @Override
            public void onFinishedShou() {
                // Picks the next round once the closing animation ends: the intro goes to round 1,
                // round 5 replays round 5 with isFit taken from result, and other rounds go to
                // section + 1 on success or repeat with isFit false on failure.
                if (section == 0) {
                    selectSection(1, true);
                } else if (section == 5) {
                    if (result) {
                        selectSection(section, true);
                    } else {
                        selectSection(section, false);
                    }
                } else {
                    if (result) {
                        selectSection(section + 1, true);
                    } else {
                        selectSection(section, false);
                    }
                }

            }

            @Override
            public void onFinishedHui() {
                // After the opening animation, the overlay is hidden and input goes back to
                // inputMultiplexer.
                nextSectionSpineActor.setVisible(false);
                Gdx.input.setInputProcessor(inputMultiplexer);
            }
        });
        nextSectionSpineActor.setVisible(false);
        mubuStage.addActor(nextSectionSpineActor);

        mubuSpineActor = new MubuSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class), new MubuSpineActorListener() {
            @Override
            public void onFinished(int screenId) {
                // The listener hands the finished animation's screen id to changeScreen.
                changeScreen(screenId);
            }
        });
        // Registers this screen as the handler that uiCenter.getMubuSpineActorInterface() returns,
        // which the back button, onBack and the end-of-game paths call.
        uiCenter.setMubuSpineActorInterface(this);

        mubuStage.addActor(mubuSpineActor);
    }


    void initInputMultiplexer() {
        inputMultiplexer = new InputMultiplexer() {
            @Override
            public boolean keyUp(int keycode) {
                // The back key runs onBack before normal key dispatch, so it works whichever
                // stages are registered at the time.
                if (keycode == Constants.BACK_KEY_CODE) {
                    onBack();
                }
                return super.keyUp(keycode);
            }
        };
        addInputMultiplexer();
        Gdx.input.setInputProcessor(inputMultiplexer);
    }

    void addInputMultiplexer() {
        // Clearing first lets this run again without adding the stages twice; gameStage is added
        // before uiStage, so it sees each event first.
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(gameStage);
        inputMultiplexer.addProcessor(uiStage);
    }

    void diLoad() {
        Image di = new Image(ClassroomAssets.di);
        di.setPosition(0, 0);
        gameStage.addActor(di);
    }

    void spineActorLoad() {
        jueseSpineActor = new ClassroomJueseSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("storyData/classroom/class.json", SkeletonData.class), new StorySpineActorListener() {
            @Override
            public void onFinished() {
                // With result false the retry waits CHOOSEDELAY_TIME[section] + lianTime, for
                // example 0 + 0.6 = 0.6 seconds; with result true nothing is scheduled here,
                // because the correct path schedules its own follow-up.
                float delayNum = (result ? DELAY_TIME[section] : CHOOSEDELAY_TIME[section]) + lianTime;
                // A third wrong word ends play through the mubu transition with id 11 instead of
                // retrying.
                if (GameData.instance.storyFalseWord == 3) {
                    uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
                } else if (!result) {
                    gameStage.addAction(Actions.sequence(Actions.delay(delayNum), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            selectSection(section, false);
                        }
                    })));
                }
            }
        });
        Group actorGroup = new Group();
        gameStage.addActor(actorGroup);
        actorGroup.addActor(jueseSpineActor);

    }

    void ButtonLoad() {
        sbtn = new StoryButton[4];
        sbtnGroup = new Group();
        for (int i = 0; i < 4; i++) {
            sbtn[i] = new StoryButton(this, "");
            sbtnGroup.addActor(sbtn[i]);
        }
        gameStage.addActor(sbtnGroup);
        sbtn[0].setPosition(33, 128);
        sbtn[1].setPosition(232, 128);

        // The bottom row sits 15 plus 43.55 below the top row: 128 - 15 - 43.55 = 69.45.
        sbtn[2].setPosition(33, sbtn[0].getY() - 15 - 43.55f);
        sbtn[3].setPosition(232, sbtn[1].getY() - 15 - 43.55f);
    }

    /**
     * isFit true deals a fresh shuffle of the section's words; false keeps the words already on
     * the buttons and only resets their state, as a retry of the same round does; section 0 hides
     * the buttons.
     */
    void setBtn(boolean isFit) {
        if (section == 0) {
            sbtnGroup.setVisible(false);
        } else if (!isFit) {
            for (int i = 0; i < 4; i++) {
                sbtn[i].setNormal();
            }
        } else {
            sbtnGroup.setVisible(true);
            // shuffle the words onto the buttons using a random position table row
            int pos = MathUtils.random(11);
            for (int i = 0; i < 4; i++) {
                sbtn[ActorXY.qPos[pos][i]].setValue(SECTION_WORD[section][i]);
            }
        }

    }

    @Override
    public boolean check(String str) {
        // Removing gameStage blocks more button taps until the next round adds it back after its
        // 2.5 second intro; uiStage stays registered, so the back button still works.
        inputMultiplexer.removeProcessor(gameStage);
        if (str.equals(TRUE_WORD[section])) {
            AudioManager.instance.play(AudioAssets.instance.linkRightSound);
            GameData.instance.storyTrueWord++;
            // The 0.8 second wait lets the right sound play before the character reacts; section
            // is read when the action runs.
            gameStage.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    selectSectionTrue(section);
                }
            })));
            return true;
        } else {
            // A wrong pick costs a life and raises storyFalseWord, which the character's finish
            // callback checks against 3.
            lifeActor.reduceLife();
            AudioManager.instance.play(AudioAssets.instance.linkWrongSound);
            GameData.instance.storyFalseWord++;
            gameStage.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    selectSectionFalse(section);
                }
            })));
            return false;
        }

    }

    void clear() {
        // Rebuilds the input setup and restarts at section 0 with counters and lives reset.
        inputMultiplexer.clear();
        initInputMultiplexer();
        newGame();
    }

    void newGame() {
        // Counters are reset before section0, so the three-wrong check starts from zero.
        GameData.instance.storyTrueWord = 0;
        GameData.instance.storyFalseWord = 0;
        lifeActor.init();
        selectSection(0, false);
    }

    void selectSection(int sect, boolean isFit) {
        // Values outside 0 to 5 match no branch and do nothing.
        if (sect == 0) {
            section0();
        } else if (sect == 1) {
            section1(isFit);
        } else if (sect == 2) {
            section2(isFit);
        } else if (sect == 3) {
            section3(isFit);
        } else if (sect == 4) {
            section4(isFit);
        } else if (sect == 5) {
            section5(isFit);
        }
    }

    void selectSectionTrue(int sect) {
        // result is set before dispatch so the callbacks that fire later see this outcome; section
        // 0 has no answer handler.
        result = true;
        if (sect == 1) {
            section1True();
        } else if (sect == 2) {
            section2True();
        } else if (sect == 3) {
            section3True();
        } else if (sect == 4) {
            section4True();
        } else if (sect == 5) {
            section5True();
        }
    }

    void selectSectionFalse(int sect) {
        result = false;
        if (sect == 1) {
            section1False();
        } else if (sect == 2) {
            section2False();
        } else if (sect == 3) {
            section3False();
        } else if (sect == 4) {
            section4False();
        } else if (sect == 5) {
            section5False();
        }
    }

    void section0() {
        // Intro state: buttons hidden, animation stopped, result true; DELAY_TIME[0] is 0, so
        // round 1 starts on the next gameStage update.
        section = 0;
        setBtn(false);
        jueseSpineActor.stopAnimation();
        jueseSpineActor.setSkin("face4");
        result = true;
        gameStage.addAction(Actions.sequence(Actions.delay(DELAY_TIME[0]), Actions.run(new Runnable() {
            @Override
            public void run() {
                selectSection(1, true);
            }
        })));
    }

    void section1(boolean isFit) {
        section = 1;
        setBtn(isFit);
        // Only uiStage takes input during the 2.5 second intro clip; gameStage is added back when
        // the waiting clip starts.
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(uiStage);

        jueseSpineActor.setSkin("face4");
        jueseSpineActor.updateAnimation(true, "1_1", 1);
        gameStage.addAction(Actions.sequence(Actions.delay(2.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face2");
                // The waiting clip gets a count far larger than the 1 given to the one-shot clips.
                jueseSpineActor.updateAnimation(true, "1_2b", 999999999);
                inputMultiplexer.addProcessor(gameStage);
            }
        })));

    }

    void section1True() {
        // Correct answer timeline: face5 at 0.2 s, face3 at 0.6 s, 1_4 plays once, and at 1.5 +
        // 0.6 = 2.1 s the closing animation starts, whose onFinishedShou moves on to round 2.
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(dengpaoTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face5");
            }
        })));
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face3");
            }
        })));
        jueseSpineActor.updateAnimation(true, "1_4", 1);
        float delayNum = DELAY_TIME[1] + lianTime;
        gameStage.addAction(Actions.sequence(Actions.delay(delayNum), Actions.run(new Runnable() {
            @Override
            public void run() {
                nextSectionSpineActor.updateAnimationShou();

            }
        })));
    }

    void section1False() {
        // Wrong answer: face1 at 0.6 s while 1_3 plays once; the retry is scheduled by the
        // character's finish callback, not here.
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face1");
            }
        })));
        jueseSpineActor.updateAnimation(true, "1_3", 1);
    }

    void section2(boolean isFit) {
        // Same flow as round 1, with the 2_ clips.
        section = 2;
        setBtn(isFit);
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(uiStage);

        jueseSpineActor.setSkin("face4");
        jueseSpineActor.updateAnimation(true, "2_1", 1);
        gameStage.addAction(Actions.sequence(Actions.delay(2.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face2");
                jueseSpineActor.updateAnimation(true, "2_2b", 999999999);
                inputMultiplexer.addProcessor(gameStage);
            }
        })));
    }

    void section2True() {
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(dengpaoTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face5");
            }
        })));
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face3");
            }
        })));

        jueseSpineActor.updateAnimation(true, "2_4", 1);
        // DELAY_TIME[2] + 0.6 gives 2.1 seconds, then onFinishedShou advances to round 3.
        float delayNum = DELAY_TIME[2] + lianTime;
        gameStage.addAction(Actions.sequence(Actions.delay(delayNum), Actions.run(new Runnable() {
            @Override
            public void run() {
                nextSectionSpineActor.updateAnimationShou();
            }
        })));
    }

    void section2False() {
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face1");
            }
        })));
        jueseSpineActor.updateAnimation(true, "2_3", 1);
    }

    void section3(boolean isFit) {
        // Same flow as round 1, with the 3_ clips.
        section = 3;
        setBtn(isFit);
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(uiStage);

        jueseSpineActor.setSkin("face4");
        jueseSpineActor.updateAnimation(true, "3_1", 1);
        gameStage.addAction(Actions.sequence(Actions.delay(2.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face2");
                jueseSpineActor.updateAnimation(true, "3_2b", 999999999);
                inputMultiplexer.addProcessor(gameStage);
            }
        })));
    }

    void section3True() {
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(dengpaoTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face5");
            }
        })));
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face3");
            }
        })));
        jueseSpineActor.updateAnimation(true, "3_4", 1);
        float delayNum = DELAY_TIME[3] + lianTime;
        gameStage.addAction(Actions.sequence(Actions.delay(delayNum), Actions.run(new Runnable() {
            @Override
            public void run() {
                nextSectionSpineActor.updateAnimationShou();
            }
        })));
    }

    void section3False() {
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face1");
            }
        })));
        jueseSpineActor.updateAnimation(true, "3_3", 1);
    }

    void section4(boolean isFit) {
        // Same flow as round 1, with the 4_ clips.
        section = 4;
        setBtn(isFit);
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(uiStage);

        jueseSpineActor.setSkin("face4");
        jueseSpineActor.updateAnimation(true, "4_1", 1);
        gameStage.addAction(Actions.sequence(Actions.delay(2.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face2");
                jueseSpineActor.updateAnimation(true, "4_2b", 999999999);
                inputMultiplexer.addProcessor(gameStage);

            }
        })));
    }

    void section4True() {
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(dengpaoTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face5");
            }
        })));
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face3");
            }
        })));
        jueseSpineActor.updateAnimation(true, "4_4", 1);
        float delayNum = DELAY_TIME[4] + lianTime;
        gameStage.addAction(Actions.sequence(Actions.delay(delayNum), Actions.run(new Runnable() {
            @Override
            public void run() {
                nextSectionSpineActor.updateAnimationShou();
            }
        })));
    }

    void section4False() {
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face1");
            }
        })));
        jueseSpineActor.updateAnimation(true, "4_3", 1);
    }

    void section5(boolean isFit) {
        // Final round, same flow as round 1 with the 5_ clips.
        section = 5;
        setBtn(isFit);
        inputMultiplexer.clear();
        inputMultiplexer.addProcessor(uiStage);

        jueseSpineActor.setSkin("face4");
        jueseSpineActor.updateAnimation(true, "5_1", 1);
        gameStage.addAction(Actions.sequence(Actions.delay(2.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face2");
                jueseSpineActor.updateAnimation(true, "5_2b", 999999999);
                inputMultiplexer.addProcessor(gameStage);
            }
        })));
    }

    void section5True() {
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(dengpaoTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face5");
            }
        })));
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face3");
            }
        })));
        jueseSpineActor.updateAnimation(true, "5_4", 1);
        float delayNum = DELAY_TIME[5] + lianTime;
        // Unlike rounds 1 to 4, the last correct answer runs the mubu transition with id 11 after
        // 2.1 seconds instead of the closing animation.
        gameStage.addAction(Actions.sequence(Actions.delay(delayNum), Actions.run(new Runnable() {
            @Override
            public void run() {
                uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
            }
        })));
    }

    void section5False() {
        // A wrong final answer retries round 5 the same way as the earlier rounds.
        lianTime = 0.6f;
        gameStage.addAction(Actions.sequence(Actions.delay(lianTime), Actions.run(new Runnable() {
            @Override
            public void run() {
                jueseSpineActor.setSkin("face1");
            }
        })));
        jueseSpineActor.updateAnimation(true, "5_3", 1);
    }


    @Override
    public void render(float delta) {
        // Stages are null after dispose, so nothing updates or draws then; all three act before
        // any draws.
        if (gameStage != null) {
            gameStage.act();
            uiStage.act();
            mubuStage.act();
        }
        if (gameStage != null) {
            // super.render runs before the stages draw, so whatever it draws lies beneath them;
            // mubuStage draws last, keeping transitions on top.
            super.render(delta);
            gameStage.draw();
            uiStage.draw();
            mubuStage.draw();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Nulling each stage is what makes render skip its work after disposal.
        if (gameStage != null) {
            gameStage.dispose();
            gameStage = null;
        }
        if (uiStage != null) {
            uiStage.dispose();
            uiStage = null;
        }
        if (mubuStage != null) {
            mubuStage.dispose();
            mubuStage = null;
        }

        // Classroom assets stay loaded when GameData.instance.isPhoneGood is true.
        if (!GameData.instance.isPhoneGood)
            Assets.instances.unloadClassroomAssets();
    }

    @Override
    public void onBack() {
        // With no panel open, back leaves through the mubu transition with id 11; otherwise the
        // base onBack runs.
        if (panels.size == 0) {
            uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(11);
            return;
        }
        super.onBack();
    }
}
