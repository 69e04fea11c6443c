/*
 * Runs a six-step spelling game over animated story scenes. Step 0 is an opening scene, and steps
 * 1 to 5 each show a scene and four card buttons, one holding the correct spelling and three
 * holding misspellings. show() builds three stages (the scene with its cards, the HUD, and a
 * full-screen transition layer), wires input and resets progress, which plays step 0 and then
 * enters step 1. checkAnswer compares a submitted answer with the step's word and starts a win or
 * lose cue. The skeleton done listeners, the transition's midpoint callback and render's polling
 * of sprite positions then carry play to the next step, a replay of the same step, or navigation
 * away. The shared fields currentStage, playingIntro, delay and awaitingMonkey tie these callbacks
 * together, so each cue sets them before any callback can fire.
 */
package app.screen;

import app.actors.ToggleActor;
import app.actors.ListenerTrackActor;
import app.actors2.MonkeyGroup;
import app.actors2.SpriteActor;
import app.assets.BackgroundRegions2;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.SoundAssets;
import app.button.IconButton;
import app.button.LabelButton;
import app.game.GameConstants;
import app.game.GameState;
import app.layout.GameApp;
import app.layout.ViewportScaler;
import ixvonia.SkeletonAsset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import listener.DoneListener;
import listener.IntListener;
import listener.SpineListener;
import story.MonkeyActor;
import story.StoryActor;
import platform.AdManager;
import platform.Analytics;
import platform.SoundManager;
import hud.CardLayouts;
import hud.GameHud;

public class WildScreen extends BaseScreen {
    public Stage mainStage;
    public Stage uiStage;
    /**
     * Installed as the global input processor in createInput. Its processor list is rebuilt by
     * resetInput and by enterStage2, and checkAnswer removes mainStage from it so that no second
     * card can be chosen until the next step rebuilds it.
     */
    public InputMultiplexer inputMux;
    /**
     * Four buttons laid out as a 2x2 grid by createCards; shuffleCards writes the spellings into
     * them.
     */
    public LabelButton[] cardButtons;

    public MonkeyGroup monkeyGroup;

    public SpriteActor rockSprite;
    public SpriteActor bushSprite;
    public SpriteActor hillSprite;
    public SpriteActor treeSprite;
    /**
     * One face for each of steps 1 to 5; refreshMonkeys shows only the face for the current step,
     * with face 0 also used for step 0.
     */
    public SpriteActor[] monkeyFaces;
    public SpriteActor vineSprite;
    public SpriteActor waterSprite;

    /**
     * Six full-width images indexed by currentStage; resetBackgrounds hides all six and then shows
     * the one for the current step, and does the same with stageBackdrops.
     */
    public Image[] stageOverlays;
    public Image[] stageBackdrops;
    /**
     * Three images at fixed positions, recoloured for each step in resetBackgrounds.
     */
    public Image[] stageDecals;

    public GameHud hud;
    public IconButton backButton;
    /**
     * True on the win path (set by playWinCue and openMainStage) and false after a wrong answer
     * (set by playLoseCue). It picks stayTimes or outroTimes, decides between advancing and
     * replaying a step, and in render chooses the outro or the intro method for steps 4 and 5.
     */
    public boolean playingIntro = true;
    /**
     * Set by either cue for steps 4 and 5 in place of starting an animation at once. render then
     * polls the water or vine sprite and clears the flag when it starts the cue. startStage also
     * clears it, so a pending wait is dropped whenever a step starts.
     */
    public boolean awaitingMonkey = false;
    public Stage spineStage;
    public StoryActor storyOutside;
    public MonkeyActor storyMonkey;
    /**
     * Full-screen transition on spineStage. resetWithOne is called by the outros of steps 1 to 4,
     * and the midpoint callback set in createSpineStage starts the next step.
     */
    public ToggleActor transitionSpine;

    /**
     * Seconds until the cue's skin swap, set by every intro and outro. The outros and the done
     * listeners add it to the step's stay or outro time to time what happens next.
     */
    public float delay;
    public final float delayBase = 2.5f;
    /**
     * Indexed by currentStage and added after a win. Index 0 is how long the opening step lasts
     * before step 1 starts.
     */
    public final float[] stayTimes = {1.5f, 1.5f, 2f, 2.5f, 2.5f, 2.1f};
    /**
     * Indexed by currentStage and added after a wrong answer before the step replays. For step 1,
     * 0.4 plus delay 0.6 gives a replay 1.0 s after the lose animation ends.
     */
    public final float[] outroTimes = {0f, 0.4f, 0.5f, 0.5f, 0.5f, 0.3f};

