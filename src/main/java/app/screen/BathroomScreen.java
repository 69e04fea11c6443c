/*
 * Runs the bathroom story game: in rounds 1 to 5 a spine character asks the player to pick the
 * correctly spelled word for an object from four shuffled options. show() builds three stages (the
 * scene, the HUD, and a top layer holding a black transition and the mascot), then starts round 0,
 * an intro that leads into round 1. An answer passed to checkAnswer schedules onRightAnswer or
 * onWrongAnswer. A right answer ends in the black transition, whose onEnd starts the next round; a
 * wrong one plays a reaction, after which the character's done listener restarts the round. Three
 * mistakes, or the end of round 5, hand over to the mascot with screen id 11.
 */
package app.screen;

import app.actors.ListenerTrackActor;
import app.actors.ToggleActor;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.PopupRegions;
import app.assets.SoundAssets;
import app.button.IconButton;
import app.button.LabelButton;
import app.game.GameConstants;
import app.game.GameState;
import app.hud.CardLayouts;
import app.hud.GameHud;
import app.layout.GameApp;
import app.layout.ViewportScaler;
import app.listeners.DoneListener;
import app.listeners.IntListener;
import app.listeners.SpineListener;
import app.services.AdManager;
import app.services.Analytics;
import app.services.SoundManager;
import app.spine.CharacterSpine;
import app.spine.WaterSpine;
import app.spine.WindowSpine;
import app.ixvonia.SkeletonData;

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

public class BathroomScreen extends BaseScreen {
   public ToggleActor blackSpine;
   public GameHud gameHud;
   public IconButton backButton;
   public CharacterSpine characterSpine;
   public WaterSpine water;
   public Image characterImage;
   public WindowSpine window;
   public Stage stage;
   public Stage uiStage;
   public Stage spineStage;
   public LabelButton[] answerButtons;
   public Group buttonGroup;
   public InputMultiplexer inputMux;
   /**
    * Pause in seconds, indexed by round, used after a closing line (when isWaiting is true) and
    * before each finishing transition; for example, round 3 waits delays[3] = 2.5 s.
    */
   public final float[] delays = new float[]{1.5F, 1.5F, 2.0F, 2.5F, 2.5F, 2.5F};
   /**
    * Shorter pause, indexed by round, that the done listener uses after a wrong-answer reaction
    * (when isWaiting is false); extraDelay is added on top.
    */
   public final float[] offsets = new float[]{0.0F, 0.0F, 0.3F, 0.0F, 0.5F, 1.0F};
   /**
    * True after the intro or a correct answer, so the next transition advances; false after a
    * wrong answer, so the current round is replayed.
    */
   public boolean isWaiting = true;
   public float extraDelay = 0.0F;
   /**
    * The correct answer for each round; index 0 is empty because round 0 is the intro and asks no
    * question.
    */
   public final String[] answerNames = new String[]{"", "Window", "Shower", "Toothbrush", "Soap", "Towel"};
   /**
    * Four spellings per round, exactly one of which equals answerNames at the same index;
    * updateAnswerButtons spreads them over the buttons.
    */
   public final String[][] answerOptions = new String[][]{{"", "", "", ""}, {"Wlndow", "Window", "Windwo", "Windew"}, {"Showar", "Shawor", "Shower", "Shawer"}, {"Toothbursh", "Teethbrush", "Toothbrush", "Toothbrash"}, {"Saop", "Seop", "Soap", "Spoa"}, {"Tawel", "Toawl", "Towal", "Towel"}};
   /**
    * 0 is the intro; 1 to 5 are the question rounds, and this value indexes every per-round array.
    */
   public int currentRound = 0;

   public BathroomScreen(GameApp game) {
      super(game);
   }

   public void startRound2(boolean showAnswers) {
      this.currentRound = 2;
      this.resetInputProcessors();
      this.updateAnswerButtons(showAnswers);
      this.characterSpine.setFace("face6");
      CharacterSpine spine = this.characterSpine;
      spine.currentIndex = 0;
      // currentIndex is set to 0, and the animation is chosen with the same index mod 2, here
      // animNames[0].
      spine.playLine(true, "2_1", spine.animNames[0 % 2]);
   }

