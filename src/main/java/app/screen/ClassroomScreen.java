/*
 * Runs a five-level classroom spelling quiz: each level plays a story clip, puts four spellings of
 * a subject name on a 2x2 grid of buttons and reacts to the pick with face changes and a correct
 * or wrong clip. show() builds three stages (scene, overlay HUD, transition spine) and an input
 * multiplexer, then startGame() resets the shared GameState counters and runs the intro, which
 * moves straight on to level 1. checkAnswer() stores the outcome in lastAnswerCorrect and
 * schedules the matching feedback. A correct answer starts the black transition, whose midpoint
 * enters the next level; a wrong one lets the story actor's done callback replay the same level
 * without reshuffling. All timing is done with actions queued on mainStage, so currentLevel,
 * actionDelay and lastAnswerCorrect are read when those actions fire, not when they are queued.
 */
package app.screen;

import app.actors.ListenerTrackActor;
import app.actors.ToggleActor;
import app.assets.BackgroundRegions;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.SoundAssets;
import app.button.IconButton;
import app.button.LabelButton;
import app.game.GameConstants;
import app.game.GameState;
import app.hud.CardLayouts;
import app.hud.GameHud;
import app.layout.GameApp;
import app.layout.ViewportScaler;
import app.listener.DoneListener;
import app.listener.IntListener;
import app.listener.SpineListener;
import app.manager.Analytics;
import app.manager.AdManager;
import app.manager.SoundManager;
import app.ixvonia.SpineAsset;
import app.story.StoryActor;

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

