/*
 * Builds and runs the main menu screen: on show it loads three texture atlases, starts the main
 * background music, creates a main stage and a second stage for the mubu spine actor, then fills
 * the main stage with background art, buttons, toasts, a mask, panels and a coin processor group.
 * Buttons and panels reach each other through uiCenter, where this screen registers itself as the
 * handler for most panel interfaces, and screen changes go through updateMubuSpineActor with a
 * numeric code whose finished callback calls changeScreen. Show and hide requests for each panel
 * are forwarded to BaseScreen's showPanel and hidePanel. Progress and daily state are read from
 * and written to the GameData, DailyGameData, Prefs and DailyPrefs singletons.
 */
package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.DailyGame.DailyGameData;
import com.belririx.DailyGame.DailyPrefs;
import com.belririx.actors.AddCoinsProcessorGroup;
import com.belririx.actors.ToastActor;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.BaseAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.assets.MainAssets;
import com.belririx.aws.DynamoDBUtils;
import com.belririx.button.Button0;
import com.belririx.button.Button1;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.managers.AudioManager;
import com.belririx.managers.PlatformManager;
import com.belririx.spineAcorInterface.MubuSpineActorListener;
import com.belririx.spineActor.CandySpineActor;
import com.belririx.spineActor.DengluSpineActor;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.spineActor.PlaneSpineActor;
import com.belririx.spineActor.StaticSpineActor;
import com.belririx.ui.button.GiftBoxButton;
import com.belririx.ui.button.UpdateButton;
import com.belririx.ui.coinGroup.CoinGroupFactory;
import com.belririx.ui.interfaces.DailyBonusPanelInterface;
import com.belririx.ui.interfaces.DevelopPanelInterface;
import com.belririx.ui.interfaces.ExitPanelInterface;
import com.belririx.ui.interfaces.HowtoplayPanelInterface;
import com.belririx.ui.interfaces.LimitTimeOfferPanelInterface;
import com.belririx.ui.interfaces.MiniFreeHintsPanelInterface;
import com.belririx.ui.interfaces.SettingsPanelInterface;
import com.belririx.ui.interfaces.WhatnewPanelInterface;
import com.belririx.ui.panel.DailyBonusPanel;
import com.belririx.ui.panel.DevelopsPanel;
import com.belririx.ui.panel.ExitPanel;
import com.belririx.ui.panel.FacebookLogoutPanel;
import com.belririx.ui.panel.FacebookShopPanel;
import com.belririx.ui.panel.FreeHintsPanel;
import com.belririx.ui.panel.HowtoplayPanel;
import com.belririx.ui.panel.LimitTimeOfferPanel;
import com.belririx.ui.panel.MiniFreeHintsPanel;
import com.belririx.ui.panel.Panel;
import com.belririx.ui.panel.QuanPanel;
import com.belririx.ui.panel.SettingsPanel;
import com.belririx.ui.panel.ShopPanel;
import com.belririx.ui.panel.TimeLimitShopPanel;
import com.belririx.ui.panel.WhatNewPanel;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.CalendarUtils;
import com.belririx.utils.RestTimeUtils;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;
import com.belririx.wordpuzzle.MyGame;

/**
 * Each show/hide pair of the eight implemented interfaces forwards to showPanel or hidePanel on
 * the matching panel field created in panelsLoad.
 */