   public void playRound2Prompt() {
      this.extraDelay = 0.0F;
      this.characterSpine.setFace("face");
      this.characterSpine.playLine(true, "2_2", 1);
      this.water.playAction("1", 1);
      this.isWaiting = false;
   }

   public void finishRound2() {
      this.extraDelay = 0.0F;
      this.characterSpine.setFace("face2");
      this.characterSpine.playLine(true, "2_3", 999999999);
      this.water.playAction("2", 999999999);
      this.isWaiting = true;
      float delay = this.delays[2];
      // After delays[2] = 2.0 s the black transition plays; its onEnd sees isWaiting true and
      // starts round 3 with the options shown.
      this.stage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
         @Override
         public void run() {
            BathroomScreen.this.blackSpine.resetWithOne();
         }
      })));
   }

   public void startRound3(boolean showAnswers) {
      this.currentRound = 3;
      this.resetInputProcessors();
      this.updateAnswerButtons(showAnswers);
      // The toothpaste image loses any pending moves and is parked, hidden, at its start point, so
      // a replay of round 3 animates it from the beginning.
      this.characterImage.clearActions();
      this.characterImage.setPosition(400.0F, 360.0F);
      this.characterImage.setVisible(false);
      this.characterSpine.setFace("face4");
      this.characterSpine.playLine(true, "3_1", 999999999);
   }

   public void playRound3Prompt() {
      this.characterSpine.playLine(true, "3_2", 4);
      this.characterImage.setVisible(true);
      // After 0.3 s the image falls from (400, 360) to (360, 180) over 0.6 s.
      this.characterImage.addAction(Actions.sequence(Actions.delay(0.3F), Actions.moveTo(360.0F, 180.0F, 0.6F, Interpolation.pow2In)));
      this.isWaiting = false;
      // Lengthens the done listener's pause: offsets[3] 0.0 + 0.5 = 0.5 s before round 3 restarts.
      this.extraDelay = 0.5F;
      this.stage.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
         @Override
         public void run() {
            BathroomScreen.this.characterSpine.setFace("face");
            BathroomScreen.this.characterSpine.animation.getChild("face").play();
            BathroomScreen.this.characterSpine.animation.getChild("tou").play();
         }
      })));
   }

   public void finishRound3() {
      this.extraDelay = 0.0F;
      this.characterSpine.setFace("face3");
      this.characterSpine.playLine(true, "3_3", 3);
      this.isWaiting = true;
      float delay = this.delays[3];
      this.stage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
         @Override
         public void run() {
            BathroomScreen.this.blackSpine.resetWithOne();
         }
      })));
   }

   public void startRound4(boolean showAnswers) {
      this.currentRound = 4;
      this.resetInputProcessors();
      this.updateAnswerButtons(showAnswers);
      this.characterSpine.setFace("face3");
      this.characterSpine.playLine(true, "4_1", 999999999);
   }

   public void playRound4Prompt() {
      this.extraDelay = 0.0F;
      this.characterSpine.playLine(true, "4_2a", 1);
      this.isWaiting = false;
   }

   public void finishRound4() {
      this.extraDelay = 0.0F;
      this.characterSpine.setFace("face2");
      this.characterSpine.playLine(true, "4_4", 3);
      this.isWaiting = true;
      float delay = this.delays[4];
      this.stage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
         @Override
         public void run() {
            BathroomScreen.this.blackSpine.resetWithOne();
         }
      })));
   }

   public void startRound5(boolean showAnswers) {
      this.currentRound = 5;
      this.resetInputProcessors();
      this.updateAnswerButtons(showAnswers);
      this.water.reset();
      this.characterSpine.setFace("face3");
      this.characterSpine.playLine(true, "5_1", 999999999);
   }

   public void playRound5Prompt() {
      this.extraDelay = 0.0F;
      this.characterSpine.playLine(true, "5_2", 1);
      this.isWaiting = false;
   }

   public void finishRound5() {
      this.extraDelay = 0.0F;
      this.characterSpine.setFace("face4");
      this.characterSpine.playLine(true, "5_4", 999999999);
      this.isWaiting = true;
      float delay = this.delays[5];
      this.stage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
         @Override
         public void run() {
            // Round 5 has no next round, so the mascot is shown with screen id 11 instead of the
            // black transition.
            BathroomScreen.this.uiRouter.getScreen().showMascot(11);
         }
      })));
   }

   /**
    * Round 0 runs the intro and round 1 its own prompt method; any value outside 0 to 5 does
    * nothing.
    */
   public void startRound(int round, boolean showAnswers) {
      if (round == 0) {
         this.startRound1();
      } else if (round == 1) {
         this.playRound1Prompt(showAnswers);
      } else if (round == 2) {
         this.startRound2(showAnswers);
      } else if (round == 3) {
         this.startRound3(showAnswers);
      } else if (round == 4) {
         this.startRound4(showAnswers);
      } else if (round == 5) {
         this.startRound5(showAnswers);
      }
   }

   /**
    * Runs 0.8 s after a wrong answer. Round 1 has its own reaction, while rounds 2 to 5 reuse
    * their prompt method. Setting isWaiting to false makes the following restart repeat the round.
    */
   public void onWrongAnswer(int round) {
      this.isWaiting = false;
      if (round == 1) {
         this.playRound1Wrong();
      } else if (round == 2) {
         this.playRound2Prompt();
      } else if (round == 3) {
         this.playRound3Prompt();
      } else if (round == 4) {
         this.playRound4Prompt();
      } else if (round == 5) {
         this.playRound5Prompt();
      }

   }

   /**
    * Runs 0.8 s after a correct answer; each finish method ends with a timed step that moves the
    * story on.
    */
   public void onRightAnswer(int round) {
      this.isWaiting = true;
      if (round == 1) {
         this.finishRound1();
      } else if (round == 2) {
         this.finishRound2();
      } else if (round == 3) {
         this.finishRound3();
      } else if (round == 4) {
         this.finishRound4();
      } else if (round == 5) {
         this.finishRound5();
      }

   }

   /**
    * Round 0 only hides the group. When showAnswers is false, the group's visibility is left as it
    * was and each of the four buttons is reset.
    */
   public void updateAnswerButtons(boolean showAnswers) {
      int value = this.currentRound;
      if (value == 0) {
         this.buttonGroup.setVisible(false);
      } else if (showAnswers) {
         this.buttonGroup.setVisible(true);
         // Pick one of the preset layouts to place the four options
         value = MathUtils.random(11);

         for(int index = 0; index < 4; ++index) {
            // Option i goes on the button numbered layouts[value][i]. In round 2, option 2 is
            // "Shower", so it lands on button layouts[value][2]. MathUtils.random(11) yields 0 to
            // 11 inclusive, so the table must have twelve rows.
            this.answerButtons[CardLayouts.layouts[value][index]].setText(this.answerOptions[this.currentRound][index]);
         }
      } else {
         for(value = 0; value < 4; ++value) {
            this.answerButtons[value].reset();
         }
      }

   }

   public void createCharacter() {
      this.characterImage = new Image(PopupRegions.toothpaste);
      this.stage.addActor(this.characterImage);
      this.characterImage.setScale(0.3F, 0.3F);
      this.characterImage.setPosition(400.0F, 360.0F);
      this.characterImage.setVisible(false);
   }

   public void createSpines() {
      // When a character line ends, the round restarts after a pause of delays[round] if isWaiting
      // is true, or offsets[round] if not, plus extraDelay. After playRound3Prompt, for example,
      // the pause is 0.0 + 0.5 = 0.5 s. startRound(3, false) then resets the buttons rather than
      // reshuffling them.
      this.characterSpine = new CharacterSpine(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("storyData/bathroom/juese.json", SkeletonData.class), new DoneListener() {
         @Override
         public void done() {
            float delay;
            if (BathroomScreen.this.isWaiting) {
               delay = BathroomScreen.this.delays[BathroomScreen.this.currentRound];
            } else {
               delay = BathroomScreen.this.offsets[BathroomScreen.this.currentRound];
            }

            delay += BathroomScreen.this.extraDelay;
            // The third wrong answer ends the story
            if (GameState.instance.dailyRandomSeed == 3) {
               BathroomScreen.this.uiRouter.getScreen().showMascot(11);
            } else {
               BathroomScreen.this.stage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
                  @Override
                  public void run() {
                     BathroomScreen.this.startRound(BathroomScreen.this.currentRound, false);
                  }
               })));
            }
         }
      });
      // The character has its own group, so the 0.85 scale shrinks only the character and not the
      // rest of the stage.
      Group group = new Group();
      this.stage.addActor(group);
      this.characterSpine.setPosition(76.0F, 60.0F);
      group.addActor(this.characterSpine);
      group.setScale(0.85F, 0.85F);
      this.water = new WaterSpine(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("storyData/bathroom/water.json", SkeletonData.class));
      this.stage.addActor(this.water);
      this.window = new WindowSpine(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("storyData/bathroom/window.json", SkeletonData.class));
      this.stage.addActor(this.window);
   }

   @Override
   public boolean checkAnswer(String answer) {
      // Removing the scene stage from the multiplexer blocks further answer taps until
      // resetInputProcessors adds it back when a round restarts.
      this.inputMux.removeProcessor(this.stage);
      GameState state;
      // The answer must match answerNames for the current round exactly, including case.
      if (answer.equals(this.answerNames[this.currentRound])) {
         SoundManager.player.play(SoundAssets.instance.linkRight);
         // dailyWordIndex counts correct answers and dailyRandomSeed counts mistakes; startGame
         // sets both to zero.
         ++GameState.instance.dailyWordIndex;
         this.stage.addAction(Actions.sequence(Actions.delay(0.8F), Actions.run(new Runnable() {
            @Override
            public void run() {
               BathroomScreen.this.onRightAnswer(BathroomScreen.this.currentRound);
            }
         })));
         return true;
      } else {
         this.gameHud.onMistake();
         SoundManager.player.play(SoundAssets.instance.linkWrong);
         state = GameState.instance;
         ++state.dailyRandomSeed;
         this.stage.addAction(Actions.sequence(Actions.delay(0.8F), Actions.run(new Runnable() {
            @Override
            public void run() {
               BathroomScreen.this.onWrongAnswer(BathroomScreen.this.currentRound);
            }
         })));
         return false;
      }
   }

   @Override
   public void dispose() {
      super.dispose();
      // Each stage is set to null after disposal; render checks stage for null, so a disposed
      // screen stops acting and drawing.
      if (this.stage != null) {
         this.stage.dispose();
         this.stage = null;
      }

      if (this.uiStage != null) {
         this.uiStage.dispose();
         this.uiStage = null;
      }

      if (this.spineStage != null) {
         this.spineStage.dispose();
         this.spineStage = null;
      }

      // Bathroom assets are unloaded only when isFlagB is false.
      boolean flagB = GameState.instance.isFlagB;
      if (!flagB) {
         GameAssets.instance.unloadBathroom();
      }

   }

   @Override
   public void closeTopPopup() {
      // With no popup open, closing the top popup leaves the story through the mascot instead.
      if (this.popupStack.size == 0) {
         this.uiRouter.getScreen().showMascot(11);
      } else {
         super.closeTopPopup();
      }
   }

   public void createAnswerButtons() {
      this.answerButtons = new LabelButton[4];
      this.buttonGroup = new Group();

      for(int index = 0; index < 4; ++index) {
         this.answerButtons[index] = new LabelButton(this, "");
         this.buttonGroup.addActor(this.answerButtons[index]);
      }

      this.stage.addActor(this.buttonGroup);
      this.answerButtons[0].setPosition(33.0F, 128.0F);
      this.answerButtons[1].setPosition(232.0F, 128.0F);
      LabelButton[] buttons = this.answerButtons;
      // The second row sits 15 + 43.55 below the first, at y = 128 - 58.55 = 69.45, in the same x
      // columns 33 and 232.
      buttons[2].setPosition(33.0F, buttons[0].getY() - 15.0F - 43.55F);
      buttons = this.answerButtons;
      buttons[3].setPosition(232.0F, buttons[1].getY() - 15.0F - 43.55F);
   }

   /**
    * The scene stage is added first and the HUD stage second, so each event is offered to the
    * scene before the HUD.
    */
   public void resetInputProcessors() {
      this.inputMux.clear();
      this.inputMux.addProcessor(this.stage);
      this.inputMux.addProcessor(this.uiStage);
   }

   public void addBackground() {
      Image background = new Image(PopupRegions.background);
      background.setPosition(0.0F, 0.0F);
      this.stage.addActor(background);
   }

   public void createStages() {
      this.stage = new Stage(480.0F, 800.0F, false, GameAssets.instance.spriteBatch) {
         // Only the first pointer reaches the stage
         @Override
         public boolean touchDown(int screenX, int screenY, int pointer, int button) {
            return pointer != 0 ? false : super.touchDown(screenX, screenY, pointer, button);
         }
      };
      // Centring the camera at (240, 400) maps world coordinates onto the 480 by 800 virtual area,
      // with the origin at the bottom left.
      this.stage.getCamera().position.set(240.0F, 400.0F, 0.0F);
      this.addBackground();
      // Adding in this order sets the drawing order: background, spines, answer buttons, then the
      // toothpaste image on top.
      this.createSpines();
      this.createAnswerButtons();
      this.createCharacter();
   }

   @Override
   public void render(float delta) {
      // Acting is skipped once dispose has cleared the stages; uiStage and spineStage must exist
      // whenever stage does.
      Stage current = this.stage;
      if (current != null) {
         current.act();
         this.uiStage.act();
         this.spineStage.act();
      }

      if (this.stage != null) {
         super.render(delta);
         // The spine stage draws last, so the black transition and the mascot cover both the scene
         // and the HUD.
         this.stage.draw();
         this.uiStage.draw();
         this.spineStage.draw();
      }
   }

   public void setupInput() {
      this.inputMux = new InputMultiplexer() {
         @Override
         public boolean keyUp(int keycode) {
            // A released key equal to GameConstants.fontSize closes the top popup, or leaves
            // through the mascot when none is open; the event is still passed on to the
            // processors.
            if (keycode == GameConstants.fontSize) {
               BathroomScreen.this.closeTopPopup();
            }

            return super.keyUp(keycode);
         }
      };
      this.resetInputProcessors();
      Gdx.input.setInputProcessor(this.inputMux);
   }

   @Override
   public void show() {
      super.show();
      GameState.instance.currentLevel = 0;
      Analytics.tracker.logEvent("storyGame", "jinru", "BathroomScreen");
      AdManager.instance.prepareAds();
      PopupRegions.load(GameAssets.instance.mainManager.get("storyData/bathroom/bathroom.atlas", TextureAtlas.class));
      SoundManager.player.playMusic(SoundAssets.instance.findModeBgm);
      // The order matters: resetInputProcessors in setupInput needs both stage and uiStage, and
      // startGame needs the HUD and the spines already built.
      this.createStages();
      this.createHud();
      this.createSpineLayer();
      this.setupInput();
      this.startGame();
   }

   public void createSpineLayer() {
      this.spineStage = new Stage(480.0F, 800.0F, false, GameAssets.instance.spriteBatch);
      this.spineStage.getCamera().position.set(240.0F, 400.0F, 0.0F);
      // When the black transition ends: from round 0 it starts round 1. In rounds 1 to 4, when
      // isWaiting is true, it moves to the next round with freshly shuffled options. Otherwise,
      // and always in round 5, the current round restarts, showing options only when isWaiting is
      // true.
      this.blackSpine = new ToggleActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/black/black.skel", SkeletonData.class), new SpineListener() {
         @Override
         public void onEnd() {
            int round = BathroomScreen.this.currentRound;
            if (round == 0) {
               BathroomScreen.this.startRound(1, true);
            } else {
               boolean waiting = BathroomScreen.this.isWaiting;
               if (round != 5) {
                  if (waiting) {
                     round = 1 + BathroomScreen.this.currentRound;
                     BathroomScreen.this.startRound(round, true);
                  } else {
                     BathroomScreen screen = BathroomScreen.this;
                     round = screen.currentRound;
                     screen.startRound(round, false);
                  }
               } else if (waiting) {
                  BathroomScreen screen = BathroomScreen.this;
                  round = screen.currentRound;
                  screen.startRound(round, true);
               } else {
                  BathroomScreen screen = BathroomScreen.this;
                  round = screen.currentRound;
                  screen.startRound(round, false);
               }
            }
         }

         // Hides the transition and sets the multiplexer as the input processor again.
         @Override
         public void onReset() {
            BathroomScreen.this.blackSpine.setVisible(false);
            Gdx.input.setInputProcessor(BathroomScreen.this.inputMux);
         }
      });
      this.blackSpine.setVisible(false);
      this.spineStage.addActor(this.blackSpine);
      this.mascot = new ListenerTrackActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class), new IntListener() {
         @Override
         public void onIntEvent(int screenId) {
            // The mascot reports a screen id, which openScreen turns into the next screen.
            BathroomScreen.this.openScreen(screenId);
         }
      });
      this.uiRouter.bindScreen(this);
      this.spineStage.addActor(this.mascot);
   }

   public void createHud() {
      this.uiStage = new Stage(480.0F, 800.0F, true, GameAssets.instance.spriteBatch);
      this.uiStage.getCamera().position.set(240.0F, 400.0F, 0.0F);
      this.gameHud = new GameHud();
      this.uiStage.addActor(this.gameHud);
      // The HUD and the back button share a row 48 units below ViewportScaler.maxX.
      this.gameHud.setY(ViewportScaler.maxX - 48.0F);
      this.backButton = new IconButton(MenuTextures.backButton);
      this.backButton.setPosition(ViewportScaler.offsetX + 7.0F, ViewportScaler.maxX - 48.0F);
      this.backButton.addListener(new ClickListener() {
         @Override
         public void clicked(InputEvent event, float x, float y) {
            // The back button leaves through the mascot with screen id 11.
            BathroomScreen.this.uiRouter.getScreen().showMascot(11);
            super.clicked(event, x, y);
         }
      });
      this.uiStage.addActor(this.backButton);
   }

   public void startGame() {
      GameState state = GameState.instance;
      // Resetting both counters makes the three-mistake check in the done listener count from this
      // run only.
      state.dailyWordIndex = 0;
      state.dailyRandomSeed = 0;
      this.gameHud.init();
      this.startRound(0, false);
   }

   public void startRound1() {
      this.currentRound = 0;
      this.updateAnswerButtons(false);
      this.characterSpine.reset();
      this.window.reset();
      this.water.reset();
      this.characterSpine.setFace("face3");
      this.characterSpine.playLine(true, "1_1", 999999999);
      this.isWaiting = true;
      this.resetInputProcessors();
      // After delays[0] = 1.5 s, round 1 begins with the options shown.
      this.stage.addAction(Actions.sequence(Actions.delay(this.delays[0]), Actions.run(new Runnable() {
         @Override
         public void run() {
            BathroomScreen.this.startRound(1, true);
         }
      })));
   }

   public void playRound1Prompt(boolean showAnswers) {
      this.currentRound = 1;
      this.updateAnswerButtons(showAnswers);
      // At first only the HUD takes input; the scene stage is added after 1 s, so no answer can be
      // tapped before the prompt line starts.
      this.inputMux.clear();
      this.inputMux.addProcessor(this.uiStage);
      this.window.playAction("1", 999999999);
      this.stage.addAction(Actions.sequence(Actions.delay(1.0F), Actions.run(new Runnable() {
         @Override
         public void run() {
            BathroomScreen.this.characterSpine.setFace("face4");
            BathroomScreen.this.inputMux.addProcessor(BathroomScreen.this.stage);
            BathroomScreen.this.characterSpine.playLine(true, "1_2", 999999999);
         }
      })));
   }

   public void playRound1Wrong() {
      this.extraDelay = 0.0F;
      this.characterSpine.setFace("face7");
      this.characterSpine.playLine(true, "1_3", 1);
      // Setting isWaiting to false makes the done listener wait offsets[1] = 0.0 s before
      // replaying round 1.
      this.isWaiting = false;
   }

   public void finishRound1() {
      this.extraDelay = 0.0F;
      this.characterSpine.setFace("face3");
      this.characterSpine.playLine(true, "1_1", 999999999);
      this.window.reset();
      this.window.playAction("2", 1);
      this.isWaiting = true;
      // Round 1's closing line reuses "1_1"; after delays[1] = 1.5 s the transition starts round
      // 2.
      float delay = this.delays[1];
      this.stage.addAction(Actions.sequence(Actions.delay(delay), Actions.run(new Runnable() {
         @Override
         public void run() {
            BathroomScreen.this.blackSpine.resetWithOne();
         }
      })));
   }
}
