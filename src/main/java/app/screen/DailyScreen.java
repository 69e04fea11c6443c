/*
 * Shows the daily check-in screen: a grid of seven day cells with reward amounts, a countdown to
 * the next daily puzzle, a skip button, an optional watch-a-video button and several shared
 * popups. show() builds everything in a fixed order on a 480x800 stage, then a second effect stage
 * whose two spine actors draw above it. loadDailyState must run before the grid, buttons and
 * effect stage, because it fills adReady, dayInWeek and the coordinate arrays they read. The skip
 * button, onResume, onLeave and closeTopPopup with no popup open all set currentChapter to
 * levelSolved and navigate to screen 1. render counts the countdown down from remainingTime, and
 * resume resynchronises it with the clock.
 */
package app.screen;

import app.actors.CountdownActor;
import app.actors.ListenerTrackActor;
import app.actors.RandomIdleActor;
import app.actors2.RankButton;
import app.assets.DailyPanelAssets;
import app.assets.GameAssets;
import app.assets.MenuTextures;
import app.assets.SoundAssets;
import app.button.ActorGroupButton;
import app.button.BadgeButton;
import app.callback.IntListener;
import app.daily.DailyPreferences;
import app.daily.DailyProgress;
import app.game.GameConstants;
import app.game.GameState;
import app.input.DateUtil;
import app.input.TextFormat;
import app.input.WordClickListener;
import app.layout.GameApp;
import app.layout.ViewportScaler;
import app.listener.EventListener2;
import app.listener.PanelListener;
import app.listener.ScreenListener;
import app.panel.FreeHintsPanel;
import app.panel.HintPanel;
import app.panel.LevelMapScreen;
import app.panel.LevelSelectScreen2;
import app.panel.ThemeSelectScreen;
import app.particle.ButtonFactory;
import app.service.AdManager;
import app.service.Analytics;
import app.service.SoundManager;
import app.ixvonia.SkeletonData;
import zallalia.WideDigitLabel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Implements the listener interfaces so the popups and actors registered through uiRouter in the
 * builders below call back into this screen.
 */
public class DailyScreen extends BaseScreen implements ScreenListener, PanelListener, EventListener2 {
	public Stage stage;
	public Stage effectStage;
	public ActorGroupButton skipButton;
	public BadgeButton watchButton;

	/**
	 * Per-cell widgets, indexed by day within the week minus one; index 6 is the larger
	 * seventh-day cell, built separately in addDayCells.
	 */
	public Group[] dayGroups = new Group[7];
	public Image[] dayFrames = new Image[7];
	public Image[] dayChecks = new Image[7];
	public Label[] dayLabels = new Label[7];
	public Label[] rewardLabels = new Label[7];
	public Label countdownLabel;

	public Image rewardIcon;

	public FreeHintsPanel menuPanel;
	public HintPanel backPanel;
	public CountdownActor blackSpine;

	/**
	 * Calendar day as yyyyMMdd, captured in loadDailyState; resume compares it with the current
	 * day to detect that midnight passed while paused.
	 */
	public int savedDate;
	/**
	 * Seconds left until midnight; render lowers it by each frame's delta and stops once it drops
	 * below zero.
	 */
	public float remainingTime;

	/**
	 * True only when the bonus flag was set and an ad was ready at show time; it decides whether
	 * the watch button appears and is cleared once a video starts.
	 */
	public boolean adReady;
	/**
	 * closeTopPopup shows an interstitial only while this is true; watching a video or onResume
	 * clears it.
	 */
	public boolean firstTime = true;

	// 布局偏移量
	public int layoutTopOffset = Math.min((int) (ViewportScaler.viewHeight - 800) / 2 + 20, 30);

	public Label[] labels;
	public Label.LabelStyle unlockedStyle = new Label.LabelStyle();
	public Label.LabelStyle rewardStyle = new Label.LabelStyle();
	public Label.LabelStyle dayLockedStyle = new Label.LabelStyle();
	public Label.LabelStyle dayUnlockedStyle = new Label.LabelStyle();
	public Label.LabelStyle countdownStyle = new Label.LabelStyle();

	/**
	 * Stored dailyLength preference (0 when absent); loadDailyState splits it into weekIndex and
	 * dayInWeek.
	 */
	public int dailyLength;

	/**
	 * Per-day arguments for onTouchUp: xs and ys are points in the cell rows (ys shifted by
	 * layoutTopOffset), and radii is the third argument and also the reward text of cells one to
	 * six.
	 */
	public int[] xs;
	public int[] ys;
	public int[] radii;

