/*
 * Shows the daily-challenge result screen: a bonus-multiplier banner that zooms in and then fades
 * away, a reward figure in the BonusRatioGroup, and a full-screen tap area that appears after a
 * delay. show() starts all the animations and calls dailyBonus(). dailyBonus() picks a base reward
 * from the daily pass level and, one second later, hands it to the group scaled by the day-streak
 * multiplier. On the first tap, the panel persists that the daily flow was completed, clears both
 * daily-challenge flags and requests curtain transition 1. Once the flag is already set, a tap
 * requests transition 3 instead.
 */
package com.belririx.ui.panel;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.actors.BonusRatioGroup;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.GameplayAssets;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.AudioManager;
import com.belririx.managers.FlurryManager;
import com.belririx.newLabel.NewbonusNewLabel;
import com.belririx.ui.interfaces.UiCenter;
import com.belririx.utils.ButtonClickListener;

public class DailyJiesuanPanel extends Panel {

	int value;
	BonusRatioGroup bonusRatioGroup;
	Image tapImage;
	Group bonusGroup;

	public DailyJiesuanPanel(UiCenter uiCenter) {
		super(uiCenter);
		isCoinGroupFront = true;
		bonusRatioGroup = new BonusRatioGroup(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch);
		bonusRatioGroup.setOrigin(240, 400);
		rootGroup.addActor(bonusRatioGroup);

		// tap area covers the whole screen width and height
		Image image = new Image(GameplayAssets.tapRegion) {
			@Override
			public Actor hit(float x, float y, boolean touchable) {
				// Hit-testing uses this fixed box in the image's local coordinates rather than the
				// texture size, so taps anywhere in a 480-wide band reach the listener; returning
				// null lets touches outside it fall through to other actors.
				if (x >= 0 && x < 480 && y >= -400 && y < 800) {
					return this;
				}

				return null;
			}
		};
		tapImage = image;
		image.setPosition(240 - image.getWidth() / 2.0f, 95);
		image.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Only the first completion is recorded. The flag is written to preferences and
				// flushed immediately, so after a restart later taps take the transition-3 branch.
				if (!GameData.instance.isDailyLianxian) {
					FlurryManager.insatance.outPut("dailyVerion2", "number", "" + GameData.instance.dailyPassLevel);

					GameData.instance.isDailyLianxian = true;
					Prefs.instance.preferences.putBoolean("isDailyLianxian", true);
					Prefs.instance.preferences.flush();
					GameData.instance.isDailyChallenge = false;
					DailyGameData.instance.isDailyChellenge = false;

					GameData.instance.gameIs = GameData.instance.levelSolved;
					uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);
				} else {
					uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(3);
				}

			}
		});
		rootGroup.addActor(image);

		bonusGroup = new Group();
		bonusGroup.setY(505);
		Image bonusImage = new Image(GameplayAssets.bonusRegion);
		bonusImage.setPosition(240 - bonusImage.getWidth() / 2.0f, 0);
		bonusGroup.addActor(bonusImage);
		Image bonusTextImage = new Image(GameplayAssets.bonusTextRegion);
		bonusTextImage.setPosition(23, bonusImage.getHeight() / 2.0f - bonusTextImage.getHeight() / 2.0f);
		bonusGroup.addActor(bonusTextImage);
		Image xImage = new Image(GameplayAssets.bonusXRegion);
		xImage.setPosition(bonusTextImage.getRight() + 5, bonusTextImage.getY());
		bonusGroup.addActor(xImage);
		// The banner multiplier is 1.1^bonusRatioDays, truncated (not rounded) to two decimals and
		// capped at 3. For 5 days, 1.61051 becomes 1.61; for 12 days, 3.138 becomes 3.13 and is
		// then capped to 3. It is computed once, when the panel is built.
		float bonusRatio = (float) Math.pow(1.1f, GameData.instance.bonusRatioDays);
		bonusRatio = (int) (bonusRatio * 100) / 100.0f;
		if (bonusRatio > 3) {
			bonusRatio = 3;
		}
		NewbonusNewLabel bonusLabel = new NewbonusNewLabel("" + bonusRatio);
		bonusLabel.setPosition(xImage.getRight() + 5, xImage.getY());
		bonusGroup.addActor(bonusLabel);
		// This is the second layout pass. The row of text, x and number is measured with its two
		// 5-px gaps, then re-laid so the whole row is centred on x = 240 instead of starting at x
		// = 23.
		float bonus_w = bonusTextImage.getWidth() + xImage.getWidth() + bonusLabel.getWidth() + 5 * 2;
		bonusTextImage.setPosition(240 - bonus_w / 2.0f, bonusImage.getHeight() / 2.0f - bonusTextImage.getHeight() / 2.0f);
		xImage.setPosition(bonusTextImage.getRight() + 5, bonusTextImage.getY());
		bonusLabel.setPosition(xImage.getRight() + 5, xImage.getY());
		bonusGroup.setSize(480, bonusTextImage.getHeight());
		// A centred origin makes the scale animation in show() grow and shrink the banner about
		// its middle.
		bonusGroup.setOrigin(bonusGroup.getWidth() / 2.0f, bonusGroup.getHeight() / 2.0f);
		rootGroup.addActor(bonusGroup);
	}

	public void dailyBonus() {
		value = 0;

		// Base reward tiers: a pass level above 20 gives 168, 11 to 20 gives 128, and 10 or less
		// gives 88.
		if (GameData.instance.dailyPassLevel > 20) {
			value = 168;
		} else if (GameData.instance.dailyPassLevel > 10) {
			value = 128;
		} else {
			value = 88;
		}

		bonusRatioGroup.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
			@Override
			public void run() {
				// The reward uses the raw multiplier, with no two-decimal truncation or cap, and
				// the int cast truncates. For example, 128 × 1.1^5 ≈ 206.1 gives 206.
				bonusRatioGroup.setTureValue((int) (value * Math.pow(1.1f, GameData.instance.bonusRatioDays)), 0.5f);
			}
		})));
	}

	@Override
	public void show() {
		AudioManager.instance.play(AudioAssets.instance.winSound);
		isShowing = true;
		rootGroup.setVisible(true);
		// Banner: the scale snaps to 4 and swings back to 1 over 0.35 s while alpha goes from 0 to
		// 1 over 0.3 s. It then holds for 1 s, fades out over 0.5 s and ends hidden.
		SequenceAction scaleAction = Actions.sequence(Actions.scaleTo(4, 4), Actions.scaleTo(1, 1, 0.35f, Interpolation.swingOut));
		SequenceAction fadeAction = Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.3f, Interpolation.pow2Out));
		bonusGroup.addAction(Actions.sequence(Actions.parallel(scaleAction, fadeAction), Actions.delay(1), Actions.alpha(0, 0.5f), Actions.visible(false)));
		bonusRatioGroup.addAction(
				Actions.sequence(Actions.visible(false), Actions.scaleTo(0.7f, 0.7f), Actions.visible(true), Actions.scaleTo(1, 1, 0.2f, Interpolation.pow2Out)));
		// The tap area stays invisible, and so cannot be hit, for 5.5 s, then fades in over 1 s,
		// so the animations play before the player can leave.
		tapImage.addAction(Actions.sequence(Actions.visible(false), Actions.alpha(0), Actions.delay(5.5f), Actions.visible(true), Actions.alpha(1, 1)));

		dailyBonus();
	}

	@Override
	public void hide() {
		isShowing = false;
		rootGroup.setVisible(false);
	}

}
