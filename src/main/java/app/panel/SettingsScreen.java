/*
 * Builds the settings panel: three sliding switches for sound, music and notifications, a login
 * area, and buttons for how-to-play, developers and close. Each switch reads and flips
 * SoundSettings.soundFlags and saves the new value to GamePreferences. Three account buttons share
 * one area, and updateButtons shows one of them based on GameState's login and network flags. Call
 * updateButtons again whenever those flags change, because the panel does not watch them itself.
 */
package app.panel;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.assets.HowToPlayRegions;
import app.assets.MenuTextures;
import app.button.ActorGroupButton;
import app.button.IconButton;
import app.core.GameContext;
import app.game.GameState;
import app.game.SoundSettings;
import app.game.GamePreferences;
import app.input.WordClickListener;
import app.manager.AdManager;
import app.manager.SoundManager;

public class SettingsScreen extends BasePanel {
    /**
     * Per-switch actors, indexed 0 sound, 1 music, 2 notifications, matching
     * SoundSettings.soundFlags.
     */
    public Image[] onIcons = new Image[3];
    public Image[] offIcons = new Image[3];
    public Image[] toggleKnobs = new Image[3];
    /**
     * Five frame images; decorations[3] sits near the account buttons and is shown only alongside
     * the log-out button.
     */
    public Image[] decorations;

    /**
     * startButton and resumeButton share one position, and updateButtons keeps at most one of them
     * visible.
     */
    public ActorGroupButton startButton;
    public ActorGroupButton resumeButton;
    public ActorGroupButton adButton;