public class MainScreen extends BaseScreen
		implements SettingsPanelInterface, HowtoplayPanelInterface, DevelopPanelInterface, LimitTimeOfferPanelInterface,
		ExitPanelInterface, WhatnewPanelInterface, DailyBonusPanelInterface, MiniFreeHintsPanelInterface {
	/**
	 * Holds every actor except the mubu actor and is the input processor; dispose sets it to null,
	 * which render checks before acting or drawing.
	 */
	Stage stage;
	/**
	 * Drawn after stage in render, so the mubu actor always appears above the menu and its panels.
	 */
	Stage mubuStage;
	DailyBonusPanel dailyBonusPanel;
	SettingsPanel settingsPanel;
	HowtoplayPanel howtoplayPanel;
	DevelopsPanel developsPanel;
	LimitTimeOfferPanel limitTimeOfferPanel;
	ExitPanel exitPanel;
	WhatNewPanel whatNewPanel;
	FreeHintsPanel freeHintsPanel;
	MiniFreeHintsPanel miniFreeHintsPanel;

	QuanPanel quanPanel;
	/**
	 * Filled in toastActorLoad; index 0 is shown when a locked daily challenge is tapped, index 1
	 * is built from toastText1Region.
	 */
	ToastActor[] lockToasts;
	/**
	 * Created only when levelSolved is 25 or less; otherwise it stays null.
	 */
	Image disImage;

	public MainScreen(MyGame myGame) {
		super(myGame);

	}

	@Override
	public void show() {
		super.show();
		PlatformManager.instance.closeBannerAds();

		// The atlases must be loaded before the load methods below, because they read region
		// fields from MainAssets, GongyongAssets and BaseAssets.
		MainAssets.load(Assets.instances.assetManager.get("main/main.atlas", TextureAtlas.class));
		GongyongAssets.load(Assets.instances.assetManager.get("gongyong/gongyong.atlas", TextureAtlas.class));
		BaseAssets.load(Assets.instances.assetManager.get("base/base.atlas", TextureAtlas.class));

		AudioManager.instance.play(AudioAssets.instance.mainBgmMusic);
		// The ExtendViewport keeps at least a 480 by 800 world, and centering the camera on (240,
		// 400) puts the world origin at the bottom-left of that area; the keyUp override routes
		// the back key to onBack and still lets the stage handle the key.
		stage = new Stage(new com.badlogic.gdx.utils.viewport.ExtendViewport(480, 800), Assets.instances.batch) {
			@Override
			public boolean keyUp(int keyCode) {
				if (keyCode == Constants.BACK_KEY_CODE) {
					onBack();
				}
				return super.keyUp(keyCode);
			}
		};
		stage.getCamera().position.set(240, 400, 0);
		Gdx.input.setInputProcessor(stage);

		mubuStage = new Stage(new com.badlogic.gdx.utils.viewport.StretchViewport(480, 800), Assets.instances.batch);

		// Actors added later draw above earlier ones, so this order stacks background, buttons,
		// toasts, mask, panels and finally the coin processor group on top.
		diLoad();
		buttonsLoad();
		toastActorLoad();
		maskLoad();
		panelsLoad();
		addCoinsProcessorGroupLoad();

		// Incremented on every show, so the bonus check below matches only once: with
		// isFirstLaunched set the panel opens when the count becomes 2, otherwise when it becomes
		// 1; a bonus day count of -1 falls into the empty branch and skips the panel.
		GameData.instance.dailyCount++;

		if (PlatformManager.instance.getBonusDayCount() == -1) {

		} else if ((GameData.instance.isFirstLaunched && GameData.instance.dailyCount == 2)
				|| (!GameData.instance.isFirstLaunched && GameData.instance.dailyCount == 1)) {
			showPanel(dailyBonusPanel);
		}

		// Created last and placed on mubuStage rather than stage.
		MubuSpineActorLoad();

			// Clearing the flag first limits the full-screen call to the first visit; the hidden
			// mask only hosts the 0.8 second delayed action, since actors act whether visible or
			// not.
			if(GameData.instance.isFirstInMainScreen){
				GameData.instance.isFirstInMainScreen=false;
				mask.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {
					@Override public void run() {
						PlatformManager.instance.showFullScreenSmall();
					}
				})));
			}
	}

	void toastActorLoad() {

		// Both toasts sit at (0, 375) on top of the buttons added before them.
		lockToasts = new ToastActor[2];
		for (int i = 0; i < 2; i++) {
			lockToasts[i] = new ToastActor(GongyongAssets.toastDiRegion,
					i == 0 ? MainAssets.toastText0Region : MainAssets.toastText1Region);
			lockToasts[i].setPosition(0, 375);
			stage.addActor(lockToasts[i]);
		}

	}

	void addCoinsProcessorGroupLoad() {
		// Added after the panels, so coin animations draw above any open panel.
		addCoinsProcessorGroup = new AddCoinsProcessorGroup(uiCenter);
		uiCenter.setAddCoinsProcessorInterface(this);
		stage.addActor(addCoinsProcessorGroup);
	}

	void MubuSpineActorLoad() {
		// The listener hands the screen code reported by the mubu actor to changeScreen once its
		// animation finishes.
		mubuSpineActor = new MubuSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class),
				new MubuSpineActorListener() {
					@Override
					public void onFinished(int screen) {
						changeScreen(screen);
					}
				});
		mubuStage.addActor(mubuSpineActor);
	}

	void maskLoad() {
		// Covers the whole KeepAspectRatioViewport area and starts hidden; other methods also use
		// it as a host for delayed actions.
		mask = new Image(GongyongAssets.yingyingRegion);
		mask.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
		mask.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
		mask.setVisible(false);
		stage.addActor(mask);
	}

	/**
	 * The call order fixes the drawing order among panels, with later panels above earlier ones.
	 */
	void panelsLoad() {
		ShopPanelLoad();
		LimitTimeOfferPanelLoad();
		facebookShopPanelLoad();
		SettingsPanelLoad();
		HowtoplayPanelLoad();
		DevelopsPanelLoad();
		TimeLimitShopPanelLoad();
		ExitPanelLoad();

		WhatnewPanelLoad();
		dailyBonusPanelLoad();
		FacebookLogoutPanelLoad();
		QuanPanelLoad();
		FreeHintsPanelLoad();
		MiniFreeHintsPanelLoad();
	}

	void MiniFreeHintsPanelLoad() {
		miniFreeHintsPanel = new MiniFreeHintsPanel(uiCenter);
		uiCenter.setMiniFreeHintsPanelInterface(this);
		stage.addActor(miniFreeHintsPanel);
	}

	void FreeHintsPanelLoad() {
		freeHintsPanel = new FreeHintsPanel(uiCenter);
		uiCenter.setMiniFreeHintsPanelInterface(this);
		stage.addActor(freeHintsPanel);
	}

	void QuanPanelLoad() {
		quanPanel = new QuanPanel(uiCenter);
		stage.addActor(quanPanel);
	}

	void FacebookLogoutPanelLoad() {
		facebookLogoutPanel = new FacebookLogoutPanel(uiCenter);
		uiCenter.setFacebookLogoutPanelInterface(this);
		stage.addActor(facebookLogoutPanel);
	}

	void dailyBonusPanelLoad() {
		dailyBonusPanel = new DailyBonusPanel(uiCenter);
		uiCenter.setDailyBonusPanelInterface(this);
		stage.addActor(dailyBonusPanel);
	}

	void WhatnewPanelLoad() {

		whatNewPanel = new WhatNewPanel(uiCenter);
		uiCenter.setWhatnewPanelInterface(this);
		stage.addActor(whatNewPanel);
	}

	void ExitPanelLoad() {
		exitPanel = new ExitPanel(uiCenter);
		uiCenter.setExitPanelInterface(this);
		stage.addActor(exitPanel);
	}

	void facebookShopPanelLoad() {
		facebookShopPanel = new FacebookShopPanel(uiCenter);
		uiCenter.setFacebookShopPanelInterface(this);
		stage.addActor(facebookShopPanel);
	}

	void TimeLimitShopPanelLoad() {
		timeLimitShopPanel = new TimeLimitShopPanel(uiCenter);
		uiCenter.setTimeLimitShopPanelInterface(this);
		stage.addActor(timeLimitShopPanel);
	}

	/**
	 * The panel is built and its interface registered only when isTimeLimited is false and
	 * RestTimeUtils reports a reset time; otherwise limitTimeOfferPanel stays null.
	 */
	void LimitTimeOfferPanelLoad() {
		if (!GameData.instance.isTimeLimited) {
			if (RestTimeUtils.isResetTime()) {
				limitTimeOfferPanel = new LimitTimeOfferPanel(uiCenter);
				uiCenter.setLimitTimeOfferPanelInterface(this);
				stage.addActor(limitTimeOfferPanel);
			}
		}
	}

	void ShopPanelLoad() {
		shopPanel = new ShopPanel(uiCenter);
		uiCenter.setShopPanelInterface(this);
		stage.addActor(shopPanel);
	}

	void DevelopsPanelLoad() {
		developsPanel = new DevelopsPanel(uiCenter);
		uiCenter.setDevelopPanelInterface(this);
		stage.addActor(developsPanel);
	}

	void HowtoplayPanelLoad() {
		howtoplayPanel = new HowtoplayPanel(uiCenter);
		uiCenter.setHowtoplayPanelInterface(this);
		stage.addActor(howtoplayPanel);
	}

	void SettingsPanelLoad() {
		settingsPanel = new SettingsPanel(uiCenter);
		uiCenter.setSettingsPanelInterface(this);
		stage.addActor(settingsPanel);
	}

	/**
	 * Adds the background from back to front; every position comes from the static
	 * KeepAspectRatioViewport bounds, so the art stays anchored to the visible edges.
	 */
	void diLoad() {
		Image zhuobuImage = new Image(GongyongAssets.zhuobuRegion);
		zhuobuImage.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
		zhuobuImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
		stage.addActor(zhuobuImage);
		Image flowerImage = new Image(GongyongAssets.flower);
		flowerImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - flowerImage.getHeight());
		stage.addActor(flowerImage);
		StaticSpineActor zhiwu1 = new StaticSpineActor(Assets.instances.skeletonRenderer,
				Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/jiemian/zhiwu1.json", SkeletonData.class));
		// Subtracting 800 from top lines the 800-high spine art up with the top edge, and
		// subtracting 480 from right does the same with the right edge for zhiwu2.
		zhiwu1.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.top - 800);
		zhiwu1.updateAnimation("animation2");
		stage.addActor(zhiwu1);

		StaticSpineActor zhiwu2 = new StaticSpineActor(Assets.instances.skeletonRenderer,
				Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/jiemian/zhiwu2.json", SkeletonData.class));
		zhiwu2.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.top - 800);
		zhiwu2.updateAnimation("animation2");
		stage.addActor(zhiwu2);

		Image tiaoImage = new Image(GongyongAssets.tiao);
		tiaoImage.setWidth(KeepAspectRatioViewport.width);
		tiaoImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
		stage.addActor(tiaoImage);

		// The first decoration sits 103 units left of the right edge at a fixed height of 455, and
		// the second sits 97 units right of the left edge and 62 below the top.
		float[] xiushiX = { KeepAspectRatioViewport.right + -103, KeepAspectRatioViewport.x + 97 };
		float[] xiushiY = { 455, KeepAspectRatioViewport.top + -62 };

		for (int i = 0; i < 2; i++) {
			Image xiushiImage = new Image(MainAssets.xiushiRegion[i]);
			xiushiImage.setPosition(xiushiX[i], xiushiY[i]);
			stage.addActor(xiushiImage);
		}

		PlaneSpineActor planeActor = new PlaneSpineActor(Assets.instances.skeletonRenderer,
				Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/jiemian/plane.json", SkeletonData.class));
		planeActor.setX(KeepAspectRatioViewport.x);
		stage.addActor(planeActor);
		// Each spine actor starts its animation only after it has been added to the stage.
		planeActor.updateAnimation();

		CandySpineActor candySpineActor = new CandySpineActor(Assets.instances.skeletonRenderer,
				Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/jiemian/candy.json", SkeletonData.class));
		candySpineActor.setX(KeepAspectRatioViewport.right - 480);
		stage.addActor(candySpineActor);
		candySpineActor.updateAnimation();

		SkeletonData sd = Assets.instances.assetManager.get("ixvoNia/denglu/main.json", SkeletonData.class);
		DengluSpineActor dengluSpineActor = new DengluSpineActor(Assets.instances.skeletonRenderer,
				Assets.instances.polygonSpriteBatch, sd);
		stage.addActor(dengluSpineActor);

	}

	/**
	 * Called before toastActorLoad; the click handlers read lockToasts only when clicked, so the
	 * array exists by then.
	 */
	void buttonsLoad() {
		playButtonLoad();
		dailyChallengeButtonLoad();
		buttomButtonsLoad();

		LimitTimeOfferButtonLoad();
		CoinGroupLoad();
		whatnewButtonLoad();

	}

	void whatnewButtonLoad() {
		// The update button appears only while isWhatnewShow is set.
		if (GameData.instance.isWhatnewShow) {
			UpdateButton updateButton = new UpdateButton(uiCenter);
			stage.addActor(updateButton);
		}
	}

	void LimitTimeOfferButtonLoad() {

		GiftBoxButton giftBoxButton = new GiftBoxButton(uiCenter);
		// Uses the same right and top offsets as the candy actor, so both line up with the
		// top-right corner.
		giftBoxButton.setPosition(KeepAspectRatioViewport.right - 480, KeepAspectRatioViewport.top - 800);
		stage.addActor(giftBoxButton);
	}

	void buttomButtonsLoad() {
		// The three bottom buttons share this height, 37 units above the viewport bottom, and sit
		// 110 units apart at x 90.5, 200.5 and 310.5.
		float buttomButtonY = KeepAspectRatioViewport.y + 37;

		Button0 setButton = new Button0(MainAssets.setRegion);
		setButton.setPosition(90.5f, buttomButtonY);
		setButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				uiCenter.getSettingsPanelInterface().showSettingsPanel();
			}
		});
		stage.addActor(setButton);

		Button0 shopButton;
		// The key includes today's value and defaults to true, so the badge returns on each new
		// day until the button is clicked.
		boolean isShowHongdian = Prefs.instance.preferences.getBoolean("playminigame" + CalendarUtils.getToday(),
				true);

		// The badge version of the button is used only once at least 8 levels are solved, which is
		// also when the button is enabled.
		if (isShowHongdian && GameData.instance.levelSolved >= 8) {
			shopButton = new Button0(MainAssets.shopRegion, MainAssets.hongdianRegion, 0.7f, 25, 29);
		} else {
			shopButton = new Button0(MainAssets.shopRegion);
		}
		shopButton.setPosition(200.5f, buttomButtonY);
		System.out.println(shopButton.getWidth());
		if (GameData.instance.levelSolved < 8) {
			shopButton.setDisable(true);

		} else {
			shopButton.setDisable(false);
		}
		// A final copy lets the anonymous listener read the button's isDisable flag.
		final Button0 shopButton0 = shopButton;
		shopButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// The handler checks the disabled flag itself and returns early, so a disabled
				// button does nothing.
				if (shopButton0.isDisable) {
					return;
				}
				// Writes today's flag to false and flushes it, so the badge is dropped the next
				// time the screen is built.
				Prefs.instance.preferences.putBoolean("playminigame" + CalendarUtils.getToday(), false);
				Prefs.instance.preferences.flush();
				// Picks a story index from the storyLevel thresholds: below entry 0 nothing
				// happens, before entry 1 it picks 0, before entry 2 it picks 1, before entry 3 it
				// picks 2, and from entry 3 on it picks one at random; the chain assumes the
				// thresholds ascend.
				if (GameData.instance.levelSolved < Constants.storyLevel[0]) {
					return;
				} else if (GameData.instance.levelSolved >= Constants.storyLevel[0]
						&& GameData.instance.levelSolved < Constants.storyLevel[1]) {
					goStoryScreen(0);
				} else if (GameData.instance.levelSolved < Constants.storyLevel[2]) {

					goStoryScreen(1);
				} else if (GameData.instance.levelSolved < Constants.storyLevel[3]) {
					// A missing storyLevel preference reads as -1, so it counts as below 2 and
					// index 2 is forced; MathUtils.random(2) returns 0, 1 or 2.
					if (Prefs.instance.preferences.getInteger("storyLevel",-1) < 2) {
						goStoryScreen(2);
					} else {
						int index = MathUtils.random(2);
						goStoryScreen(index);
					}
				} else {
					int index = MathUtils.random(2);
					goStoryScreen(index);
				}

			}
		});

		stage.addActor(shopButton);

		Button0 miniButton = new Button0(MainAssets.chapterRegion);
		miniButton.setPosition(310.5f, buttomButtonY);
		miniButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Requests mubu code 2 through uiCenter.
				uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(2);
			}
		});
		stage.addActor(miniButton);

	}

	void CoinGroupLoad() {
		coinGroup = CoinGroupFactory.getCoinGroup(0, uiCenter);
		stage.addActor(coinGroup);
	}

	void dailyChallengeButtonLoad() {
		// Packs year, month and day into one integer, giving month and day two decimal digits
		// each, to form the per-day suffix of the dailySolved key.
		int dailyIdentify = CalendarUtils.getYear() * 10000 + CalendarUtils.getMonth() * 100 + CalendarUtils.getDay();

		Button1 dailyChallengeButton;

		boolean isDailyToDailyJiesuan = DailyPrefs.instance.preferences.getBoolean("dailySolved" + dailyIdentify, false);

		// The badge appears only when the challenge is unlocked (more than 25 levels solved) and
		// today's dailySolved flag is not set.
		if ( GameData.instance.levelSolved > 25 && !isDailyToDailyJiesuan) {

			dailyChallengeButton = new Button1(MainAssets.dailyButtonRegion, MainAssets.hongdianRegion, 95, 40);
		} else {
			dailyChallengeButton = new Button1(MainAssets.dailyButtonRegion);
		}

		// While locked, disImage takes the button's place at the same spot and the real button is
		// hidden, so taps land on disImage and show the lock toast.
		if (GameData.instance.levelSolved <= 25) {
			disImage = new Image(MainAssets.dailyButtonRegion1);
			stage.addActor(disImage);
			disImage.setPosition(114, 186);
			dailyChallengeButton.setVisible(false);
			disImage.addListener(new ButtonClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					if (GameData.instance.levelSolved <= 25) {
						showToast(lockToasts[0]);
						return;
					}
				}
			});
		} else {
			dailyChallengeButton.setVisible(true);
		}

		dailyChallengeButton.setPosition(114, 186);

		dailyChallengeButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				if (GameData.instance.levelSolved <= 25) {
					showToast(lockToasts[0]);
					return;
				} else {

					// Before starting, clears isGameToDailyJiesuan and stores today, yesterday and
					// the saved dailyToday (or -1 if none) in DailyGameData.
					DailyGameData.instance.isGameToDailyJiesuan = false;
					int today = CalendarUtils.getToday();

					DailyGameData.instance.today = today;


					int dailytoday = DailyPrefs.instance.preferences.getInteger("dailyToday", -1);
					DailyGameData.instance.dailyToday = DailyPrefs.instance.preferences.getInteger("dailyToday", -1);
					DailyGameData.instance.yesterday = CalendarUtils.getYesterady();

					// A saved dailyToday later than today resets dailyLength to 0 and flushes it.
					if (dailytoday > today) {
						DailyPrefs.instance.preferences.putInteger("dailyLength", 0);
						DailyPrefs.instance.preferences.flush();
					}

					// This check builds the key from getToday, whereas the badge above builds it
					// from dailyIdentify.
					boolean hasPlayedToday = DailyPrefs.instance.preferences.getBoolean("dailySolved" + today, false);

					// A set flag requests code 7; otherwise isDailyChellenge is set and code 6 is
					// requested.
					if (hasPlayedToday) {
						uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(7);
					} else {
						DailyGameData.instance.isDailyChellenge = true;
						uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(6);
					}
				}

			}
		});
		stage.addActor(dailyChallengeButton);
	}

	void playButtonLoad() {
		Button1 playButton = new Button1(MainAssets.playRegion);
		playButton.setPosition(114, 335);
		// Setting the origin to the center makes any scale or rotation on the button pivot around
		// its middle.
		playButton.setOrigin(playButton.getWidth() / 2f, playButton.getHeight() / 2f);
		playButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Selects the next unsolved level and clears the daily flag so the regular game
				// starts, then requests code 1.
				GameData.instance.gameIs = GameData.instance.levelSolved;
				DailyGameData.instance.isDailyChellenge = false;
				uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(1);

			}
		});
		stage.addActor(playButton);
	}

	@Override
	public void render(float delta) {
		if (stage != null) {
			// Both stages act before anything is drawn; super.render runs before the two draws,
			// and mubuStage draws last so it stays on top.
			stage.act();
			mubuStage.act();
		}
		if (stage != null) {
			super.render(delta);
			stage.draw();
			mubuStage.draw();
		}

	}

	@Override
	public void showDevelopPanel() {

		showPanel(developsPanel);
	}

	@Override
	public void hideDevelopPanel() {

		hidePanel(developsPanel);
	}

	@Override
	public void showHowtoplayPanel() {
		showPanel(howtoplayPanel);

	}

	@Override
	public void hideHowtoplayPanel() {

		hidePanel(howtoplayPanel);
	}

	@Override
	public void showSettingsPanel() {

		showPanel(settingsPanel);
	}

	@Override
	public void hideSettingsPanel() {
		hidePanel(settingsPanel);

	}

	@Override
	public void onBack() {

		// With no panel open the back key opens the exit panel; otherwise BaseScreen.onBack
		// handles it.
		if (panels.size == 0) {
			uiCenter.getExitPanelInterface().showExitPanel();
		} else {
			super.onBack();
		}
	}

	@Override
	public void showLimitTimeOfferPanel() {
		showPanel(limitTimeOfferPanel);

	}

	@Override
	public void hideLimitTimeOfferPanel() {

		hidePanel(limitTimeOfferPanel);
	}

	@Override
	public void showExitPanel() {

		showPanel(exitPanel);

	}

	@Override
	public void hideExitPanel() {
		hidePanel(exitPanel);
	}

	@Override
	public void showWhatNewPanel() {
		showPanel(whatNewPanel);
	}

	@Override
	public void hideWhatNewPanel() {
		hidePanel(whatNewPanel);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void dispose() {
		super.dispose();
		// Main assets are unloaded only when isPhoneGood is false; nulling stage afterwards makes
		// render skip this screen.
		if (!GameData.instance.isPhoneGood) {
			Assets.instances.unloadMainAssets();
		}
		if (stage != null) {
			stage.dispose();
			stage = null;
		}

	}

	@Override
	public void rewardVideoSuccess() {
		super.rewardVideoSuccess();
		// A rewardVideoState of -1 hands the reward to the daily bonus panel; any other state runs
		// the mini free hints reward after a one-second delay.
		if (GameData.instance.rewardVideoState == -1) {
			dailyBonusPanel.rewardVideoSuccess();
		} else {
			mask.addAction(Actions.sequence(Actions.delay(1), Actions.run(new Runnable() {
				@Override
				public void run() {
					hidePanel(miniFreeHintsPanel);
					// Bringing coinGroup to the front keeps it above the panels during the coin
					// animation.
					coinGroup.toFront();
					// Centers the processor group on (240, 436): a group 200 wide starts at x 140;
					// 40 and true are passed to addCoins.
					addCoins(240 - addCoinsProcessorGroup.getWidth() / 2, 436 - addCoinsProcessorGroup.getHeight() / 2,
							40, true);
				}
			})));

		}

	}

	@Override
	public void facebookLogin() {

		super.facebookLogin();
		// Refreshes the settings panel's Facebook state, then tries to show the quan panel.
		settingsPanel.updateFacebookState();
		showQuanPanel();
	}

	public void showQuanPanel() {
		// Does nothing unless DynamoDBUtils.canWork returns true.
		if (!DynamoDBUtils.canWork()) {
			return;
		}
		showPanel(quanPanel);
		// input is blocked while the panel is shown
		Gdx.input.setInputProcessor(null);
		mask.addAction(Actions.sequence(Actions.delay(3), Actions.run(new Runnable() {
			@Override
			public void run() {

				hidePanel(quanPanel);
				Gdx.input.setInputProcessor(stage);
			}
		})));
	}

	@Override
	public void facebookLogout() {
		super.facebookLogout();
		settingsPanel.updateFacebookState();
	}

	@Override
	public void showDailyBonusPanel() {
		showPanel(dailyBonusPanel);
	}

	@Override
	public void showPanel(Panel panel) {
		// Only forwards to BaseScreen.showPanel.
		super.showPanel(panel);
	}

	@Override
	public void hideDailyBonusPanel() {
		hidePanel(dailyBonusPanel);
	}

	@Override
	public void showMiniFreeHintsPanel() {
		showPanel(miniFreeHintsPanel);
	}

	@Override
	public void hideMiniFreeHintsPanel() {
		hidePanel(miniFreeHintsPanel);
	}

	void goStoryScreen(int index) {
		// Maps story index 0, 1 and 2 to mubu codes 8, 9 and 10; any other index does nothing.
		if (index == 0) {
			uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(8);
		} else if (index == 1) {

			uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(9);
		} else if (index == 2) {

			uiCenter.getMubuSpineActorInterface().updateMubuSpineActor(10);
		}
	}
}
