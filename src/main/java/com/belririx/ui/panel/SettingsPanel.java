/*
 * Settings dialog. It has five icons, three toggle switches tied to Settings.isSettings[0..2] and
 * saved to Prefs, three Facebook buttons whose visibility comes from GameData login flags, and
 * how-to-play and developer buttons. The constructor reads isSettings once to place each switch.
 * After that, every click flips the flag, moves the knob, swaps the on and off images and writes
 * the new value to preferences. Calling updateFacebookState again redraws the Facebook buttons
 * from the current GameData flags.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belririx.assets.BaseAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.data.Settings;
import com.belririx.managers.AudioManager;
import com.belririx.managers.PlatformManager;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class SettingsPanel extends Panel {
	/**
	 * Five icons from settingsTuRegions. Index 3 is shown only when the player is logged in with a
	 * valid token (see updateFacebookState).
	 */
	Image[] tuImages;
	/**
	 * This array and the two below have one entry per switch, at the same index as
	 * Settings.isSettings.
	 */
	Image[] settingsOnImages;
	Image[] settingsOffImages;
	Image[] settingsAnniuImages;
	Label facebookLabel;
	MyGroup facebookLabelGroup;
	Image faceCoinImage;
	Button1 facebookLoginImage;
	Button1 facebookContinueImage;
	Button1 facebookLogoutImage;

	public SettingsPanel(UiCenter uiCenter) {
		super(uiCenter);
		settingsOnImages = new Image[3];
		settingsOffImages = new Image[3];
		settingsAnniuImages = new Image[3];
		Image banziImage = new Image(GongyongAssets.banziRegions[3]);
		banziImage.setPosition(480 / 2f - banziImage.getWidth() / 2, 68);
		rootGroup.addActor(banziImage);
		Image settingsLogoImage = new Image(GongyongAssets.setSettingsRegion);
		settingsLogoImage.setPosition(480 / 2f - settingsLogoImage.getWidth() / 2, banziImage.getTop() - 52);
		rootGroup.addActor(settingsLogoImage);

		// Parallel coordinate arrays, where entry i places settingsTuRegions[i]. Both arrays need
		// at least five entries to fill tuImages.
		float tuX[] = { 46, 45, 47, 45,48 };
		float tuY[] = { 615, 516, 417, 232,322 };
		tuImages = new Image[5];
		for (int i = 0; i < tuImages.length; i++) {
			tuImages[i] = new Image(BaseAssets.settingsTuRegions[i]);
			
			tuImages[i].setPosition(tuX[i], tuY[i]);
			rootGroup.addActor(tuImages[i]);
		}

		Group settingsGroup[] = new Group[3];
		// Switch rows, from top to bottom for settings 0, 1 and 2. Each row sits a little below
		// the first three icons (615, 516 and 417).
		float groupY[] = new float[] { 602, 504, 410 };
		for (int i = 0; i < settingsGroup.length; i++) {
			settingsGroup[i] = new Group();
			settingsGroup[i].setPosition(328, groupY[i]);
			Image kuangImage = new Image(GongyongAssets.setKuangRegion);
			kuangImage.setPosition(0, 0);
			settingsGroup[i].addActor(kuangImage);
			settingsOnImages[i] = new Image(GongyongAssets.setOnRegion);
			settingsOffImages[i] = new Image(GongyongAssets.setOffRegion);
			settingsAnniuImages[i] = new Image(GongyongAssets.setAnniuRegion);
			settingsOnImages[i].setVisible(Settings.instance.isSettings[i]);
			settingsOffImages[i].setVisible(!Settings.instance.isSettings[i]);
			// The knob sits at x 55 when the setting is on and at x 5 when it is off. The 50-unit
			// gap equals the moveBy distance in the click listener, so the animation lands exactly
			// on the other end.
			settingsAnniuImages[i].setPosition(
					Settings.instance.isSettings[i] ? 55f : 5f, 12.5f);
			settingsGroup[i].addActor(settingsOnImages[i]);
			settingsGroup[i].addActor(settingsOffImages[i]);
			settingsGroup[i].addActor(settingsAnniuImages[i]);
			rootGroup.addActor(settingsGroup[i]);
			// A separate method lets each listener capture its own final index i.
			addSettingsListener(i, settingsGroup[i]);
		}
		Button0 closeButton = new Button0(GongyongAssets.chaRegion);
		closeButton.setPosition(421, 700);
		rootGroup.addActor(closeButton);
		closeButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getSettingsPanelInterface().hideSettingsPanel();
			}
		});
		
		facebookLoginImage = new Button1(BaseAssets.loginBtnRegion);
		facebookContinueImage = new Button1(BaseAssets.continueBtnRegion);
		facebookLogoutImage = new Button1(GongyongAssets.logOutRegion);
		
		facebookLoginImage.setPosition(36, 217);
		rootGroup.addActor(facebookLoginImage);
		facebookContinueImage.setPosition(36, 217);
		rootGroup.addActor(facebookContinueImage);
		facebookLogoutImage.setPosition(329, 217);
		rootGroup.addActor(facebookLogoutImage);
		// These are starting values only. updateFacebookState, called below, sets the final
		// visibility of all three Facebook buttons.
		facebookLoginImage.setVisible(!GameData.instance.isFacebookLogined);
		facebookLogoutImage.setVisible(GameData.instance.isFacebookLogined);
		facebookLoginImage.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Login and continue do the same thing: reset facebookState to 0, then start the
				// platform Facebook link.
				GameData.instance.facebookState = 0;
				PlatformManager.instance.facebookLink();
			}

		});
		facebookContinueImage.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				GameData.instance.facebookState = 0;
				PlatformManager.instance.facebookLink();
			}
		});

		facebookLogoutImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getFacebookLogoutPanelInterface()
						.showFacebookLogoutPanel();
			}
		});
		
		updateFacebookState();
		
		Button1 howtoplayBtn = new Button1(GongyongAssets.setHowtoplayRegion);
		howtoplayBtn.setPosition(36, 114);
		howtoplayBtn.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getHowtoplayPanelInterface().showHowtoplayPanel();
			}
		});
		rootGroup.addActor(howtoplayBtn);
		Button1 developsBtn = new Button1(GongyongAssets.setDevelopsRegion);
		developsBtn.setPosition(245, 113);
		developsBtn.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getDevelopPanelInterface().showDevelopPanel();
			}
		});
		rootGroup.addActor(developsBtn);

	}

	/**
	 * Three exclusive cases. If the player is logged in with a valid token, only logout and icon 3
	 * are shown. Otherwise, if the player has logged in before, only continue is shown. Otherwise
	 * only login is shown. For example, isFacebookLogined true with an invalid token and
	 * haveFacebookLogined true gives continue.
	 */
	public void updateFacebookState() {
		if (GameData.instance.isFacebookLogined
				&& GameData.instance.isFacebookTokenValid) {
			
			facebookLoginImage.setVisible(false);
			facebookContinueImage.setVisible(false);
			facebookLogoutImage.setVisible(true);
			tuImages[3].setVisible(true);
		} else if(GameData.instance.haveFacebookLogined){
			facebookLoginImage.setVisible(false);
			facebookContinueImage.setVisible(true);
			facebookLogoutImage.setVisible(false);
			tuImages[3].setVisible(false);
		}else {
			facebookLoginImage.setVisible(true);
			facebookContinueImage.setVisible(false);
			facebookLogoutImage.setVisible(false);
			tuImages[3].setVisible(false);
		}
	}

	private void addSettingsListener(final int i, Group group) {
		group.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The direction comes from the value before the flip, so the action must be added
				// before the flag changes. An on switch moves -50 to x 5, and an off switch moves
				// +50 to x 55.
				settingsAnniuImages[i].addAction(Actions.moveBy(
						Settings.instance.isSettings[i] ? -50f : 50f, 0, 0.25f,
						Interpolation.pow2Out));
				Settings.instance.isSettings[i] = !Settings.instance.isSettings[i];

				settingsOnImages[i].setVisible(Settings.instance.isSettings[i]);
				settingsOffImages[i].setVisible(!Settings.instance.isSettings[i]);
				// Only the music switch notifies AudioManager, and it does so after the flag has
				// been flipped.
				if (i == 1) {
					AudioManager.instance.onSettingsUpdate();
				}
				// 0 = sound, 1 = music, 2 = notifications
				if (i == 0) {
					Prefs.instance.preferences.putBoolean("isSoundOn",Settings.instance.isSettings[0]);
				} else if (i == 1) {
					Prefs.instance.preferences.putBoolean("isMusicOn",Settings.instance.isSettings[1]);
				} else {
					Prefs.instance.preferences.putBoolean("isNotificationsOn",Settings.instance.isSettings[2]);
				}
				// Flushing after each click writes every change to storage straight away.
				Prefs.instance.preferences.flush();
			}
		});
	}
}
