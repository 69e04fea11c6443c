/*
 * Shared base for the game's screens: it holds the popup panels and a stack of the ones currently
 * open. It keeps a dimming mask and two overlay actors layered against the topmost popup, and
 * switches to other screens by numeric id. show() must run before any popup call, because it
 * builds the router and the empty popup stack, while the constructor registers the instance in
 * ScreenRelay. Subclasses build their actors and the mascot; showMascot starts the mascot's
 * speech, and its listener (as in BathroomScreen) passes a screen id back into openScreen.
 * Facebook login and logout update GameState and persist flags through GamePreferences.
 */
package app.screen;

import app.actors.ListenerTrackActor;
import app.actors2.FadingHintGroup;
import app.actors2.RankButton;
import app.cloud.CloudSync;
import app.game.GamePreferences;
import app.game.GameState;
import app.handlers.ActionHandler;
import app.handlers.AnimationHost;
import app.handlers.BackHandler;
import app.handlers.GameContext;
import app.handlers.InputHandler;
import app.handlers.PauseHandler;
import app.handlers.PopupHost;
import app.handlers.TouchHandler;
import app.layout.GameApp;
import app.layout.ViewportScaler;
import app.panel.BasePanel;
import app.panel.LevelMapScreen;
import app.panel.LevelSelectScreen2;
import app.panel.PauseDialog;
import app.panel.ThemeSelectScreen;
import app.particle.ScaleButton;
import app.services.AdManager;
import app.services.Analytics;
import app.input.CountdownTimer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public abstract class BaseScreen implements Screen, BackHandler, PopupHost, TouchHandler, AnimationHost, PauseHandler, InputHandler, ActionHandler {
   public GameApp game;
   public LevelSelectScreen2 settingsPopup;
   /**
    * Open popups in opening order; the last entry is the topmost and decides where the mask goes.
    * It is created in show(), so it is null before then.
    */
   public Array popupStack;
   public ScaleButton topOverlay;
   public RankButton touchOverlay;
   public Image mask;
   public GameContext uiRouter;
   public LevelMapScreen pausePopup;
   public ThemeSelectScreen secondaryPopup;
   public PauseDialog exitPopup;
   public ListenerTrackActor mascot;

   public BaseScreen(GameApp game) {
      // Each new screen overwrites ScreenRelay.current, so the most recently constructed screen is
      // the one registered.
      ScreenRelay.current = this;
      this.game = game;
   }

   @Override
   public void openMainMenu() {
      // When play is time-limited or the countdown has run out, the settings popup opens instead
      // of the secondary one.
      if (GameState.instance.isTimeLimited || !CountdownTimer.hasTimeRemaining()) {
         this.openDefaultPopup();
         return;
      }

      this.openSecondaryPopup();
   }

   @Override
   public void closePausePopup() {
      this.closePopup(this.exitPopup);
   }

   @Override
   public void closeExitPopup() {
      this.closePopup(this.pausePopup);
   }

   @Override
   public void dispose() {
   }

   @Override
   public void showMascot(int targetScreen) {
      // Clearing the input processor blocks every touch and key until something sets one again, so
      // the mascot sequence cannot be interrupted by the player.
      Gdx.input.setInputProcessor(null);
      this.mascot.toFront();
      this.mascot.speak("1", targetScreen);
   }

   /**
    * With isFlagB set, ids 0, 1, 2, 4 and 6 to 11 each create their matching screen, while 3, 5
    * and any other id leave the current screen in place. Without the flag, the id is stored in
    * GameState.hintCountdown (6 is stored as 1) and a LoadingScreen is shown whatever the id.
    */
   public void openScreen(int screenId) {
      GameState state = GameState.instance;
      if (state.isFlagB) {
         if (screenId != 0) {
            if (screenId != 1) {
               if (screenId != 3) {
                  if (screenId == 4) {
                     this.game.setScreen(new LoadingScreen(this.game));
                  } else if (screenId != 2) {
                     if (screenId != 6) {
                        if (screenId == 7) {
                           this.game.setScreen(new DailyScreen(this.game));
                        } else if (screenId == 8) {
                           this.game.setScreen(new BathroomScreen(this.game));
                        } else if (screenId == 9) {
                           this.game.setScreen(new WildScreen(this.game));
                        } else if (screenId == 10) {
                           this.game.setScreen(new ClassroomScreen(this.game));
                        } else if (screenId == 11) {
                           this.game.setScreen(new StoryScreen(this.game));
                        }
                     } else {
                        this.game.setScreen(new GameScreen(this.game));
                     }
                  } else {
                     this.game.setScreen(new LevelScreen2(this.game));
                  }
               }
            } else {
               this.game.setScreen(new LevelScreen(this.game));
            }
         } else {
            this.game.setScreen(new MainMenuScreen(this.game));
         }
      } else {
         state.hintCountdown = screenId;
         if (screenId == 6) {
            state.hintCountdown = 1;
         }

         this.game.setScreen(new LoadingScreen(this.game));
      }

   }

   @Override
   public void hide() {
      // A screen's resources are released as soon as it is hidden, so subclasses put their cleanup
      // in dispose().
      AdManager.instance.pauseAds();
      this.dispose();
   }

   /**
    * The default accepts any answer; screens that ask questions override it.
    */
   public boolean checkAnswer(String answer) {
      return true;
   }

   @Override
   public void closeSettingsPopup() {
      this.closePopup(this.settingsPopup);
   }

   @Override
   public void closeSecondaryPopup() {
      this.closePopup(this.secondaryPopup);
   }

   public void onEnter() {
   }

   public void onFacebookLogin() {
      System.out.println("facebooklogin");
      // haveFacebookLogined records that a login has ever happened and is written only the first
      // time; isFacebookLogined below tracks the current state.
      if (!GameState.instance.haveFacebookLogined) {
         GameState.instance.haveFacebookLogined = true;
         GamePreferences.instance.preferences.putBoolean("haveFacebookLogined", true);
      }

      // Closes the panel held in pausePopup, if there is one, through closeExitPopup.
      if (this.pausePopup != null) {
         this.closeExitPopup();
      }

      GameState.instance.isFacebookLogined = true;
      GamePreferences.instance.preferences.putBoolean("isFacebookLogined", true);
      // One flush persists both preference writes made above.
      GamePreferences.instance.preferences.flush();
      GameState.instance.isNetworkAvailable = true;
      Analytics.tracker.logEvent("Facebook", "facebook_link", "facebook_link_success");
      CloudSync.fetchData();
   }

   public void onFacebookLogout() {
      // Logging out while not logged in changes nothing.
      if (!GameState.instance.isFacebookLogined) {
         return;
      }

      GameState.instance.isFacebookLogined = false;
      GamePreferences.instance.preferences.putBoolean("isFacebookLogined", false);
      GamePreferences.instance.preferences.flush();
      // Network availability falls back to what AdManager reports, because the login no longer
      // sets it to true.
      GameState.instance.isNetworkAvailable = AdManager.instance.isAvailable();
   }

   public void onLeave() {
   }

   public void onPopupClosed() {
   }

   public void onPopupOpened() {
   }

   public void onResume() {
   }

   /**
    * Null and inactive panels are ignored. The stack top is popped rather than the panel itself,
    * so the panel passed should be the topmost open one, which closeTopPopup guarantees.
    */
   public void closePopup(BasePanel panel) {
      if (panel == null) {
         return;
      }

      if (panel.active) {
         this.popupStack.pop();
         panel.hide();
         this.updateMask();
      }
   }

   public void closeTopPopup() {
      int size = this.popupStack.size;
      // An empty stack makes this a no-op.
      if (size == 0) {
         return;
      }

      this.closePopup((BasePanel)this.popupStack.get(size - 1));
   }

   /**
    * Keeps the layering in step with the stack. For example, a top popup at z-index 5 puts the
    * mask at 4. If that popup has inputEnabled false and topOverlay sits at 7, the overlay drops
    * to 3, below the mask. If inputEnabled is true, the overlay is brought to the very front
    * instead.
    */
   public void updateMask() {
      if (this.mask == null) {
         System.out.println("mask is null error");
      } else if (this.popupStack.size == 0) {
         this.mask.setVisible(false);
      } else {
         this.mask.setVisible(true);
         Image maskImage = this.mask;
         // The mask sits just below the topmost popup
         maskImage.setZIndex(((BasePanel)this.popupStack.peek()).getZIndex() - 1);
         if (((BasePanel)this.popupStack.peek()).inputEnabled) {
            if (this.topOverlay != null) {
               this.topOverlay.toFront();
            }
         } else if (this.topOverlay != null && this.topOverlay.getZIndex() > this.mask.getZIndex()) {
            ScaleButton overlay = this.topOverlay;
            overlay.setZIndex(this.mask.getZIndex() - 1);
         }
      }

   }

   public void openDefaultPopup() {
      this.openPopup(this.settingsPopup);
   }

   @Override
   public void openExitPopup() {
      this.openPopup(this.exitPopup);
   }

   public void openSecondaryPopup() {
      this.openPopup(this.secondaryPopup);
   }

   public void openPopup(BasePanel panel) {
      if (panel == null) {
         return;
      }

      // An already active panel is not pushed again, so the stack never holds a second entry for
      // an open popup.
      if (!panel.active) {
         this.popupStack.add(panel);
         panel.show();
         // Bringing the panel to the front before updateMask lets the mask take the z-index just
         // below it.
         panel.toFront();
         this.updateMask();
      }
   }

   @Override
   public void pause() {
      AdManager.instance.pauseAds();
   }

   @Override
   public void render(float delta) {
      Gdx.gl.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
      // Clears the frame to opaque black; subclasses call this before drawing their stages.
      Gdx.gl.glClear(16640);
   }

   @Override
   public void onTouchDown(float x, float y, int value, boolean enabled) {
      if (this.touchOverlay == null) {
         return;
      }

      // On each touch the overlay is brought to the front and receives the touch plus two
      // positions computed from ViewportScaler fields.
      this.touchOverlay.toFront();
      this.touchOverlay.touchDown(x, y, ViewportScaler.right + 317.0F - 480.0F, ViewportScaler.maxX + 748.0F - 800.0F, value);
   }

   @Override
   public void onTouchUp(float x, float y, int value, boolean enabled) {
      if (this.touchOverlay == null) {
         return;
      }

      this.touchOverlay.toFront();
      this.touchOverlay.touchUp(x, y, ViewportScaler.right + 317.0F - 480.0F, ViewportScaler.maxX + 748.0F - 800.0F, value, enabled);
   }

   @Override
   public void resize(int width, int height) {
      ViewportScaler.updateViewport();
   }

   @Override
   public void resume() {
   }

   @Override
   public void show() {
      // Each show builds a fresh router bound to this screen and an empty popup stack, dropping
      // any popups tracked before.
      GameContext context = new GameContext();
      this.uiRouter = context;
      context.setHost(this);
      this.uiRouter.bindScreen(this);
      this.popupStack = new Array();
   }

   public void showOverlay(FadingHintGroup overlay) {
      // A null overlay is ignored.
      if (overlay == null) {
         return;
      }

      overlay.toFront();
      overlay.showHint();
   }
}