	public DailyScreen(GameApp uiRouter) {
		super(uiRouter);
	}

	/**
	 * Must run before addDayCells and addCountdown, which build their labels from these styles.
	 */
	public void applyFonts() {
		rewardStyle.font = DailyPanelAssets.goldFrameFont24;
		unlockedStyle.font = DailyPanelAssets.goldCircleFont24;
		dayLockedStyle.font = DailyPanelAssets.circleFont18;
		dayUnlockedStyle.font = DailyPanelAssets.frameFont18;
		countdownStyle.font = DailyPanelAssets.timeFont18;
	}

	public void loadDailyState() {
		// adReady needs both the bonus flag and a ready ad; without the bonus the watch button
		// stays hidden whatever the ad state.
		if (GameState.instance.isBonusEnabled) {
			if (AdManager.instance.isReady()) {
				adReady = true;
				Analytics.instance.logEvent("dailyGame", "pass", DailyProgress.instance.dailyGameIndex + "");

			} else {
				adReady = false;
			}

		} else {
			adReady = false;
		}
		// date encoded as yyyyMMdd
		savedDate = DateUtil.getYear() * 10000 + DateUtil.getMonth() * 100 + DateUtil.getDayOfMonth();
		remainingTime = DateUtil.getSecondsUntilMidnight();

		dailyLength = DailyPreferences.instance.preferences.getInteger("dailyLength", 0);
		// When the stored dailyScore equals today, tomorrow's dailySolved key is reset instead of
		// today's; either way the change is flushed at once.
		if (DateUtil.getTodayDateInt() == DailyProgress.instance.dailyScore) {
			DailyPreferences.instance.preferences.putBoolean("dailySolved" + DateUtil.getTomorrowDateInt(), false);
		} else {
			DailyPreferences.instance.preferences.putBoolean("dailySolved" + DateUtil.getTodayDateInt(), false);
		}
		DailyPreferences.instance.preferences.flush();
		int chapterToday = dailyLength;

		// Splits the count into a zero-based week and a one-based day: 10 gives week 1, day 3; 7
		// gives week 0, day 7; 8 gives week 1, day 1. A count of 0 gives week 0 and day 0, since
		// Java division and remainder truncate toward zero, so no cell is checked and the delayed
		// touch in addBlackSpine is skipped.
		weekIndex = (chapterToday - 1) / 7;
		dayInWeek = (chapterToday - 1) % 7 + 1;

		xs = new int[]{90, 215, 341, 90, 215, 341, 151};
		ys = new int[]{496, 496, 496, 368, 368, 368, 225};

		// Shifted by the same offset as the cell groups in addDayCells, so the points move with
		// the grid.
		for (int i = 0; i < 7; i++) {
			ys[i] += layoutTopOffset;
		}
		radii = new int[]{80, 90, 100, 120, 160, 200, 300};
	}

	/**
	 * Must run after the main stage's builders, since addBlackSpine queues an action on stage and
	 * reads dayInWeek and topOverlay. addMubu must precede addBlackSpine because addBlackSpine
	 * clears DailyProgress.enabled, which addMubu reads.
	 */
	public void createEffectStage() {
		effectStage = new Stage(480, 800, false, GameAssets.instance.spriteBatch);

		addMubu();

		addBlackSpine();

	}

	/**
	 * Full-viewport shadow kept hidden; added right after the background, so it sits below the
	 * grid, buttons and panels in draw order.
	 */
	public void addOverlayImage() {
		backShadow = new Image(MenuTextures.shadow);
		backShadow.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
		backShadow.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
		backShadow.setVisible(false);

		stage.addActor(backShadow);
	}

	/**
	 * The placeholder text only sets the initial width used to centre the label on x 240; it must
	 * run after addButtons because the label sits 40 units below watchButton, whose position is
	 * set even when hidden.
	 */
	public void addCountdown() {
		countdownLabel = new Label("Next Puzzle Begins In 11:11:11", countdownStyle);
		stage.addActor(countdownLabel);
		countdownLabel.setPosition(240 - countdownLabel.getTextBounds().width / 2, watchButton.getY() - 40);
	}

	public int weekIndex;
	public int dayInWeek;

