/*
 * Shows an exit-confirmation dialog on a nine-patch board centred in a 480×800 layout. Yes quits
 * through Gdx.app.exit(), and No asks the UiCenter to hide the panel. A third button launches a
 * story scene: its click compares levelSolved with the Constants.storyLevel thresholds and the
 * saved "storyLevel" preference, then maps the chosen index to a curtain transition through
 * goStoryScreen. show() first runs setData() to decide which of the three badge images on that
 * button is visible.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.MainAssets;
import com.belririx.button.Button1;
import com.belririx.button.Button4;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class ExitPanel extends Panel {

	Image[] tiao;

	public ExitPanel(UiCenter uiCenter) {
		super(uiCenter);

		// The nine-patch arguments are left 0, right 0, top 70 and bottom 30, so only the middle
		// band stretches. With a middle height of 278 the board is 378 px tall, and centring it
		// puts the group's y at 400 − 189 = 211.
		NinePatch ninePatch = new NinePatch(GongyongAssets.banziRegions[0], 0, 0, 70, 30);
		ninePatch.setMiddleHeight(278);
		Image banziImage = new Image(ninePatch);
		banziImage.setPosition(0, 0);
		rootGroup.addActor(banziImage);
		// Sizing the group to the board means every child below is positioned in board-local
		// coordinates.
		rootGroup.setSize(banziImage.getWidth(), banziImage.getHeight());
		rootGroup.setPosition(240 - banziImage.getWidth() / 2.0f, 400 - ninePatch.getTotalHeight() / 2.0f);

		Image exitLogoImage = new Image(MainAssets.exitgameRegion);
		exitLogoImage.setPosition(rootGroup.getWidth() / 2.0f - exitLogoImage.getWidth() / 2.0f, banziImage.getTop() - 52);
		rootGroup.addActor(exitLogoImage);
		
		Image exitTextImage = new Image(MainAssets.exitgameTextRegion);
		exitTextImage.setPosition(rootGroup.getWidth() / 2.0f - exitTextImage.getWidth() / 2.0f, 271);
		rootGroup.addActor(exitTextImage);

		Button1 yesButton = new Button1(GongyongAssets.exitYesRegion);
		yesButton.setPosition(23, 33);
		rootGroup.addActor(yesButton);
		yesButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				Gdx.app.exit();
			}
		});

		Button1 noButton = new Button1(GongyongAssets.exitNoRegion);
		noButton.setPosition(231, 33);
		rootGroup.addActor(noButton);
		noButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getExitPanelInterface().hideExitPanel();
			}
		});

		Button4 changeButton = new Button4();
		rootGroup.addActor(changeButton);
		Image scImage = new Image(MainAssets.type[1]);
		changeButton.addActor(scImage);
		changeButton.setSize(scImage.getWidth(), scImage.getHeight());
		// The origin is set to the middle of the button image so any scaling of the button happens
		// about its centre.
		changeButton.setOrigin(scImage.getWidth() / 2.0f, scImage.getHeight() / 2.0f);
		changeButton.setPosition(21, 127);
		changeButton.setSize(scImage.getWidth(), scImage.getHeight());

		tiao = new Image[3];
		tiao[0] = new Image(MainAssets.story9);
		tiao[1] = new Image(MainAssets.story25);
		tiao[2] = new Image(MainAssets.story45);
		for (int i = 0; i < 3; i++) {
			// Each badge is right-aligned so its right edge sits at x = 396.5 inside the button,
			// whatever its width.
			tiao[i].setPosition(396.5f - tiao[i].getWidth(), 12);
			changeButton.addActor(tiao[i]);
		}

		changeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Below storyLevel[0] the click does nothing. Levels below storyLevel[1] give
				// index 0, and levels below storyLevel[2] give index 1. Below storyLevel[3], index
				// 2 is used until the saved "storyLevel" reaches 2, and after that a random 0–2 is
				// used. From storyLevel[3] on it is always random. MathUtils.random(2) is
				// inclusive, so it yields 0, 1 or 2.
				if (GameData.instance.levelSolved < Constants.storyLevel[0]) {
					return;
				} else if (GameData.instance.levelSolved >= Constants.storyLevel[0] && GameData.instance.levelSolved < Constants.storyLevel[1]) {
					goStoryScreen(0);
				} else if (GameData.instance.levelSolved < Constants.storyLevel[2]) {
					goStoryScreen(1);
				} else if (GameData.instance.levelSolved < Constants.storyLevel[3]) {
					if (Prefs.instance.preferences.getInteger("storyLevel", -1) < 2) {
						goStoryScreen(2);
					} else {
						int value = MathUtils.random(2);
						goStoryScreen(value);
					}

				} else {
					int value = MathUtils.random(2);
					goStoryScreen(value);
				}
				super.clicked(event, x, y);
			}
		});
	}

	@Override
	public void show() {
		// Badges are updated before Panel.show() so the dialog never appears with stale badge
		// visibility.
		setData();
		super.show();
	}

	/**
	 * Shows at most one badge. Below storyLevel[0] it shows tiao[0], and at or above storyLevel[2]
	 * it shows none. In between, a badge appears only when the saved story index equals
	 * (levelSolved − 4) / 20.
	 */
	void setData() {
		int i = Prefs.instance.preferences.getInteger("storyLevel", -1);
		if (GameData.instance.levelSolved < Constants.storyLevel[0]) {
			tiao[0].setVisible(true);
			tiao[1].setVisible(false);
			tiao[2].setVisible(false);
		} else if (GameData.instance.levelSolved >= Constants.storyLevel[2]) {
			tiao[0].setVisible(false);
			tiao[1].setVisible(false);
			tiao[2].setVisible(false);
		} else {
			if (i == (GameData.instance.levelSolved - 4) / 20) {
				tiao[0].setVisible(false);
				tiao[1].setVisible(false);
				tiao[2].setVisible(false);
				// The badge is chosen from the saved index. For example, i = 0 gives level 25 and
				// shows tiao[1], and i = 1 gives level 45 and shows tiao[2]. Any other i leaves
				// every badge hidden.
				int level = (i + 1) * 20 + 5;
				if (level == 25) {
					tiao[1].setVisible(true);
				} else if (level == 45) {
					tiao[2].setVisible(true);
				}
			} else {
				tiao[0].setVisible(false);
				tiao[1].setVisible(false);
				tiao[2].setVisible(false);
			}
		}
	}

	/**
	 * Maps story index 0, 1 or 2 to curtain transition 8, 9 or 10. Any other index does nothing.
	 */
	void goStoryScreen(int level) {
		if (level == 0) {

			uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(8);
		} else if (level == 1) {

			uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(9);
		} else if (level == 2) {

			uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(10);
		}
	}

}