    /**
     * 0 is the opening step and 1 to 5 are the spelling steps; every six-element array in this
     * class is indexed by it.
     */
    public int currentStage = 0;
    /**
     * Holds the correct answer for each step. checkAnswer compares the submitted text with the
     * entry for currentStage using exact, case-sensitive equality.
     */
    public final String[] stageNames = new String[]{
            "", "Hail", "Tornado", "Lightning", "Splash", "Gorilla"
    };

    public Group cardGroup;
    /**
     * Column 0 of each row equals the stageNames entry for that step, so whichever card receives
     * column 0 is the correct one. Row 0 is blank because step 0 shows no cards.
     */
    public final String[][] wrongSpellings = new String[][]{
            {"", "", "", ""},
            {"Hail", "Hial", "Heil", "Hell"},
            {"Tornado", "Toronto", "Tonrado", "Tornada"},
            {"Lightning", "Lighting", "Litning", "Lightnning"},
            {"Splash", "Splush", "Splach", "Slpash"},
            {"Gorilla", "Gorolla", "Groilla", "Grellia"},
    };
    public Color tintBlue;
    public Color tintGray;

    public boolean stageLocked;

    public WildScreen(GameApp app) {
        super(app);
    }

    /**
     * Each enterStageN sets currentStage first, because resetBackgrounds, refreshMonkeys and
     * shuffleCards all read it. With rights true, freshly shuffled spellings go onto the cards;
     * with false, the cards are not reshuffled and reset is called on each button.
     */
    public void enterStage1(boolean rights) {
        currentStage = 1;
        resetBackgrounds();
        refreshMonkeys();
        shuffleCards(rights);
        storyOutside.setSkin("2");
        resetInput();
        // The idle animation is given a count of 999999999 while the player picks a card; the
        // one-shot cues pass 1.
        storyOutside.playAnimation(true, "1_2", 999999999);
    }