	/**
	 * Days before dayInWeek get the check image and the other pair of styles. Labels are numbered
	 * across weeks, so weekIndex 1 shows Day8 to Day14.
	 */
	public void updateDayCells() {
		labels = new Label[7];
		for (int i = 0; i < 7; i++) {
			if (i < dayInWeek) {
				dayChecks[i].setVisible(true);

				dayLabels[i].setStyle(dayUnlockedStyle);
				dayLabels[i].setText("Day" + (weekIndex * 7 + i + 1));
				// Centring happens after setStyle and setText because the text width depends on
				// the font and the text.
				dayLabels[i].setPosition(dayFrames[i].getWidth() / 2 - dayLabels[i].getTextBounds().width / 2, 125);

				rewardLabels[i].setStyle(rewardStyle);
				rewardLabels[i].setPosition(dayFrames[i].getWidth() / 2 - rewardLabels[i].getTextBounds().width / 2 - 5, 30);
			} else {
				dayChecks[i].setVisible(false);

				dayLabels[i].setStyle(dayLockedStyle);
				dayLabels[i].setText("Day" + (weekIndex * 7 + i + 1));
				dayLabels[i].setPosition(dayFrames[i].getWidth() / 2 - dayLabels[i].getTextBounds().width / 2, 125);

				rewardLabels[i].setStyle(unlockedStyle);
				rewardLabels[i].setPosition(dayFrames[i].getWidth() / 2 - rewardLabels[i].getTextBounds().width / 2 - 5, 30);
			}
		}
		// Only a completed week (dayInWeek 7) shows the frame icon and the 300 reward on the
		// seventh cell; otherwise it shows the circle icon and ???.
		if (dayInWeek == 7) {//第七天
			rewardIcon.setDrawable(new TextureRegionDrawable(DailyPanelAssets.chaFrame));
			rewardLabels[6].setText("300");
		} else {
			rewardIcon.setDrawable(new TextureRegionDrawable(DailyPanelAssets.chaCircle));
			rewardLabels[6].setText("???");
		}
		// The loop positioned the seventh cell's labels with the six-cell offsets; these lines
		// replace them, putting its reward text right of rewardIcon.
		dayLabels[6].setPosition(dayFrames[6].getWidth() / 2 - dayLabels[6].getTextBounds().width / 2, 137);
		rewardLabels[6].setPosition(rewardIcon.getX() + rewardIcon.getWidth(), rewardIcon.getY() + 10);
	}

	@Override
	public void closeTopPopup() {
		if (popupStack.size == 0) {
			if (firstTime) {
				AdManager.instance.showInterstitial();
				firstTime = false;
			}
			GameState.instance.currentChapter = GameState.instance.levelSolved;
			uiRouter.getNavigator().navigate(1);
		} else {
			super.closeTopPopup();
		}
	}

	@Override
	public void onWatchFinished(int index) {
		Gdx.input.setInputProcessor(null);
		blackSpine.toFront();
		blackSpine.select(index);
		SoundManager.instance.play(SoundAssets.instance.spareA);
	}