    public SettingsScreen(GameContext context) {
        super(context);
        Actor background = new Image(MenuTextures.banners[3]);
        background.setPosition(240 - background.getWidth() / 2, 68);
        rootGroup.addActor(background);
        Actor settingsTitle = new Image(MenuTextures.settingsTitle);
        settingsTitle.setPosition(240 - settingsTitle.getWidth() / 2, background.getTop() - 52);
        rootGroup.addActor(settingsTitle);
        // Decorations 3 and 4 are stored out of vertical order: index 3 sits at y 232, below index
        // 4 at y 322.
        float[] decoX = new float[]{46, 45, 47, 45, 48};
        float[] decoY = new float[]{690 - 75, 690 - 174, 690 - 273, 690 - 458, 690 - 368};
        decorations = new Image[5];
        for (int i = 0; i < 5; i++) {
            decorations[i] = new Image(HowToPlayRegions.settingsFrames[i]);
            decorations[i].setPosition(decoX[i], decoY[i]);
            rootGroup.addActor(decorations[i]);
        }

        // Each switch is a group at x 328, so its frame, icons and knob use local coordinates and
        // move as one.
        Group[] toggles = new Group[3];
        float[] toggleY = new float[]{690 - 88, 690 - 186, 690 - 280};
        for (int i = 0; i < 3; i++) {
            toggles[i] = new Group();
            toggles[i].setPosition(328, toggleY[i]);
            Actor frame = new Image(MenuTextures.settingsFrame);
            frame.setPosition(0, 0);
            toggles[i].addActor(frame);
            onIcons[i] = new Image(MenuTextures.settingsOn);
            offIcons[i] = new Image(MenuTextures.settingsOff);
            toggleKnobs[i] = new Image(MenuTextures.settingsButton);
            onIcons[i].setVisible(SoundSettings.instance.soundFlags[i]);
            offIcons[i].setVisible(!SoundSettings.instance.soundFlags[i]);
            // The knob starts at local x 55 when the flag is on and 5 when off; this 50-unit gap
            // matches the moveBy distance in bindToggle.
            toggleKnobs[i].setPosition(SoundSettings.instance.soundFlags[i] ? 50f + 5f : 50f - 45f, 12.5f);
            toggles[i].addActor(onIcons[i]);
            toggles[i].addActor(offIcons[i]);
            toggles[i].addActor(toggleKnobs[i]);
            rootGroup.addActor(toggles[i]);
            bindToggle(i, toggles[i]);
        }
        Actor closeButton = new IconButton(MenuTextures.cross);
        closeButton.setPosition(421, 700);
        rootGroup.addActor(closeButton);
        closeButton.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getSettingsController().closeSettings();
            }
        });

        startButton = new ActorGroupButton(HowToPlayRegions.loginButton);
        resumeButton = new ActorGroupButton(HowToPlayRegions.continueButton);
        adButton = new ActorGroupButton(MenuTextures.logOut);
        startButton.setPosition(36, 690 - 473);
        rootGroup.addActor(startButton);
        resumeButton.setPosition(36, 690 - 473);
        rootGroup.addActor(resumeButton);
        adButton.setPosition(329, 690 - 473);
        rootGroup.addActor(adButton);
        // updateButtons runs below and sets the final visibility of all three buttons, so this
        // early choice does not decide what ends up shown.
        if (GameState.instance.isFacebookLogined) {
            startButton.setVisible(false);
        } else {
            adButton.setVisible(false);
        }
        startButton.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Login and continue both reset hintCount to 0 before AdManager.login starts the
                // login.
                GameState.instance.hintCount = 0;
                AdManager.instance.login();
            }
        });
        resumeButton.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                GameState.instance.hintCount = 0;
                AdManager.instance.login();
            }
        });
        // Log out is handled by the account controller, which is expected to refresh the buttons
        // through updateButtons.
        adButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getAccountController().logOut();
            }
        });
        updateButtons();

        Group logOutGroup = new ActorGroupButton(MenuTextures.settingsHowToPlay);
        // The how-to-play and developers buttons sit at y 114 and 113, below the account row at
        // 217.
        logOutGroup.setPosition(36, 579 - 465);
        logOutGroup.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getHowToPlayController().openHowToPlay();
            }
        });
        rootGroup.addActor(logOutGroup);
        logOutGroup = new ActorGroupButton(MenuTextures.settingsDevelopers);
        logOutGroup.setPosition(245, 579 - 466);
        logOutGroup.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.getDevelopersController().openDevelopers();
            }
        });
        rootGroup.addActor(logOutGroup);
    }

    /**
     * The listener keeps index, so one click handler serves each of the three switches.
     */
    public final void bindToggle(final int index, Group toggle) {
        toggle.addListener(new WordClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The knob's direction is read before the flag flips: on moves left by 50 and off
                // moves right by 50, over 0.25 seconds with ease-out. Reversing these two lines
                // would send the knob the wrong way.
                toggleKnobs[index].addAction(Actions.moveBy(SoundSettings.instance.soundFlags[index] ? -50f : 50f, 0, 0.25f, Interpolation.pow2Out));
                SoundSettings.instance.soundFlags[index] = !SoundSettings.instance.soundFlags[index];
                onIcons[index].setVisible(SoundSettings.instance.soundFlags[index]);
                offIcons[index].setVisible(!SoundSettings.instance.soundFlags[index]);

                if (index == 1) {
                    // Only the music switch calls updateMusic, and it runs after the flip so it
                    // sees the new state.
                    SoundManager.instance.updateMusic();
                }
                // The preference key is chosen by index; any index other than 0 or 1 saves to
                // "isNotificationsOn".
                if (index == 0) {
                    GamePreferences.instance.preferences.putBoolean("isSoundOn", SoundSettings.instance.soundFlags[0]);
                } else if (index == 1) {
                    GamePreferences.instance.preferences.putBoolean("isMusicOn", SoundSettings.instance.soundFlags[1]);
                } else {
                    GamePreferences.instance.preferences.putBoolean("isNotificationsOn", SoundSettings.instance.soundFlags[2]);
                }
                // The flush writes the change to storage at once, so the toggle survives a restart
                // even if nothing else saves.
                GamePreferences.instance.preferences.flush();
            }
        });
    }

    /**
     * There are three states. When logged in and online, only log-out and decorations[3] show.
     * When logged in before but now offline or logged out, only continue shows. When never logged
     * in, only login shows.
     */
    public void updateButtons() {
        if (GameState.instance.isFacebookLogined && GameState.instance.isNetworkAvailable) {
            startButton.setVisible(false);
            resumeButton.setVisible(false);
            adButton.setVisible(true);
            decorations[3].setVisible(true);
        } else {
            if (GameState.instance.haveFacebookLogined) {
                startButton.setVisible(false);
                resumeButton.setVisible(true);
                adButton.setVisible(false);
                decorations[3].setVisible(false);
            } else {
                startButton.setVisible(true);
                resumeButton.setVisible(false);
                adButton.setVisible(false);
                decorations[3].setVisible(false);
            }
        }
    }
}