    /**
     * Lose cue for step 1. It plays 1_3 once and swaps to skin 7 at 0.6 s; when 1_3 ends, the
     * storyOutside done listener replays step 1 after outroTimes[1] + delay = 0.4 + 0.6 = 1.0 s.
     */
    public void playIntro1() {
        delay = 0.6f;
        mainStage.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
            @Override
            public void run() {
                storyOutside.setSkin("7");
            }
        })));
        storyOutside.playAnimation(true, "1_3", 1);
    }

    /**
     * Win cue for step 1. It plays chepeng once, swaps to skin 6 at 0.6 s and starts the
     * transition at delay + stayTimes[1] = 0.6 + 1.5 = 2.1 s. The transition's midpoint then
     * enters step 2.
     */
    public void playOutro1() {
        delay = 0.6f;
        mainStage.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
            @Override
            public void run() {
                storyOutside.setSkin("6");
            }
        })));
        storyOutside.playAnimation(true, "chepeng", 1);
        float transitionDelay = delay;
        if (playingIntro) {
            transitionDelay += stayTimes[1];
        } else {
            transitionDelay += outroTimes[1];
        }
        mainStage.addAction(Actions.sequence(Actions.delay(transitionDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                transitionSpine.resetWithOne();
            }
        })));
    }

    /**
     * Unlike the other steps, mainStage is left out of the input list for the first second while
     * 2_1 plays, so the cards ignore touches until the delayed action adds mainStage back and
     * switches to the 2_2 idle. Because it is added after uiStage, the HUD gets touches first in
     * this step, the reverse of resetInput.
     */
    public void enterStage2(boolean rights) {
        currentStage = 2;
        resetBackgrounds();
        refreshMonkeys();
        shuffleCards(rights);
        storyOutside.setSkin("2");
        storyOutside.playAnimation(true, "2_1", 999999999);
        inputMux.clear();
        inputMux.addProcessor(uiStage);
        storyOutside.setSkin("2");
        mainStage.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
            @Override
            public void run() {
                inputMux.addProcessor(mainStage);
                storyOutside.playAnimation(true, "2_2", 999999999);
            }
        })));
    }

    /**
     * Lose cue for step 2. With no delay, skin 7 is set at once, and the replay comes
     * outroTimes[2] = 0.5 s after 2_3 ends.
     */
    public void playIntro2() {
        delay = 0;
        storyOutside.setSkin("7");
        storyOutside.playAnimation(true, "2_3", 1);
    }

    /**
     * Win cue for step 2, with the same pattern as playOutro1: the transition starts at 0.6 +
     * stayTimes[2] = 2.6 s.
     */
    public void playOutro2() {
        delay = 0.6f;
        mainStage.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
            @Override
            public void run() {
                storyOutside.setSkin("6");
            }
        })));
        storyOutside.playAnimation(true, "chepeng", 1);
        float transitionDelay = delay;
        if (playingIntro) {
            transitionDelay += stayTimes[2];
        } else {
            transitionDelay += outroTimes[2];
        }

        mainStage.addAction(Actions.sequence(Actions.delay(transitionDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                transitionSpine.resetWithOne();
            }
        })));
    }

    /**
     * Step 3's entry animation 3_1 plays once rather than with the idle count, so its end also
     * reaches the storyOutside done listener's non-chepeng branch, which stops the monkey group
     * animation.
     */
    public void enterStage3(boolean rights) {
        currentStage = 3;
        resetBackgrounds();
        refreshMonkeys();
        shuffleCards(rights);
        resetInput();
        storyOutside.setSkin("2");
        storyOutside.playAnimation(true, "3_1", 1);
    }

    /**
     * Lose cue for step 3. It also stops the monkey group before 3_3a, and the replay comes
     * outroTimes[3] = 0.5 s after that animation ends.
     */
    public void playIntro3() {
        delay = 0;
        monkeyGroup.setAnimating(false);
        storyOutside.setSkin("7");
        storyOutside.playAnimation(true, "3_3a", 1);
    }

    /**
     * Win cue for step 3; the transition starts at 0.6 + stayTimes[3] = 2.6 s.
     */
    public void playOutro3() {
        delay = 0.6f;
        mainStage.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable() {
            @Override
            public void run() {
                storyOutside.setSkin("6");
            }
        })));
        storyOutside.playAnimation(true, "chepeng", 1);
        float transitionDelay = delay;
        if (playingIntro) {
            transitionDelay += stayTimes[3];
        } else {
            transitionDelay += outroTimes[3];
        }
        mainStage.addAction(Actions.sequence(Actions.delay(transitionDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                transitionSpine.resetWithOne();
            }
        })));
    }

    /**
     * Step 4 shows the water sprite (see refreshMonkeys), which render watches once a cue has set
     * awaitingMonkey.
     */
    public void enterStage4(boolean rights) {
        currentStage = 4;
        resetInput();
        resetBackgrounds();
        refreshMonkeys();
        shuffleCards(rights);
        storyOutside.setSkin("2");
        storyOutside.playAnimation(true, "1_1", 999999999);
    }

    /**
     * Lose cue for step 4, called from render once the water sprite reaches its mark. Skin 7 is
     * set 1.3 s later, and after 4_3a ends the done listener replays step 4 after 0.5 + 1.3 - 0.8
     * = 1.0 s.
     */
    public void playIntro4() {
        storyOutside.playAnimation(true, "4_3a", 1);
        delay = 1.3f;
        mainStage.addAction(Actions.sequence(Actions.delay(1.3f, Actions.run(new Runnable() {
            @Override
            public void run() {
                storyOutside.setSkin("7");
            }
        }))));
    }

    /**
     * Win cue for step 4, called from render. The transition is scheduled at 1.3 + 2.5 - 0.6 = 3.2
     * s, and when chepeng ends the done listener plays 4_4a once rather than an idle-count pose.
     */
    public void playOutro4() {
        delay = 1.3f;
        storyOutside.playAnimation(true, "chepeng", 1);
        mainStage.addAction(Actions.sequence(Actions.delay(delay, Actions.run(new Runnable() {
            @Override
            public void run() {
                storyOutside.setSkin("6");
            }
        }))));
        float transitionDelay = delay;
        if (playingIntro) {
            transitionDelay += stayTimes[4];
        } else {
            transitionDelay += outroTimes[4];
        }
        transitionDelay -= 0.6f;
        mainStage.addAction(Actions.sequence(Actions.delay(transitionDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                transitionSpine.resetWithOne();
            }
        })));
    }

    /**
     * storyMonkey stays hidden during the question and is only shown by the step 5 cues.
     */
    public void enterStage5(boolean rights) {
        currentStage = 5;
        resetInput();
        resetBackgrounds();
        refreshMonkeys();
        shuffleCards(rights);
        storyOutside.setSkin("2");
        storyOutside.playAnimation(true, "5_1", 999999999);
        storyMonkey.setVisible(false);
    }

    /**
     * Lose cue for step 5. storyMonkey plays 5_3a, and its own done listener, not the storyOutside
     * one, schedules the replay after 0.3 + 1.3 - 0.2 = 1.4 s.
     */
    public void playIntro5() {
        delay = 1.3f;
        mainStage.addAction(Actions.sequence(Actions.delay(1.3f, Actions.run(new Runnable() {
            @Override
            public void run() {

                storyOutside.setSkin("7");
            }
        }))));
        storyMonkey.setVisible(true);
        storyMonkey.playAnimation(true, "5_3a", 1);
    }

    /**
     * Final win. Instead of using the transition, it calls navigate(11) at 1.3 + 2.1 - 1.1 = 2.3
     * s, while storyOutside and storyMonkey both play their end animations.
     */
    public void playOutro5() {
        storyMonkey.setVisible(true);
        storyOutside.playAnimation(true, "chepeng", 1);
        storyMonkey.playAnimation(true, "5_4", 1);
        delay = 1.3f;
        mainStage.addAction(Actions.sequence(Actions.delay(1.3f, Actions.run(new Runnable() {
            @Override
            public void run() {
                storyOutside.setSkin("6");
            }
        }))));
        float transitionDelay = delay;
        if (playingIntro) {
            transitionDelay += stayTimes[5];
        } else {
            transitionDelay += outroTimes[5];
        }
        transitionDelay -= 1.1f;
        mainStage.addAction(Actions.sequence(Actions.delay(transitionDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                uiRouter.getNavigator().navigate(11);
            }
        })));
    }

    /**
     * Single entry point for starting a step. Every branch clears awaitingMonkey, so a wait left
     * over from the previous step cannot fire in render, and values outside 0 to 5 do nothing.
     */
    public void startStage(int i, boolean rights) {
        if (i == 0) {
            awaitingMonkey = false;
            openMainStage();
        } else if (i == 1) {
            awaitingMonkey = false;
            enterStage1(rights);
        } else if (i == 2) {
            awaitingMonkey = false;
            enterStage2(rights);
        } else if (i == 3) {
            awaitingMonkey = false;
            enterStage3(rights);
        } else if (i == 4) {
            awaitingMonkey = false;
            enterStage4(rights);
        } else if (i == 5) {
            awaitingMonkey = false;
            enterStage5(rights);
        }
    }

    /**
     * Sets playingIntro false before dispatching, so the done listeners and render take the replay
     * path and use outroTimes. For steps 4 and 5 it only sets awaitingMonkey, and render calls
     * playIntro4 or playIntro5 later.
     */
    public void playLoseCue(final int i) {
        playingIntro = false;
        if (i == 1) {
            playIntro1();
        } else if (i == 2) {
            playIntro2();
        } else if (i == 3) {
            playIntro3();
        } else if (i == 4) {
            awaitingMonkey = true;
        } else if (i == 5) {
            awaitingMonkey = true;
        }
    }

    /**
     * Counterpart of playLoseCue for a correct answer. Setting playingIntro true selects stayTimes
     * and makes the transition advance to the next step.
     */
    public void playWinCue(final int i) {
        playingIntro = true;
        if (i == 1) {
            playOutro1();
        } else if (i == 2) {
            playOutro2();
        } else if (i == 3) {
            playOutro3();
        } else if (i == 4) {
            awaitingMonkey = true;
        } else if (i == 5) {
            awaitingMonkey = true;
        }
    }

    /**
     * Shows one face at index currentStage - 1, clamped so that step 0 also shows face 0. On each
     * step 5 entry the vine is placed at face 4's position plus (80, 110), and the monkey group
     * animation is restarted on every call.
     */
    public void refreshMonkeys() {
        for (int i = 0; i < 5; i++) {
            monkeyFaces[i].setVisible(false);
        }
        int index = currentStage - 1;
        if (index == -1)
            index = 0;
        monkeyFaces[index].setVisible(true);
        waterSprite.setVisible(currentStage == 4);
        if (currentStage == 5) {
            vineSprite.setVisible(true);
            vineSprite.setPosition(monkeyFaces[4].getX() + 80, monkeyFaces[4].getY() + 110);
        } else {
            vineSprite.setVisible(false);
        }
        monkeyGroup.setAnimating(true);
    }

    /**
     * Picks one of 12 layouts, since MathUtils.random(11) includes 11, and puts spelling i on
     * button orders[j][i]. CardLayouts.orders therefore needs at least 12 rows of four button
     * indexes from 0 to 3, and a row that repeats an index would leave one button showing its
     * earlier text. For example, if orders[j] were {2,0,3,1}, the correct word would land on
     * button 2, the bottom-left card.
     */
    public void shuffleCards(boolean rights) {
        if (currentStage != 0) {
            if (rights) {
                cardGroup.setVisible(true);
                final int j = MathUtils.random(11);
                for (int i = 0; i < 4; i++) {
                    cardButtons[CardLayouts.orders[j][i]].setText(wrongSpellings[currentStage][i]);
                }
            } else {
                for (int i = 0; i < 4; i++) {
                    cardButtons[i].reset();
                }
            }
        } else cardGroup.setVisible(false);
    }

    /**
     * Tints the decals gray for steps 0 and 1, blue for step 3, and Color.WHITE, which leaves the
     * images' own colours, for steps 2, 4 and 5. initColors must run first, as show arranges, so
     * that the gray and blue tints exist.
     */
    public void resetBackgrounds() {
        for (int i = 0; i < 6; i++) {
            stageOverlays[i].setVisible(false);
        }
        for (int i = 0; i < 6; i++) {
            stageBackdrops[i].setVisible(false);
        }
        stageBackdrops[currentStage].setVisible(true);
        stageOverlays[currentStage].setVisible(true);
        switch (currentStage) {
            case 0:
            case 1: {
                for (int i = 0; i < 3; i++) {
                    stageDecals[i].setColor(tintGray);
                }
                break;
            }
            case 2:
            case 4:
            case 5: {
                for (int i = 0; i < 3; i++) {
                    stageDecals[i].setColor(Color.WHITE);
                }
                break;
            }
            case 3: {
                for (int i = 0; i < 3; i++) {
                    stageDecals[i].setColor(tintBlue);
                }
            }
        }
    }

    /**
     * Builds the two story skeletons, whose done listeners carry play forward after each one-shot
     * animation. storyMonkey is added straight to mainStage and storyOutside sits in its own group
     * added after it, so storyOutside draws above storyMonkey. Both draw above the monkey layer
     * and below the cards that createCards adds later.
     */
    public void createStoryActors() {
        storyMonkey = (new MonkeyActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,
                GameAssets.instance.mainManager.get("storyData/wild/monkey.json", SkeletonAsset.class), new DoneListener() {
                    @Override
                    public void onDone() {
                        // Only the step 5 cues show and play storyMonkey, so this listener drives
                        // step 5's lose path. It stops both animations and, after the stay or
                        // outro time plus delay minus 0.2 s, restarts the step.
                        monkeyGroup.setAnimating(false);
                        storyOutside.stopAnimation();
                        float dur = playingIntro ? stayTimes[currentStage] : outroTimes[currentStage];
                        float transitionDelay = dur + delay;
                        if (currentStage == 5)
                            transitionDelay -= 0.2f;
                        // dailyRandomSeed is zeroed in resetProgress and incremented once per
                        // wrong answer in checkAnswer. Within this screen it therefore reaches 3
                        // on the third wrong answer, and play leaves through navigate(11) instead
                        // of replaying.
                        if (GameState.instance.dailyRandomSeed == 3) {
                            uiRouter.getNavigator().navigate(11);
                        } else if (!playingIntro) {
                            mainStage.addAction(Actions.sequence(Actions.delay(transitionDelay), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    monkeyGroup.setAnimating(true);
                                    startStage(currentStage, false);
                                }
                            })));
                        }
                    }
                }));
        mainStage.addActor(storyMonkey);
        storyOutside = (new StoryActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,
                GameAssets.instance.mainManager.get("storyData/wild/outside.json", SkeletonAsset.class), new DoneListener() {
                    @Override
                    public void onDone() {
                        // chepeng is the shared win animation, and when it ends a follow-up for
                        // the step is chained. Steps 1 to 3 get end poses with count 999999999,
                        // and steps 4 and 5 get the one-shot 4_4a or 5_4.
                        if (storyOutside.currentAnimation.equals("chepeng")) {
                            if (currentStage == 1) {
                                storyOutside.playAnimation(false, "1_4", 999999999);
                            } else if (currentStage == 2) {
                                storyOutside.playAnimation(false, "2_4", 999999999);
                            } else if (currentStage == 3) {
                                storyOutside.playAnimation(false, "3_4", 999999999);
                            } else if (currentStage == 4) {
                                storyOutside.playAnimation(true, "4_4a", 1);
                            } else if (currentStage == 5) {
                                storyOutside.playAnimation(false, "5_4", 1);
                            }
                        } else {
                            // Reached whenever any other storyOutside animation ends, including
                            // lose cues and one-shot entries and follow-ups. On the lose path it
                            // replays the same step; for a step 2 loss the wait is outroTimes[2]
                            // 0.5 + delay 0 = 0.5 s.
                            float dur = playingIntro ? stayTimes[currentStage] : outroTimes[currentStage];
                            float transitionDelay = dur + delay;
                            monkeyGroup.setAnimating(false);
                            // Steps 4 and 5 subtract 0.8 s, so a step 4 loss waits 0.5 + 1.3 - 0.8
                            // = 1.0 s.
                            if (currentStage == 4) {
                                transitionDelay -= 0.8f;
                            } else if (currentStage == 5) {
                                transitionDelay -= 0.8f;
                            }
                            if (GameState.instance.dailyRandomSeed == 3) {
                                uiRouter.getNavigator().navigate(11);
                            } else if (!playingIntro) {

                                mainStage.addAction(Actions.sequence(Actions.delay(transitionDelay), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        monkeyGroup.setAnimating(true);
                                        startStage(currentStage, false);
                                    }
                                })));
                            }
                        }
                    }
                }));
        // Wrapping storyOutside in a group added after storyMonkey keeps it drawn on top.
        Group g = new Group();
        mainStage.addActor(g);
        g.addActor(storyOutside);

    }

    @Override
    public boolean checkAnswer(String answer) {
        // Removing mainStage first blocks further card touches while the cue plays. resetInput, or
        // enterStage2's delayed action, puts it back when the next step starts.
        inputMux.removeProcessor(mainStage);

        if (answer.equals(stageNames[currentStage])) {
            SoundManager.instance.playSound(SoundAssets.instance.correctSound);
            // dailyWordIndex counts correct answers and dailyRandomSeed counts wrong ones;
            // resetProgress zeroes both.
            GameState.instance.dailyWordIndex++;
            // For steps 1 to 3 the cue is wrapped in a zero-delay action, so it starts from
            // mainStage's next act() rather than from inside checkAnswer. Steps 4 and 5 call it
            // directly because their cues only set awaitingMonkey.
            if (currentStage == 1 || currentStage == 2 || currentStage == 3) {
                mainStage.addAction(Actions.sequence(Actions.delay(0f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        playWinCue(currentStage);
                    }
                })));
            } else {
                playWinCue(currentStage);
            }
            return true;
        } else {
            // A life is taken before the cue. The step is then replayed unless the third wrong
            // answer sends play away, as decided in the done listeners.
            hud.loseLife();
            SoundManager.instance.playSound(SoundAssets.instance.wrongSound);
            GameState.instance.dailyRandomSeed++;
            if (currentStage == 1 || currentStage == 2 || currentStage == 3) {
                mainStage.addAction(Actions.sequence(Actions.delay(0f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        playLoseCue(currentStage);
                    }
                })));
            } else
                playLoseCue(currentStage);
            return false;
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        // Each stage is set to null after it is disposed, and render checks mainStage for null, so
        // acting and drawing stop once the screen is disposed.
        if (mainStage != null) {
            mainStage.dispose();
            mainStage = null;
        }
        if (uiStage != null) {
            uiStage.dispose();
            uiStage = null;
        }
        if (spineStage != null) {
            spineStage.dispose();
            spineStage = null;
        }
        // Story assets stay loaded while GameState.isThemeLocked is set.
        if (!GameState.instance.isThemeLocked)
            GameAssets.instance.unloadStoryAssets();
    }

    @Override
    public void closeTopPopup() {
        // With no popup open, the back action leaves the screen through navigate(11).
        if (popupStack.size == 0) {
            uiRouter.getNavigator().navigate(11);
            return;
        }
        super.closeTopPopup();
    }

    /**
     * Needs mainStage and runs after createStoryActors, so the card group is the top layer of the
     * scene.
     */
    public void createCards() {
        cardButtons = new LabelButton[4];
        cardGroup = new Group();
        for (int i = 0; i < 4; i++) {
            cardButtons[i] = new LabelButton(this, "");

            cardGroup.addActor(cardButtons[i]);
        }
        mainStage.addActor(cardGroup);
        cardButtons[0].setPosition(33, 128);
        cardButtons[1].setPosition(232, 128);
        // The bottom row sits 15 units plus 43.55 below the top row: 128 - 15 - 43.55 = 69.45.
        cardButtons[2].setPosition(33, cardButtons[0].getY() - 15 - 43.55f);
        cardButtons[3].setPosition(232, cardButtons[1].getY() - 15 - 43.55f);
    }

    /**
     * Clearing first avoids adding a stage twice. mainStage is listed before uiStage, so a touch
     * reaches the cards first, and the HUD only sees events that mainStage does not handle.
     */
    public void resetInput() {
        inputMux.clear();
        inputMux.addProcessor(mainStage);
        inputMux.addProcessor(uiStage);
    }

    /**
     * Children are added back to front (rock, bush, hill, faces, tree, water, vine), so later
     * sprites draw over earlier ones. BackgroundRegions2.loadRegions must have run, which show
     * does before createStage.
     */
    public void createMonkeyLayers() {
        monkeyGroup = new MonkeyGroup(false, 2.5f);
        mainStage.addActor(monkeyGroup);

        rockSprite = new SpriteActor(BackgroundRegions2.rock, 0, 25);
        monkeyGroup.addActor(rockSprite);

        bushSprite = new SpriteActor(BackgroundRegions2.bush, 150, 56);
        monkeyGroup.addActor(bushSprite);

        hillSprite = new SpriteActor(BackgroundRegions2.hill, 413, 120);
        monkeyGroup.addActor(hillSprite);

        monkeyFaces = new SpriteActor[5];
        for (int i = 0; i < 5; i++) {
            final TextureRegion r = BackgroundRegions2.monkeyFaces[i];
            // Faces are centred on x 240, half the 480-wide stage. A region 101 pixels wide gives
            // 240 - 50 = 190, since integer division drops the half.
            monkeyFaces[i] = new SpriteActor(r, 240 - (r.getRegionWidth() / 2), 303);
            monkeyGroup.addActor(monkeyFaces[i]);
        }

        treeSprite = new SpriteActor(BackgroundRegions2.tree, 0, 210);
        monkeyGroup.addActor(treeSprite);

        // The water region comes from the monkey skeleton's atlas rather than the wild atlas.
        TextureAtlas mato = GameAssets.instance.mainManager.get("storyData/wild/monkey.atlas", TextureAtlas.class);
        waterSprite = new SpriteActor(mato.findRegion("water"), 100, 164);
        monkeyGroup.addActor(waterSprite);

        vineSprite = new SpriteActor(BackgroundRegions2.vine);
        monkeyGroup.addActor(vineSprite);

        // Called here so that only the current step's face, water and vine are visible from the
        // first frame.
        refreshMonkeys();
    }

    /**
     * Adds the overlays, then the backdrops, then the decals, so each backdrop draws over the
     * overlays. Both six-image sets are widened to the 480-unit stage width.
     */
    public void createBackgrounds() {
        stageOverlays = new Image[6];
        for (int i = 0; i < 6; i++) {
            stageOverlays[i] = new Image(BackgroundRegions2.overlays[i]);
            stageOverlays[i].setWidth(480);
            stageOverlays[i].setPosition(0, 0);
            mainStage.addActor(stageOverlays[i]);
        }
        stageBackdrops = new Image[6];
        for (int i = 0; i < 6; i++) {
            stageBackdrops[i] = new Image(BackgroundRegions2.backdrops[i]);
            stageBackdrops[i].setPosition(0, 0);
            stageBackdrops[i].setWidth(480);
            mainStage.addActor(stageBackdrops[i]);
        }
        stageDecals = new Image[3];
        for (int i = 0; i < 3; i++) {
            stageDecals[i] = new Image(BackgroundRegions2.decals[i]);
            mainStage.addActor(stageDecals[i]);
        }
        stageDecals[0].setPosition(0, 578);
        stageDecals[1].setPosition(127, 722);
        stageDecals[2].setPosition(362, 627);
        // The monkey layer is added after the decals, so it draws above them.
        createMonkeyLayers();
    }

    /**
     * All three stages act before the step 4 and 5 check, so positions are current when compared.
     * They are drawn main, HUD, then spineStage, so the transition covers everything.
     */
    @Override
    public void render(float delta) {
        if (mainStage != null) {
            mainStage.act();
            uiStage.act();
            spineStage.act();
            // stages 4 and 5 wait until the water or vine sprite reaches its mark
            if (awaitingMonkey) {

                if (currentStage == 4) {
                    // This is an exact float comparison against startX + 50, or against the same
                    // point 480 units to the left, so the cue runs only on a frame where x equals
                    // one of them. playingIntro then selects the win outro or the lose intro.
                    if (waterSprite.getX() == (waterSprite.startX + 50f) || (waterSprite.getX() + 480) == (waterSprite.startX + 50f)) {
                        if (playingIntro) {
                            playOutro4();
                            awaitingMonkey = false;
                        } else {
                            playIntro4();

                            awaitingMonkey = false;
                        }
                    }
                } else if (currentStage == 5) {
                    // The same test for the vine against the fixed x 338.5 (or -141.5). The vine
                    // is hidden before its cue starts.
                    if (vineSprite.getX() == 338.5f || (vineSprite.getX() + 480) == 338.5f) {
                        vineSprite.setVisible(false);
                        if (playingIntro) {
                            playOutro5();
                            awaitingMonkey = false;
                        } else {
                            playIntro5();
                            awaitingMonkey = false;
                        }
                    }
                }
            }

        }
        if (mainStage != null) {
            super.render(delta);
            mainStage.draw();
            uiStage.draw();
            spineStage.draw();
        }
    }

    /**
     * Creates the two opaque decal tints read by resetBackgrounds; it has to run before
     * resetProgress, which reaches resetBackgrounds through openMainStage.
     */
    public void initColors() {
        tintBlue = new Color(0.45882353f, 0.5647059f, 0.6627451f, 1);
        tintGray = new Color(0.7019608f, 0.7019608f, 0.7019608f, 1);
        stageLocked = false;
    }

    /**
     * Order matters here: regions load before createStage builds images from them, and
     * resetProgress runs last because it uses hud, monkeyGroup, the story actors and the cards.
     */
    @Override
    public void show() {
        super.show();
        GameState.instance.storyIndex = 1;
        Analytics.instance.logEvent("storyGame", "jinru", "WildScreen");
        AdManager.instance.onScreenShown();
        BackgroundRegions2.loadRegions(GameAssets.instance.mainManager.get("storyData/wild/wild.atlas", TextureAtlas.class));
        SoundManager.instance.playMusic(SoundAssets.instance.wildMusic);
        initColors();
        createStage();
        createHudStage();
        createSpineStage();
        createInput();
        resetProgress();
    }

    public void createStage() {
        // A 480 x 800 stage sharing the game's sprite batch. The override drops touches from any
        // pointer other than 0, so a second finger cannot press a card.
        mainStage = new Stage(480, 800, false, GameAssets.instance.spriteBatch) {

            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                if (pointer != 0) return false;
                return super.touchDown(screenX, screenY, pointer, button);
            }
        };
        // Centring the camera at (240, 400) shows the whole 480 x 800 stage area.
        mainStage.getCamera().position.set(480 / 2, 800 / 2, 0);
        createBackgrounds();
        createStoryActors();
        createCards();
    }

    public void createInput() {
        inputMux = new InputMultiplexer() {
            @Override
            public boolean keyUp(int keycode) {
                // When the released key code equals GameConstants.fontSize, closeTopPopup runs
                // before normal dispatch to the stages.
                if (keycode == GameConstants.fontSize) {
                    closeTopPopup();
                }

                return super.keyUp(keycode);
            }
        };
        resetInput();
        Gdx.input.setInputProcessor(inputMux);
    }

    /**
     * Holds the transition and the mascot, drawn above the other two stages in render.
     */
    public void createSpineStage() {
        spineStage = new Stage(480, 800, false, GameAssets.instance.spriteBatch);
        spineStage.getCamera().position.set(480 / 2, 800 / 2, 0);
        transitionSpine = (new ToggleActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,
                GameAssets.instance.mainManager.get("ixvoNia/black/black.skel", SkeletonAsset.class),
                new SpineListener() {
                    @Override
                    public void onMidpoint() {
                        // Runs from the transition's midpoint callback. Step 0 goes to step 1.
                        // Steps 1 to 4 advance with fresh cards after a win, or replay with rights
                        // false after a loss. Step 5 restarts itself either way, reshuffling only
                        // after a win.
                        if (currentStage == 0) {
                            startStage(1, true);
                        } else if (currentStage == 5) {
                            if (playingIntro) {
                                startStage(5, true);
                            } else {
                                startStage(5, false);
                            }
                        } else {
                            if (playingIntro) {
                                startStage(currentStage + 1, true);
                            } else {
                                startStage(currentStage, false);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Hides the transition once it ends and reinstalls inputMux as the global
                        // input processor.
                        transitionSpine.setVisible(false);
                        Gdx.input.setInputProcessor(inputMux);
                    }
                }));
        transitionSpine.setVisible(false);
        spineStage.addActor(transitionSpine);
        mascot = (new ListenerTrackActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch,
                GameAssets.instance.mainManager.get("ixvoNia/mubu/mubu.json", SkeletonAsset.class),
                new IntListener() {
                    @Override
                    public void onValue(int state) {
                        // Passes the mascot's value straight to openScreen.
                        openScreen(state);
                    }
                }));
        uiRouter.setCurrentScreen(this);
        spineStage.addActor(mascot);
    }

    public void createHudStage() {
        // Unlike the other two stages, the HUD stage is built with the keep-aspect flag set to
        // true. The HUD and the back button sit 48 units below ViewportScaler.maxX.
        uiStage = new Stage(480, 800, true, GameAssets.instance.spriteBatch);
        uiStage.getCamera().position.set(480 / 2, 800 / 2, 0);
        hud = new GameHud();
        uiStage.addActor(hud);
        hud.setY(ViewportScaler.maxX - 48);

        backButton = (new IconButton(MenuTextures.backButton));
        backButton.setPosition(7 + ViewportScaler.offsetX, ViewportScaler.maxX - 48);
        backButton.addListener((new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // The back button always leaves the screen through navigate(11).
                uiRouter.getNavigator().navigate(11);
                super.clicked(event, x, y);
            }
        }));
        uiStage.addActor(backButton);
    }

    /**
     * Zeroes the counters that checkAnswer and the done listeners use, reinitialises the HUD and
     * starts step 0.
     */
    public void resetProgress() {
        GameState.instance.dailyRandomSeed = 0;
        GameState.instance.dailyWordIndex = 0;
        hud.init();
        monkeyGroup.setAnimating(true);
        startStage(0, false);
    }

    /**
     * Step 0 hides the cards (shuffleCards with currentStage 0), resets both skeletons' poses and
     * sets playingIntro true. It then enters step 1 with fresh cards after stayTimes[0] = 1.5 s,
     * without the transition.
     */
    public void openMainStage() {
        currentStage = 0;
        resetBackgrounds();
        refreshMonkeys();
        shuffleCards(false);
        storyOutside.resetPose();
        storyOutside.setSkin("2");
        storyOutside.playAnimation(true, "1_1", 999999999);
        storyMonkey.setVisible(false);
        storyMonkey.resetPose();
        playingIntro = true;
        mainStage.addAction(Actions.sequence(Actions.delay(stayTimes[0]), Actions.run(new Runnable() {
            @Override
            public void run() {
                startStage(1, true);
            }
        })));
    }

}