	@Override
	public void onResume() {
		super.onResume();
		Analytics.instance.logEvent("dailyGame", "watch video success", "" + DailyProgress.instance.dailyGameIndex);
		countdownLabel.addAction(Actions.sequence(Actions.run(new Runnable() {
			@Override
			public void run() {
				topOverlay.toFront();
				topOverlay.setVisible(true);
				onTouchUp(watchButton.getX() + watchButton.getAnchorX(), watchButton.getY() + watchButton.getAnchorY(), 100, false);

			}
		}), Actions.delay(2.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				firstTime = false;
				GameState.instance.currentChapter = GameState.instance.levelSolved;
				if (DailyProgress.instance.finished) {
					DailyProgress.instance.finished = false;
					uiRouter.getNavigator().navigate(1);
				} else {
					uiRouter.getNavigator().navigate(1);
				}
			}
		})));
	}

	@Override
	public void onLeave() {
		super.onLeave();
		Analytics.instance.logEvent("dailyGame", "watch skip", DailyProgress.instance.dailyGameIndex + "");
		countdownLabel.addAction(Actions.run(new Runnable() {
			@Override
			public void run() {
				GameState.instance.currentChapter = GameState.instance.levelSolved;
				if (DailyProgress.instance.finished) {
					DailyProgress.instance.finished = false;
					uiRouter.getNavigator().navigate(1);
				} else {
					uiRouter.getNavigator().navigate(1);
				}
			}
		}));

	}

	@Override
	public void dispose() {
		super.dispose();
		if (!GameState.instance.storyActive) {
			GameAssets.instance.unloadStoryFiles();
		}
		if (stage != null) {
			stage.dispose();
			stage = null;
			effectStage.dispose();
			effectStage = null;
		}
	}

	@Override
	public void show() {
		super.show();
		AdManager.instance.preloadAd();
		stage = new Stage(480, 800, true, GameAssets.instance.spriteBatch) {
			@Override
			public boolean keyUp(int keyCode) {
				// A key matching GameConstants.fontSize goes through closeTopPopup, closing a
				// popup or leaving the screen.
				if (keyCode == GameConstants.fontSize) {
					closeTopPopup();
				}
				return super.keyUp(keyCode);
			}

			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {

				return super.touchDown(screenX, screenY, pointer, button);
			}
		};
		stage.getCamera().position.set(240, 400, 0);
		Gdx.input.setInputProcessor(stage);

		// Regions are loaded before any builder reads DailyPanelAssets images.
		DailyPanelAssets.loadRegions(GameAssets.instance.mainManager.get("dailyData/dailyJiesuan.atlas", TextureAtlas.class));

		applyFonts();

		loadDailyState();

		addBackgroundSpines();

		addOverlayImage();

		addBackgroundEffect();

		addDayCells();

		updateDayCells();

		addButtons();

		addCountdown();

		addPanels();

		createEffectStage();

	}

	@Override
	public void closeMenuPanel() {
		closePopup(menuPanel);
	}

	@Override
	public void closeBackPanel() {
		closePopup(backPanel);
	}

	@Override
	public void openBackPanel() {
		openPopup(backPanel);
	}

	@Override
	public void openMenuPanel() {
		openPopup(menuPanel);
	}

	public void addMubu() {
		// The callback clears dailyLoaded, shows an interstitial while firstTime is set (without
		// clearing it), then opens the screen for the id it receives.
		mascot = new ListenerTrackActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class), new IntListener() {
			@Override
			public void onEvent(int chapterId) {
				DailyProgress.instance.dailyLoaded = false;
				if (firstTime) {
					AdManager.instance.showInterstitial();
				}
				openScreen(chapterId);
			}
		});
		// The mascot and blackSpine are shown in opposite cases of DailyProgress.enabled, so
		// exactly one of them is visible when the screen opens.
		if (DailyProgress.instance.enabled) {
			mascot.setVisible(false);
		} else {
			mascot.setVisible(true);
		}
		effectStage.addActor(mascot);
	}

	@Override
	public void render(float delta) {
		if (stage != null) {
			if (DailyProgress.instance.dailyScore != DateUtil.getTodayDateInt()) {
				countdownLabel.setText("Next Puzzle Begins In 00:00:00");
			} else {
				if (remainingTime >= 0) {
					remainingTime -= delta;
					countdownLabel.setText("Next Puzzle Begins In " + TextFormat.formatDuration((int) remainingTime));
				}
			}
			stage.act();
			effectStage.act();
		}

		if (stage != null) {
			super.render(delta);
			stage.draw();
			effectStage.draw();
		}
	}

	@Override
	public void resume() {
		super.resume();
		if (savedDate != DateUtil.getYear() * 10000 + DateUtil.getMonth() * 100 + DateUtil.getDayOfMonth()) {
			remainingTime = 0;
		} else {
			if (remainingTime >= 0) {
				remainingTime = DateUtil.getSecondsUntilMidnight();
			}
		}
	}

	/**
	 * Added after the grid and buttons so the popups draw above them; each builder also registers
	 * this screen with uiRouter as that popup's listener.
	 */
	public void addPanels() {
		addTopPanel();

		addSidePanel();

		addHeader();

		addMenuPanel();

		addBackPanel();

		addBottomPanel();
	}

	public void addButtons() {
		skipButton = new ActorGroupButton(DailyPanelAssets.continueButton);
		stage.addActor(skipButton);
		skipButton.setPosition(27, layoutTopOffset + 64);
		skipButton.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Input is detached before navigating, so no further taps reach this stage.
				Gdx.input.setInputProcessor(null);
				Analytics.instance.logEvent("dailyGame", "not watch video", DailyProgress.instance.dailyGameIndex + "");

				GameState.instance.currentChapter = GameState.instance.levelSolved;
				if (DailyProgress.instance.finished) {
					DailyProgress.instance.finished = false;
					uiRouter.getNavigator().navigate(1);
				} else {
					uiRouter.getNavigator().navigate(1);
				}
			}
		});
		WideDigitLabel label = new WideDigitLabel("+" + 100);
		watchButton = new BadgeButton(MenuTextures.watchButton, MenuTextures.buttonCoin, label);

		stage.addActor(watchButton);
		watchButton.setPosition(240 + 9, layoutTopOffset + 64);
		watchButton.addListener(new WordClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				// Both the show-time flag and a fresh readiness check must pass. Clearing adReady
				// stops a second tap from starting another video, and clearing firstTime
				// suppresses the back-button interstitial afterwards.
				if (adReady) {
					if (AdManager.instance.isReady()) {
						Gdx.input.setInputProcessor(null);
						Analytics.instance.logEvent("dailyGame", "watch video", "" + DailyProgress.instance.dailyGameIndex);
						AdManager.instance.showVideo();
						adReady = false;
						firstTime = false;
					}
				}
			}
		});
		// Without an ad the watch button is hidden and skip is centred at x = 240 - width / 2.
		if (adReady) {
			skipButton.setPosition(27, layoutTopOffset + 64);
			watchButton.setVisible(true);
		} else {
			skipButton.setPosition(240 - skipButton.getWidth() / 2, layoutTopOffset + 64);
			watchButton.setVisible(false);
		}
	}

	/**
	 * topOverlay is brought to the front and shown before each onTouchUp call in this class.
	 */
	public void addBackgroundEffect() {
		topOverlay = ButtonFactory.create(0, uiRouter);

		stage.addActor(topOverlay);
	}

	/**
	 * blackSpine is visible only if DailyProgress.enabled was set on entry; the flag is then
	 * cleared, and the callback sets it again before opening a screen.
	 */
	public void addBlackSpine() {
		blackSpine = new CountdownActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/black/black.skel", SkeletonData.class), new IntListener() {
			@Override
			public void onEvent(int chapterId) {
				DailyProgress.instance.enabled = true;
				openScreen(chapterId);
			}
		});
		blackSpine.setVisible(DailyProgress.instance.enabled);
		SoundManager.instance.play(SoundAssets.instance.spareA);
		DailyProgress.instance.enabled = false;
		// Today's cell gets a touch effect 1.2 seconds after show, from its xs, ys and radii
		// entries: day 3 uses (341, 496 + offset) and 100. Clearing isBonusEnabled afterwards
		// means a later show skips this effect and leaves adReady false.
		if (dayInWeek > 0 && GameState.instance.isBonusEnabled) {
			stage.addAction(Actions.sequence(Actions.delay(1.2f), Actions.run(new Runnable() {
				@Override
				public void run() {
					topOverlay.toFront();
					topOverlay.setVisible(true);
					onTouchUp(xs[dayInWeek - 1], ys[dayInWeek - 1], radii[dayInWeek - 1], false);
				}
			})));
		}
		GameState.instance.isBonusEnabled = false;

		uiRouter.setSpineListener(this);
		effectStage.addActor(blackSpine);
	}

	public void addMenuPanel() {
		menuPanel = new FreeHintsPanel(uiRouter);

		uiRouter.setMenuPanelListener(this);
		stage.addActor(menuPanel);
	}

	public void addBackPanel() {
		backPanel = new HintPanel(uiRouter);

		uiRouter.setHintPanelListener(this);

		stage.addActor(backPanel);
	}

	/**
	 * settingsPopup, secondaryPopup, touchOverlay and pausePopup are inherited fields that these
	 * builders fill.
	 */
	public void addTopPanel() {
		settingsPopup = new LevelSelectScreen2(uiRouter);
		uiRouter.setLevelSelectListener(this);

		stage.addActor(settingsPopup);

	}

	public void addSidePanel() {
		secondaryPopup = new ThemeSelectScreen(uiRouter);
		uiRouter.setThemeSelectListener(this);

		stage.addActor(secondaryPopup);
	}

	public void addBottomPanel() {
		touchOverlay = new RankButton(uiRouter);
		uiRouter.setRankListener(this);

		stage.addActor(touchOverlay);
	}

	public void addHeader() {
		pausePopup = new LevelMapScreen(uiRouter);

		uiRouter.setLevelMapListener(this);

		stage.addActor(pausePopup);

	}

	/**
	 * Needs radii from loadDailyState, whose first six values become reward texts, and the styles
	 * from applyFonts. Cells one to six form two rows of three at x 33, 158, 284 and y offset +
	 * 438 and offset + 310; the seventh sits at (57, offset + 160). layoutTopOffset is
	 * min((viewHeight - 800) / 2 + 20, 30): 20 at viewHeight 800, capped at 30 from 820 upward.
	 */
	public void addDayCells() {
		Image rewardPanel;
		rewardPanel = new Image(DailyPanelAssets.rewardPanel);
		rewardPanel.setPosition(20, layoutTopOffset + 162);
		stage.addActor(rewardPanel);

		Image icon;
		icon = new Image(DailyPanelAssets.dayRewardIcon);
		icon.setPosition(152, layoutTopOffset + 581);
		stage.addActor(icon);

		icon = new Image(DailyPanelAssets.dayTitleLabel);
		icon.setPosition(30, layoutTopOffset + 623);
		stage.addActor(icon);

		for (int i = 0; i < 6; i++) {
			dayGroups[i] = new Group();
			dayFrames[i] = new Image(DailyPanelAssets.dayCircle);
			dayChecks[i] = new Image(DailyPanelAssets.dayFrame);
			rewardLabels[i] = new Label(Integer.toString(radii[i]), unlockedStyle);
			dayLabels[i] = new Label("", dayLockedStyle);
			dayGroups[i].addActor(dayFrames[i]);
			dayGroups[i].addActor(dayChecks[i]);
			dayGroups[i].addActor(rewardLabels[i]);
			dayGroups[i].addActor(dayLabels[i]);
			stage.addActor(dayGroups[i]);
		}
		dayGroups[6] = new Group();
		dayFrames[6] = new Image(DailyPanelAssets.day7Circle);
		dayChecks[6] = new Image(DailyPanelAssets.day7Frame);
		// rewardIcon's position is relative to the seventh group; updateDayCells swaps its
		// drawable.
		rewardIcon = new Image(DailyPanelAssets.chaCircle);
		rewardIcon.setPosition(174, 81);
		rewardLabels[6] = new Label("", unlockedStyle);
		dayLabels[6] = new Label("Day1", dayLockedStyle);
		dayGroups[6].addActor(dayFrames[6]);
		dayGroups[6].addActor(dayChecks[6]);
		dayGroups[6].addActor(rewardIcon);
		dayGroups[6].addActor(rewardLabels[6]);
		dayGroups[6].addActor(dayLabels[6]);
		stage.addActor(dayGroups[6]);
		rewardLabels[6].setPosition(rewardIcon.getX() + rewardIcon.getWidth(), rewardIcon.getY());
		dayGroups[0].setPosition(33, layoutTopOffset + 438);
		dayGroups[1].setPosition(158, layoutTopOffset + 438);
		dayGroups[2].setPosition(284, layoutTopOffset + 438);
		dayGroups[3].setPosition(33, layoutTopOffset + 310);
		dayGroups[4].setPosition(158, layoutTopOffset + 310);
		dayGroups[5].setPosition(284, layoutTopOffset + 310);
		dayGroups[6].setPosition(57, layoutTopOffset + 160);
	}

	public int pendingCount = 0;

	/**
	 * Added first, so it draws beneath everything else on the stage. The two RandomIdleActor
	 * spines sit at y = ViewportScaler.maxX - 800, one at the left offset and one ending at
	 * ViewportScaler.right.
	 */
	public void addBackgroundSpines() {

		Image back = new Image(MenuTextures.table);
		back.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
		back.setSize(ViewportScaler.viewWidth, ViewportScaler.viewHeight);
		stage.addActor(back);

		back = new Image(MenuTextures.bar);
		back.setWidth(ViewportScaler.viewWidth);
		back.setPosition(ViewportScaler.offsetX, ViewportScaler.offsetY);
		stage.addActor(back);

		back = new Image(MenuTextures.flower);
		back.setPosition(ViewportScaler.offsetX, ViewportScaler.maxX - back.getHeight());

		stage.addActor(back);

		RandomIdleActor randomIdleActor = new RandomIdleActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/jiemian/zhiwu1.json", SkeletonData.class));
		randomIdleActor.setPosition(ViewportScaler.offsetX, ViewportScaler.maxX - 800);
		randomIdleActor.playDelayed("animation2");
		stage.addActor(randomIdleActor);
		randomIdleActor = new RandomIdleActor(GameAssets.instance.gameData, GameAssets.instance.polygonBatch, GameAssets.instance.mainManager.get("ixvoNia/jiemian/zhiwu2.json", SkeletonData.class));
		randomIdleActor.setPosition(ViewportScaler.right - 480, ViewportScaler.maxX - 800);
		randomIdleActor.playDelayed("animation2");
		stage.addActor(randomIdleActor);
	}
}
