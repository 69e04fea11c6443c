/*
 * Builds a shop panel from fixed coordinate tables: six cards with labels, coin art and tags,
 * seven buy buttons, a close button and a countdown label. The seventh button (index 6) sits above
 * the cards, reuses button art 1 and stands for a one-time offer tied to GameState.isTimeLimited.
 * Each active frame, act() either closes the shop once that offer is taken or refreshes the
 * countdown text. On Android, purchases go through AdManager; on other platforms they are granted
 * directly.
 */
package app.panel;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import k3.GameContext;

public class ThemeSelectScreen extends MenuScreen {
	/**
	 * Shows the remaining time formatted by CountdownTimer, and is repositioned every frame in
	 * act().
	 */
	public zallalia.ClockLabel timerLabel;

	public ThemeSelectScreen(GameContext context) {
		super(context);
		this.setInputEnabled(true);

		Image bannerArt = new Image(app.assets.MenuTextures.banners[3]);
		bannerArt.setPosition(240f - bannerArt.getWidth() / 2f, 69f);
		this.rootGroup.addActor(bannerArt);

		Image topDot = new Image(app.assets.MenuTextures.shopDot);
		topDot.setPosition(240f - topDot.getWidth() / 2f, 679f);
		this.rootGroup.addActor(topDot);
		app.ixvonia.SkeletonData shopSkeletonData = app.assets.GameAssets.instance.mainManager.get("ixvoNia/temai/temai.skel", app.ixvonia.SkeletonData.class);
		app.actors.ExtraOneActor shopHintActor = new app.actors.ExtraOneActor(app.assets.GameAssets.instance.gameData, app.assets.GameAssets.instance.polygonBatch, shopSkeletonData);
		shopHintActor.speak("extra2");
		this.rootGroup.addActor(shopHintActor);

		// Seven heights are listed, but only the first six are read, one per card.
		float[] cardYs = new float[]{485f, 406f, 327f, 248f, 169f, 90f, 11f};
		for (int cardIndex = 0; cardIndex < 6; cardIndex++) {
			// The patch has 20-pixel fixed caps on the left and right and no vertical insets; a
			// 361-pixel middle makes each card 401 wide, so x = 240 - 200.5 = 39.5 centres it.
			NinePatch patch = new NinePatch(app.assets.MenuTextures.bg[cardIndex], 20, 20, 0, 0);
			NinePatch patchCopy0 = patch;
			NinePatch patchCopy1 = patch;
			patch.setMiddleWidth(361.0F);
			Image cardImage = new Image(patch);
			cardImage.setPosition(240f - cardImage.getWidth() / 2f, cardYs[cardIndex]);
			this.rootGroup.addActor(cardImage);
		}

		float[] buttonYs = new float[]{493f, 415f, 335f, 257f, 177f, 100f, 570f};
		for (int buttonIndex = 0; buttonIndex < 7; buttonIndex++) {
			// Button 6 reuses art 1 and sits at y = 570, above the six card rows.
			int artIndex = buttonIndex == 6 ? 1 : buttonIndex;
			Actor themeButton = new app.button.ActorGroupButton(app.assets.MenuTextures.shopValues[artIndex]);
			themeButton.setPosition(324f, buttonYs[buttonIndex]);
			this.rootGroup.addActor(themeButton);
			// The loop index becomes the purchase index that the click handler passes on.
			this.bindThemeClick(buttonIndex, themeButton);
		}

		float[] marketLabelXs = new float[]{68f, 66f, 64f, 58f, 53f, 52f};
		float[] marketLabelYs = new float[]{511f, 428f, 350f, 269f, 187f, 103f};
		for (int labelIndex = 0; labelIndex < 6; labelIndex++) {
			Image labelImage = new Image(app.assets.MenuTextures.shopGolds[labelIndex]);
			labelImage.setPosition(marketLabelXs[labelIndex], marketLabelYs[labelIndex]);
			this.rootGroup.addActor(labelImage);
		}

		// Three tags (value, hot, best, from top to bottom) mark the three lowest cards.
		float[] tagYs = new float[]{251f, 172f, 93f};
		for (int tagIndex = 0; tagIndex < 3; tagIndex++) {
			Image tagImage = new Image(tagIndex == 0
					? app.assets.MenuTextures.shopValue
					: (tagIndex == 1 ? app.assets.MenuTextures.shopHot : app.assets.MenuTextures.shopBest));
			tagImage.setPosition(31f, tagYs[tagIndex]);
			this.rootGroup.addActor(tagImage);
		}

		// Five ad tags at x = 235, one for each row below the top one, each raised by one pixel.
		float[] adYs = new float[]{422f, 342f, 264f, 184f, 107f};
		for (int adIndex = 0; adIndex < 5; adIndex++) {
			Image adTag = new Image(app.assets.MenuTextures.ads);
			adTag.setPosition(235f, adYs[adIndex] + 1f);
			this.rootGroup.addActor(adTag);
		}

		// As with the card heights, the seventh coordinate pair is never read.
		float[] coinXs = new float[]{160f, 150f, 148f, 147f, 142f, 139f, 139f};
		float[] coinYs = new float[]{513f, 433f, 359f, 281f, 202f, 124f, 125f};
		for (int coinIndex = 0; coinIndex < 6; coinIndex++) {
			Image coinImage = new Image(app.assets.MenuTextures.shopCoins[coinIndex]);
			coinImage.setPosition(coinXs[coinIndex], coinYs[coinIndex]);
			this.rootGroup.addActor(coinImage);
		}

		// Extra images appear only on the lower four rows.
		float[] extraXs = new float[]{137f, 139f, 139f, 138f};
		float[] extraYs = new float[]{339f, 260f, 181f, 103f};
		for (int extraIndex = 0; extraIndex < 4; extraIndex++) {
			Image extraImage = new Image(app.assets.MenuTextures.shopExtras[extraIndex]);
			extraImage.setPosition(extraXs[extraIndex], extraYs[extraIndex]);
			this.rootGroup.addActor(extraImage);
		}

		Actor closeButton = new app.button.IconButton(app.assets.MenuTextures.cross);
		closeButton.setPosition(421f, 702f);
		closeButton.addListener(new app.input.WordClickListener() {
			@Override
			public void clicked(InputEvent inputEvent, float x, float y) {
				super.clicked(inputEvent, x, y);
				ThemeSelectScreen.this.game.getShopController().closeShop();
			}
		});
		this.rootGroup.addActor(closeButton);
		this.timerLabel = new zallalia.ClockLabel(0);
		// Touch is disabled so taps pass through the label to the actors under it.
		this.timerLabel.setTouchable(Touchable.disabled);
		this.rootGroup.addActor(this.timerLabel);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (this.active) {
			// Once the offer is taken, the shop is asked to close on every active frame while the
			// flag stays set.
			if (app.game.GameState.instance.isTimeLimited) {
				this.game.getShopController().closeShop();
			} else {
				this.timerLabel.setText(app.input.CountdownTimer.formatRemaining());
				this.timerLabel.placeAligned(377f, 642f, 1);
			}
		}
	}

	public void bindThemeClick(int index, Actor actor) {
		actor.addListener(new app.input.WordClickListener() {
			@Override
			public void clicked(InputEvent inputEvent, float x, float y) {
				super.clicked(inputEvent, x, y);
				// On Android the purchase is handed to AdManager with the button index, and
				// granting happens outside this class.
				if (Gdx.app.getType() == Application.ApplicationType.Android) {
					t2.AdManager.instance.purchase(index);
				} else {
					// Outside Android the offer is granted directly.
					if (index == 6) {
						// The time-limited flag is saved to preferences, and its grant is a fixed
						// 2500 placed in coinBuffer.
						app.game.GameState.instance.isTimeLimited = true;
						app.game.GamePreferences.instance.preferences.putBoolean("isTimeLimited", true);
						app.game.GamePreferences.instance.preferences.flush();
						app.game.GameState.instance.coinBuffer = 2500;
					} else {
						// Other buttons take their amount from coinThresholds using the same
						// index, 0 to 5.
						app.game.GameState.instance.coinBuffer = app.game.GameConstants.coinThresholds[index];
					}

				}
			}
		});
	}
}