public class ClassroomScreen extends BaseScreen {
    /**
     * Single spine actor that plays every level's clips and face changes; its done callback drives
     * the wrong-answer retry.
     */
    public StoryActor storyActor;
    /**
     * Four answer buttons in a 2x2 grid: indices 0 and 1 form the top row, 2 and 3 the bottom row.
     */
    public LabelButton[] choiceButtons;
    public Group choiceGroup;
    /**
     * Extra wait, in seconds, set to 0.6 by every feedback method and added to the enter or exit
     * delay when the next step is scheduled.
     */
    public float actionDelay;
    public Stage mainStage;
    public Stage overlayStage;
    public IconButton backButton;
    public GameHud questionPanel;
    public Stage spineStage;
    public ToggleActor blackSpine;
    /**
     * Rebuilt on each level start so that only the overlay stage gets input until the question
     * clip has had time to play.
     */
    public InputMultiplexer inputMux;
    /**
     * Indexed by level 0 to 5; entry 0 is the wait before the intro moves to level 1, entries 1 to
     * 5 are the wait after a correct clip before the transition or screen change.
     */
    public final float[] enterDelays = {0.0F, 1.5F, 1.5F, 1.5F, 1.5F, 1.5F};
    /**
     * Indexed by level; the wait before a level is replayed after a wrong answer, zero here so
     * only actionDelay applies.
     */
    public final float[] exitDelays = {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
    /**
     * Seconds before the happy face appears on a correct answer, ahead of the 0.6 s switch to the
     * second face.
     */
    public float faceDelay = 0.2F;
    /**
     * Read by the done callback and the transition midpoint to choose between retrying and
     * advancing; starts true so the intro counts as a pass.
     */
    public boolean lastAnswerCorrect = true;
    /**
     * The correct answer for each level, compared with the chosen word in checkAnswer; entry 0 is
     * empty so the level number can index it directly.
     */
    public final String[] subjectNames = {"", "Formula", "Physics", "Chemistry", "Poetry", "Biology"};
    /**
     * Row per level; column 0 matches subjectNames for that level and columns 1 to 3 are wrong
     * spellings, and updateChoices shuffles them over the buttons.
     */
    public final String[][] answerOptions = {
        {"", "", "", ""},
        {"Formula", "Formola", "Fromula", "Fromela"},
        {"Physics", "Phsicy", "Policy", "Phasic"},
        {"Chemistry", "Chamistry", "Chemisty", "Chemist"},
        {"Poetry", "Poety", "Pouty", "Potery"},
        {"Biology", "Bioloyg", "Biolegy", "Biologe"}
    };
    /**
     * 0 is the intro and 1 to 5 are quiz levels; it indexes every per-level table above, so values
     * outside 0 to 5 would overrun them.
     */
    public int currentLevel = 0;

    public ClassroomScreen(GameApp game) {
        super(game);
    }

    /**
     * Correct-answer sequence for level 1: happy face at 0.2 s, second face at 0.6 s, then the
     * black transition at 1.5 + 0.6 = 2.1 s, whose midpoint enters level 2.
     */
    public void showLevel1Correct() {
        this.actionDelay = 0.6F;
        // Actions with different delays run in parallel on the stage, so each one counts from the
        // moment it is queued.
        this.mainStage.addAction(Actions.sequence(Actions.delay(this.faceDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face5");
            }
        })));
        this.mainStage.addAction(Actions.sequence(Actions.delay(this.actionDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face3");
            }
        })));
        this.storyActor.playAnimation(Boolean.TRUE, "1_4", 1);
        float delay = this.enterDelays[1] + this.actionDelay;
        this.mainStage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
            @Override
            public void run() {
                // resetWithOne starts the transition; its onMiddle callback, set up in
                // createSpineStage, picks the next level.
                ClassroomScreen.this.blackSpine.resetWithOne();
            }
        })));
    }

    /**
     * Same flow as startLevel1 for level 2: input limited to the overlay, question clip, then
     * after 2.5 s the idle clip and main-stage input come back.
     */
    public void startLevel2(boolean hasChoices) {
        this.currentLevel = 2;
        this.updateChoices(hasChoices);
        // Clearing and re-adding only the overlay stops taps on the answer buttons while the
        // question clip plays.
        this.inputMux.clear();
        this.inputMux.addProcessor(this.overlayStage);
        this.storyActor.setFace("face4");
        this.storyActor.playAnimation(Boolean.TRUE, "2_1", 1);
        this.mainStage.addAction(Actions.sequence(Actions.delay(2.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face2");
                // The very large repeat count keeps the idle clip looping while the player makes a
                // choice.
                ClassroomScreen.this.storyActor.playAnimation(Boolean.TRUE, "2_2b", 999999999);
                // Added after the overlay, so from here the overlay gets events before the main
                // stage.
                ClassroomScreen.this.inputMux.addProcessor(ClassroomScreen.this.mainStage);
            }
        })));
    }

    /**
     * Wrong-answer clip for level 2; the sad face arrives 0.6 s in, and the retry is scheduled by
     * the story actor's done callback.
     */
    public void showLevel2Wrong() {
        this.actionDelay = 0.6F;
        this.mainStage.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face1");
            }
        })));
        this.storyActor.playAnimation(Boolean.TRUE, "2_3", 1);
    }

    /**
     * Level 2 version of the correct sequence; the transition fires at enterDelays[2] + 0.6 = 2.1
     * s.
     */
    public void showLevel2Correct() {
        this.actionDelay = 0.6F;
        this.mainStage.addAction(Actions.sequence(Actions.delay(this.faceDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face5");
            }
        })));
        this.mainStage.addAction(Actions.sequence(Actions.delay(this.actionDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face3");
            }
        })));
        this.storyActor.playAnimation(Boolean.TRUE, "2_4", 1);
        float delay = this.enterDelays[2] + this.actionDelay;
        this.mainStage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.blackSpine.resetWithOne();
            }
        })));
    }

    /**
     * Level 3 start; same timing as the other level starts, with the 3_ clips.
     */
    public void startLevel3(boolean hasChoices) {
        this.currentLevel = 3;
        this.updateChoices(hasChoices);
        this.inputMux.clear();
        this.inputMux.addProcessor(this.overlayStage);
        this.storyActor.setFace("face4");
        this.storyActor.playAnimation(Boolean.TRUE, "3_1", 1);
        this.mainStage.addAction(Actions.sequence(Actions.delay(2.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face2");
                ClassroomScreen.this.storyActor.playAnimation(Boolean.TRUE, "3_2b", 999999999);
                ClassroomScreen.this.inputMux.addProcessor(ClassroomScreen.this.mainStage);
            }
        })));
    }

    /**
     * Wrong-answer clip for level 3; the retry comes from the done callback.
     */
    public void showLevel3Wrong() {
        this.actionDelay = 0.6F;
        this.mainStage.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face1");
            }
        })));
        this.storyActor.playAnimation(Boolean.TRUE, "3_3", 1);
    }

    /**
     * Level 3 correct sequence; the transition fires at enterDelays[3] + 0.6 = 2.1 s and advances
     * to level 4.
     */
    public void showLevel3Correct() {
        this.actionDelay = 0.6F;
        this.mainStage.addAction(Actions.sequence(Actions.delay(this.faceDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face5");
            }
        })));
        this.mainStage.addAction(Actions.sequence(Actions.delay(this.actionDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face3");
            }
        })));
        this.storyActor.playAnimation(Boolean.TRUE, "3_4", 1);
        float delay = this.enterDelays[3] + this.actionDelay;
        this.mainStage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.blackSpine.resetWithOne();
            }
        })));
    }

    /**
     * Level 4 start; same timing as the other level starts, with the 4_ clips.
     */
    public void startLevel4(boolean hasChoices) {
        this.currentLevel = 4;
        this.updateChoices(hasChoices);
        this.inputMux.clear();
        this.inputMux.addProcessor(this.overlayStage);
        this.storyActor.setFace("face4");
        this.storyActor.playAnimation(Boolean.TRUE, "4_1", 1);
        this.mainStage.addAction(Actions.sequence(Actions.delay(2.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face2");
                ClassroomScreen.this.storyActor.playAnimation(Boolean.TRUE, "4_2b", 999999999);
                ClassroomScreen.this.inputMux.addProcessor(ClassroomScreen.this.mainStage);
            }
        })));
    }

    /**
     * Wrong-answer clip for level 4; the retry comes from the done callback.
     */
    public void showLevel4Wrong() {
        this.actionDelay = 0.6F;
        this.mainStage.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face1");
            }
        })));
        this.storyActor.playAnimation(Boolean.TRUE, "4_3", 1);
    }

    /**
     * Level 4 correct sequence; the transition fires at enterDelays[4] + 0.6 = 2.1 s and advances
     * to level 5.
     */
    public void showLevel4Correct() {
        this.actionDelay = 0.6F;
        this.mainStage.addAction(Actions.sequence(Actions.delay(this.faceDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face5");
            }
        })));
        this.mainStage.addAction(Actions.sequence(Actions.delay(this.actionDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face3");
            }
        })));
        this.storyActor.playAnimation(Boolean.TRUE, "4_4", 1);
        float delay = this.enterDelays[4] + this.actionDelay;
        this.mainStage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.blackSpine.resetWithOne();
            }
        })));
    }

    /**
     * Level 5 start, the last quiz level; same timing as the others.
     */
    public void startLevel5(boolean hasChoices) {
        this.currentLevel = 5;
        this.updateChoices(hasChoices);
        this.inputMux.clear();
        this.inputMux.addProcessor(this.overlayStage);
        this.storyActor.setFace("face4");
        this.storyActor.playAnimation(Boolean.TRUE, "5_1", 1);
        this.mainStage.addAction(Actions.sequence(Actions.delay(2.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face2");
                ClassroomScreen.this.storyActor.playAnimation(Boolean.TRUE, "5_2b", 999999999);
                ClassroomScreen.this.inputMux.addProcessor(ClassroomScreen.this.mainStage);
            }
        })));
    }

    /**
     * Wrong-answer clip for level 5; the retry comes from the done callback.
     */
    public void showLevel5Wrong() {
        this.actionDelay = 0.6F;
        this.mainStage.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face1");
            }
        })));
        this.storyActor.playAnimation(Boolean.TRUE, "5_3", 1);
    }

    /**
     * Last level: instead of starting the transition, a correct answer leaves for screen 11 after
     * enterDelays[5] + 0.6 = 2.1 s.
     */
    public void showLevel5Correct() {
        this.actionDelay = 0.6F;
        this.mainStage.addAction(Actions.sequence(Actions.delay(this.faceDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face5");
            }
        })));
        this.mainStage.addAction(Actions.sequence(Actions.delay(this.actionDelay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face3");
            }
        })));
        this.storyActor.playAnimation(Boolean.TRUE, "5_4", 1);
        float delay = this.enterDelays[5] + this.actionDelay;
        this.mainStage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.game.getScreenManager().changeScreen(11);
            }
        })));
    }

    /**
     * Dispatches on level; 0 replays the intro and any value outside 0 to 5 does nothing.
     * hasChoices is false on retries so the previous shuffle stays.
     */
    public void enterLevel(int level, boolean hasChoices) {
        if (level == 0) {
            this.playIntro();
        } else if (level == 1) {
            this.startLevel1(hasChoices);
        } else if (level == 2) {
            this.startLevel2(hasChoices);
        } else if (level == 3) {
            this.startLevel3(hasChoices);
        } else if (level == 4) {
            this.startLevel4(hasChoices);
        } else if (level == 5) {
            this.startLevel5(hasChoices);
        }
    }

    /**
     * The flag is set before the level check, so the callbacks that read it later see the wrong
     * outcome even for a level with no clip.
     */
    public void showWrongFeedback(int level) {
        this.lastAnswerCorrect = false;
        if (level == 1) {
            this.showLevel1Wrong();
        } else if (level == 2) {
            this.showLevel2Wrong();
        } else if (level == 3) {
            this.showLevel3Wrong();
        } else if (level == 4) {
            this.showLevel4Wrong();
        } else if (level == 5) {
            this.showLevel5Wrong();
        }
    }

    /**
     * Marks the answer as correct first, so the transition midpoint advances instead of retrying.
     */
    public void showCorrectFeedback(int level) {
        this.lastAnswerCorrect = true;
        if (level == 1) {
            this.showLevel1Correct();
        } else if (level == 2) {
            this.showLevel2Correct();
        } else if (level == 3) {
            this.showLevel3Correct();
        } else if (level == 4) {
            this.showLevel4Correct();
        } else if (level == 5) {
            this.showLevel5Correct();
        }
    }

    /**
     * Level 0 hides the grid; a retry only resets the buttons without new text; otherwise the four
     * options are shuffled over the buttons.
     */
    public void updateChoices(boolean hasChoices) {
        int level = this.currentLevel;
        int i = 0;
        if (level == 0) {
            this.choiceGroup.setVisible(false);
        } else if (!hasChoices) {
            while (i < 4) {
                this.choiceButtons[i].reset();
                i++;
            }
        } else {
            this.choiceGroup.setVisible(true);
            // pick one of the preset orders to spread the answers over the buttons
            int group = MathUtils.random(11);

            // Option i goes to the button named in the chosen row; for example a row {2, 0, 3, 1}
            // on level 1 puts "Formula" on button 2 and "Formola" on button 0. Each row must name
            // each button once, or a button is written twice and another left blank.
            for (i = 0; i < 4; i++) {
                int variant = CardLayouts.orders[group][i];
                this.choiceButtons[variant].setText(this.answerOptions[this.currentLevel][i]);
            }
        }
    }

    /**
     * Builds the story actor from the classroom skeleton and wires its done callback, which
     * handles the end of a run after three wrong answers and the wrong-answer retry.
     */
    public void createStoryActor() {
        this.storyActor = new StoryActor(
            GameAssets.instance.gameData,
            GameAssets.instance.polygonBatch,
            GameAssets.instance.mainManager.get("storyData/classroom/class.json", SpineAsset.class),
            new DoneListener() {
                @Override
                public void onDone() {
                    // Picks the enter or exit delay for the current level, then adds the
                    // actionDelay left by the last feedback call; after a wrong answer that is 0.0
                    // + 0.6 = 0.6 s.
                    boolean correctAnswer = ClassroomScreen.this.lastAnswerCorrect;
                    float delay = correctAnswer
                        ? ClassroomScreen.this.enterDelays[ClassroomScreen.this.currentLevel]
                        : ClassroomScreen.this.exitDelays[ClassroomScreen.this.currentLevel];
                    float totalDelay = delay + ClassroomScreen.this.actionDelay;
                    // dailyRandomSeed counts wrong answers since startGame; when it equals 3 at a
                    // done callback, the screen leaves for screen 11 whatever the current outcome.
                    if (GameState.instance.dailyRandomSeed == 3) {
                        ClassroomScreen.this.game.getScreenManager().changeScreen(11);
                    } else if (!correctAnswer) {
                        ClassroomScreen.this.mainStage.addAction(Actions.sequence(
                            Actions.delay(totalDelay),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    // Replays the same level with hasChoices false, so the buttons
                                    // are reset and not reshuffled.
                                    ClassroomScreen.this.enterLevel(
                                        ClassroomScreen.this.currentLevel,
                                        false
                                    );
                                }
                            })
                        ));
                    }
                }
            }
        );
        // The actor sits inside its own group, which is added after the background so it draws on
        // top of it.
        Group anchor = new Group();
        this.mainStage.addActor(anchor);
        anchor.addActor(this.storyActor);
    }

    /**
     * Handles a picked word: main-stage input is removed at once so no second pick can land, and
     * the feedback starts 0.8 s later, giving the sound and HUD time to react.
     */
    @Override
    public boolean checkAnswer(String correctWord) {
        this.inputMux.removeProcessor(this.mainStage);
        // Compares with the level's correct spelling, which is also column 0 of answerOptions for
        // that level.
        if (correctWord.equals(this.subjectNames[this.currentLevel])) {
            SoundManager.instance.playSound(SoundAssets.instance.linkRight);
            // Counts correct answers for this run; startGame sets it back to zero.
            GameState.instance.dailyWordIndex++;
            this.mainStage.addAction(Actions.sequence(Actions.delay(0.8F), Actions.run(new Runnable() {
                @Override
                public void run() {
                    ClassroomScreen.this.showCorrectFeedback(ClassroomScreen.this.currentLevel);
                }
            })));
            return true;
        }
        this.questionPanel.showWrong();
        SoundManager.instance.playSound(SoundAssets.instance.linkWrong);
        // Counts wrong answers; the story actor's done callback ends the run when this reaches 3.
        GameState.instance.dailyRandomSeed++;
        this.mainStage.addAction(Actions.sequence(Actions.delay(0.8F), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.showWrongFeedback(ClassroomScreen.this.currentLevel);
            }
        })));
        return false;
    }

    /**
     * Disposes each stage once and nulls it, which makes render() skip all work afterwards.
     */
    @Override
    public void dispose() {
        super.dispose();
        if (this.mainStage != null) {
            this.mainStage.dispose();
            this.mainStage = null;
        }

        if (this.overlayStage != null) {
            this.overlayStage.dispose();
            this.overlayStage = null;
        }

        if (this.spineStage != null) {
            this.spineStage.dispose();
            this.spineStage = null;
        }

        // The classroom assets stay loaded only when the shared state asks to keep them.
        if (!GameState.instance.keepClassroomAssets) {
            GameAssets.instance.unloadClassroom();
        }
    }

    /**
     * With no popup open this leaves the quiz for screen 11; otherwise only the top popup is
     * closed.
     */
    @Override
    public void closeTopPopup() {
        if (this.popupStack.size == 0) {
            this.game.getScreenManager().changeScreen(11);
        } else {
            super.closeTopPopup();
        }
    }

    /**
     * Lays the buttons out in two columns at x 33 and 232; the bottom row sits at 128 - 15 - 43.55
     * = 69.45.
     */
    public void createChoiceButtons() {
        this.choiceButtons = new LabelButton[4];
        this.choiceGroup = new Group();

        for (int i = 0; i < 4; i++) {
            this.choiceButtons[i] = new LabelButton(this, "");
            this.choiceGroup.addActor(this.choiceButtons[i]);
        }

        // Added after the story actor, so the buttons draw over it and get hit tests first.
        this.mainStage.addActor(this.choiceGroup);
        this.choiceButtons[0].setPosition(33.0F, 128.0F);
        this.choiceButtons[1].setPosition(232.0F, 128.0F);
        this.choiceButtons[2].setPosition(33.0F, this.choiceButtons[0].getY() - 15.0F - 43.55F);
        this.choiceButtons[3].setPosition(232.0F, this.choiceButtons[1].getY() - 15.0F - 43.55F);
    }

    /**
     * Main stage first, so scene taps are tried before the overlay; the level starts later rebuild
     * this order.
     */
    public void setupInput() {
        this.inputMux.clear();
        this.inputMux.addProcessor(this.mainStage);
        this.inputMux.addProcessor(this.overlayStage);
    }

    /**
     * Needs BackgroundRegions loaded first, which show() does before building the main stage.
     */
    public void addBackground() {
        Image image = new Image(BackgroundRegions.background);
        image.setPosition(0.0F, 0.0F);
        this.mainStage.addActor(image);
    }

    public void prepareResources() {
    }

    /**
     * All stages act first and draw afterwards. The null check on mainStage covers the other two
     * stages, since all three are created together in show() and released together in dispose().
     * Stage.act() with no argument reads the frame time from Gdx.graphics, so delta is only passed
     * to the base render.
     */
    @Override
    public void render(float delta) {
        if (this.mainStage != null) {
            this.mainStage.act();
            this.overlayStage.act();
            this.spineStage.act();
        }

        if (this.mainStage != null) {
            super.render(delta);
            this.mainStage.draw();
            this.overlayStage.draw();
            // Drawn last, so the black transition covers both the scene and the HUD.
            this.spineStage.draw();
        }
    }

    /**
     * The stage is 480 by 800 with the camera at its centre, so actor positions run from 0 to 480
     * and 0 to 800. Background, story actor and buttons are added in that order, which sets the
     * draw order.
     */
    public void createMainStage() {
        this.mainStage = new Stage(480.0F, 800.0F, false, GameAssets.instance.spriteBatch) {
            @Override
            public boolean touchDown(int screenX, int screenY, int pointer, int button) {
                // only the first finger may touch the main stage
                return pointer != 0 ? false : super.touchDown(screenX, screenY, pointer, button);
            }
        };
        this.mainStage.getCamera().position.set(240.0F, 400.0F, 0.0F);
        this.addBackground();
        this.createStoryActor();
        this.createChoiceButtons();
    }

    /**
     * The order matters: the background atlas must be loaded before the main stage is built, both
     * stages must exist before the multiplexer is wired, and startGame must run last because it
     * needs the HUD.
     */
    @Override
    public void show() {
        super.show();
        // Sets the shared GameState level, which is separate from this screen's currentLevel
        // field.
        GameState.instance.currentLevel = 2;
        Analytics.instance.logEvent("storyGame", "jinru", "ClassroomScreen");
        AdManager.instance.refresh();
        BackgroundRegions.load(GameAssets.instance.mainManager.get("storyData/classroom/classroom.atlas", TextureAtlas.class));
        SoundManager.instance.playMusic(SoundAssets.instance.findModeBgm);
        this.prepareResources();
        this.createMainStage();
        this.createUiStage();
        this.createSpineStage();
        this.setupInputProcessor();
        this.startGame();
    }

    /**
     * Wraps the multiplexer so that a key-up whose keycode equals GameConstants.fontSize closes
     * the top popup, or leaves the screen when none is open; the key is then still passed on to
     * the stages.
     */
    public void setupInputProcessor() {
        this.inputMux = new InputMultiplexer() {
            @Override
            public boolean keyUp(int keycode) {
                if (keycode == GameConstants.fontSize) {
                    ClassroomScreen.this.closeTopPopup();
                }

                return super.keyUp(keycode);
            }
        };
        this.setupInput();
        Gdx.input.setInputProcessor(this.inputMux);
    }

    /**
     * Builds the top stage that holds the hidden black transition and the mascot actor. Its
     * midpoint callback decides which level comes next.
     */
    public void createSpineStage() {
        this.spineStage = new Stage(480.0F, 800.0F, false, GameAssets.instance.spriteBatch);
        this.spineStage.getCamera().position.set(240.0F, 400.0F, 0.0F);
        this.blackSpine = new ToggleActor(
            GameAssets.instance.gameData,
            GameAssets.instance.polygonBatch,
            GameAssets.instance.mainManager.get("ixvoNia/black/black.skel", SpineAsset.class),
            new SpineListener() {
                @Override
                public void onMiddle() {
                    // At the midpoint, level 0 goes to level 1, a correct answer advances one
                    // level and a wrong one replays the current level. Level 5 never advances,
                    // because the per-level tables end there.
                    int level = ClassroomScreen.this.currentLevel;
                    if (level == 0) {
                        ClassroomScreen.this.enterLevel(1, true);
                    } else if (level == 5) {
                        if (ClassroomScreen.this.lastAnswerCorrect) {
                            ClassroomScreen.this.enterLevel(level, true);
                        } else {
                            ClassroomScreen.this.enterLevel(level, false);
                        }
                    } else if (ClassroomScreen.this.lastAnswerCorrect) {
                        ClassroomScreen.this.enterLevel(level + 1, true);
                    } else {
                        ClassroomScreen.this.enterLevel(level, false);
                    }
                }

                @Override
                public void onEnd() {
                    ClassroomScreen.this.blackSpine.setVisible(false);
                    // Hands input back to this screen's multiplexer once the transition has
                    // finished.
                    Gdx.input.setInputProcessor(ClassroomScreen.this.inputMux);
                }
            }
        );
        this.blackSpine.setVisible(false);
        this.spineStage.addActor(this.blackSpine);
        this.mascot = new ListenerTrackActor(
            GameAssets.instance.gameData,
            GameAssets.instance.polygonBatch,
            GameAssets.instance.mainManager.get("ixvoNia/mubu/mubu.json", SpineAsset.class),
            new IntListener() {
                @Override
                public void onSelect(int target) {
                    // Opens whichever screen the mascot reports as selected.
                    ClassroomScreen.this.openScreen(target);
                }
            }
        );
        this.game.registerScreen(this);
        this.spineStage.addActor(this.mascot);
    }

    /**
     * The overlay uses the keep-aspect-ratio flag, unlike the other stages. The HUD panel and back
     * button are placed 48 units below ViewportScaler.maxX, at the same height.
     */
    public void createUiStage() {
        this.overlayStage = new Stage(480.0F, 800.0F, true, GameAssets.instance.spriteBatch);
        this.overlayStage.getCamera().position.set(240.0F, 400.0F, 0.0F);
        this.questionPanel = new GameHud();
        this.overlayStage.addActor(this.questionPanel);
        this.questionPanel.setY(ViewportScaler.maxX - 48.0F);
        this.backButton = new IconButton(MenuTextures.backButton);
        this.backButton.setPosition(ViewportScaler.offsetX + 7.0F, ViewportScaler.maxX - 48.0F);
        this.backButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The back button leaves the quiz for screen 11 straight away, without checking
                // for open popups.
                ClassroomScreen.this.game.getScreenManager().changeScreen(11);
                super.clicked(event, x, y);
            }
        });
        this.overlayStage.addActor(this.backButton);
    }

    /**
     * Resets the per-run answer counters before the intro, so the three-wrong-answer check starts
     * from zero on every visit.
     */
    public void startGame() {
        GameState state = GameState.instance;
        state.dailyWordIndex = 0;
        state.dailyRandomSeed = 0;
        this.questionPanel.init();
        this.enterLevel(0, false);
    }

    /**
     * Resets the actor and the flags for the intro. With enterDelays[0] at 0, level 1 with
     * shuffled choices starts on the next stage update.
     */
    public void playIntro() {
        this.currentLevel = 0;
        this.updateChoices(false);
        this.storyActor.resetState();
        this.storyActor.setFace("face4");
        this.lastAnswerCorrect = true;
        this.mainStage.addAction(Actions.sequence(Actions.delay(this.enterDelays[0]), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.enterLevel(1, true);
            }
        })));
    }

    /**
     * Question phase for level 1. For 2.5 s only the overlay takes input while clip 1_1 plays;
     * then the idle clip loops and the answer buttons take taps again.
     */
    public void startLevel1(boolean hasChoices) {
        this.currentLevel = 1;
        this.updateChoices(hasChoices);
        this.inputMux.clear();
        this.inputMux.addProcessor(this.overlayStage);
        this.storyActor.setFace("face4");
        this.storyActor.playAnimation(Boolean.TRUE, "1_1", 1);
        this.mainStage.addAction(Actions.sequence(Actions.delay(2.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face2");
                ClassroomScreen.this.storyActor.playAnimation(Boolean.TRUE, "1_2b", 999999999);
                ClassroomScreen.this.inputMux.addProcessor(ClassroomScreen.this.mainStage);
            }
        })));
    }

    /**
     * Wrong-answer clip for level 1; the sad face comes 0.6 s in. When the clip ends, the done
     * callback replays level 1 unless this was the third wrong answer.
     */
    public void showLevel1Wrong() {
        this.actionDelay = 0.6F;
        this.mainStage.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new Runnable() {
            @Override
            public void run() {
                ClassroomScreen.this.storyActor.setFace("face1");
            }
        })));
        this.storyActor.playAnimation(Boolean.TRUE, "1_3", 1);
    }
}
