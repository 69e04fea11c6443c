package com.belririx.screen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.visible;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.actors.AddCoinsProcessorGroup;
import com.belririx.actors.CoinBox;
import com.belririx.actors.GetitGroup;
import com.belririx.actors.YindaoDialog;
import com.belririx.actors.YindaoXuxian;
import com.belririx.assets.Assets;
import com.belririx.assets.AudioAssets;
import com.belririx.assets.GameplayAssets;
import com.belririx.assets.GongyongAssets;
import com.belririx.button.Button0;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.data.WordData;
import com.belririx.managers.AudioManager;
import com.belririx.managers.PlatformManager;
import com.belririx.preview.Preview;
import com.belririx.spineAcorInterface.MubuSpineActorListener;
import com.belririx.spineAcorInterface.SpineActorListener;
import com.belririx.spineActor.FangyeSpineActor;
import com.belririx.spineActor.JiesuanSpineActor;
import com.belririx.spineActor.JinbiSpineActor;
import com.belririx.spineActor.MubuSpineActor;
import com.belririx.ui.button.ExtraWordButton;
import com.belririx.ui.button.LevelButton;
import com.belririx.ui.group.BezierCurves;
import com.belririx.ui.interfaces.ChallengePanelInterface;
import com.belririx.ui.interfaces.CoinBoxInterface;
import com.belririx.ui.interfaces.DailyJiesuanPanelInterface;
import com.belririx.ui.interfaces.DevelopPanelInterface;
import com.belririx.ui.interfaces.ExtraWordPanelInterface;
import com.belririx.ui.interfaces.FangyeSpineActorInterface;
import com.belririx.ui.interfaces.Feedback2PanelInterface;
import com.belririx.ui.interfaces.FeedbackPanelInterface;
import com.belririx.ui.interfaces.FreeHintsPanelInterface;
import com.belririx.ui.interfaces.GetTheThemePanelInterface;
import com.belririx.ui.interfaces.HavingfunPanelInterface;
import com.belririx.ui.interfaces.HintInterface;
import com.belririx.ui.interfaces.HowtoplayPanelInterface;
import com.belririx.ui.interfaces.LimitTimeOfferPanelInterface;
import com.belririx.ui.interfaces.LoginFacebookPanelInterface;
import com.belririx.ui.interfaces.NewFeaturePanelInterface;
import com.belririx.ui.interfaces.PausePanelInterface;
import com.belririx.ui.interfaces.QuanPanelInterface;
import com.belririx.ui.interfaces.RateusPanelInterface;
import com.belririx.ui.interfaces.SettingsPanelInterface;
import com.belririx.ui.interfaces.ShuffleInterface;
import com.belririx.ui.interfaces.SwitchThemePanelInterface;
import com.belririx.ui.interfaces.ThemesPanelInterface;
import com.belririx.ui.interfaces.ToastInterface;
import com.belririx.ui.panel.DailyJiesuanPanel;
import com.belririx.ui.panel.FeedbackPanel;
import com.belririx.ui.panel.JiesuanPanel;
import com.belririx.ui.panel.LimitTimeOfferPanel;
import com.belririx.ui.panel.NewFeaturePanel;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.CalendarUtils;
import com.belririx.utils.RestTimeUtils;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

public class TmpGameplayScreen extends BaseScreen implements DailyJiesuanPanelInterface,
		PausePanelInterface, ThemesPanelInterface, SettingsPanelInterface, HowtoplayPanelInterface, DevelopPanelInterface, LimitTimeOfferPanelInterface,
		FreeHintsPanelInterface, ExtraWordPanelInterface, ShuffleInterface, FangyeSpineActorInterface, SwitchThemePanelInterface, HintInterface,
		HavingfunPanelInterface, RateusPanelInterface, NewFeaturePanelInterface, GetTheThemePanelInterface, LoginFacebookPanelInterface,
		CoinBoxInterface, FeedbackPanelInterface, Feedback2PanelInterface, QuanPanelInterface, ToastInterface, ChallengePanelInterface {
	/**
	 * Extra bottom offset added to guide line Y coordinates, 40 when the viewport is flagged too
	 * high, otherwise 0.
	 */
	public static final float KEEPASPECTRATIO_BUTTOM = KeepAspectRatioViewport.isTooHigh ? 40 : 0;

	InputMultiplexer inputMultiplexer;

	LevelButton levelButton;

	FangyeSpineActor fangyeSpineActor;

	Image maskImage;
	YindaoDialog yindaoDialog;
	/**
	 * Daily challenge star thresholds: star a is earned once dailyPassLevel reaches
	 * AIM_PASS_LEVEL[a], so 10 solved daily levels gives two stars.
	 */
	public static final int[] AIM_PASS_LEVEL = {1, 10, 20};

	Preview preview;

	Stage gameStage;
	Stage uiStage;
	Stage mubuStage;
	CoinBox coinBox;
	DailyJiesuanPanel dailyJiesuanPanel;
	FeedbackPanel feedbackPanel;
	JiesuanPanel jiesuanPanel;
	JiesuanSpineActor jiesuanSpineActor;
	LimitTimeOfferPanel limitTimeOfferPanel;
	NewFeaturePanel newFeaturePanel;
	YindaoXuxian yindaoXuxian0;
	YindaoXuxian yindaoXuxian1;
	boolean isHintFree;

	/**
	 * The processor group is built before the screen registers as its interface, then added to
	 * uiStage.
	 */
	void addCoinsProcessorGroupLoad() {
		addCoinsProcessorGroup = new AddCoinsProcessorGroup(uiCenter);

		uiCenter.setAddCoinsProcessorInterface(this);
		uiStage.addActor(addCoinsProcessorGroup);
	}

	void JiesuanPanelLoad() {
		jiesuanPanel = new JiesuanPanel(uiCenter);
		uiStage.addActor(jiesuanPanel);
	}

	void DailyJiesuanPanelLoad() {
		dailyJiesuanPanel = new DailyJiesuanPanel(uiCenter);
		// Places the panel relative to the viewport top, matching the level button.
		dailyJiesuanPanel.setY(KeepAspectRatioViewport.top - 800);

		uiCenter.setDailyJiesuanPanelInterface(this);
		uiStage.addActor(dailyJiesuanPanel);
	}

	void jiesuanActorLoad() {
		jiesuanSpineActor = new JiesuanSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/jiesuan/jiesuan.json", SkeletonData.class));
		jiesuanSpineActor.setVisible(false);
		jiesuanSpineActor.setPosition(240, 400);
		uiStage.addActor(jiesuanSpineActor);
	}

	Group yindao0Group;
	/**
	 * Chooses at most one guide or offer per screen load: the level 0 guide runs on its own check,
	 * the rest form an else-if chain checked in order. Daily challenge shows none.
	 */
	void yindaoPanelLoad() {
		if(GameData.instance.isDailyChallenge) {
			return;
		}
		if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
			yindao0Group = new Group();

			maskImage = new Image(GongyongAssets.yingyingRegion);
			maskImage.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
			maskImage.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
			gameStage.addActor(maskImage);

			yindaoDialog = new YindaoDialog();
			yindaoDialog.updateText(0);
			// Dialog Y follows the first letter cell, 154 units below it; it starts at X -466 and
			// show moves it to X 14.
			float y = letter[0][0].getY() - 154;
			yindaoDialog.setPosition(-466, y);
			yindaoDialog.show(14, y);
			yindao0Group.addActor(yindaoDialog);

			// Raises the board above the mask so only the play area stays lit while the first
			// guide is shown; pinzhuangkuangImage may be absent, so it is null-checked.
			if (pinzhuangkuangImage != null) {
                pinzhuangkuangImage.toFront();
            }
			lettersGroup.toFront();
			bezierCurves.toFront();
			preview.toFront();
			bujuGroup.toFront();

			// Lifts every cell and letter of the first answer word above the mask, one pair per
			// character.
			int length0 = gameAnswer[0].length();
			for (int n = 0; n < length0; n++) {
                geziGroup[0][n].toFront();
                letter[0][n].toFront();
            }

			gameStage.addActor(yindao0Group);


			yindaoXuxian0 = new YindaoXuxian();
			yindaoXuxian0.setPoint(
					Constants.POSITION_X_3[1],
					Constants.POSITION_Y_3[1] + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM,
					Constants.POSITION_X_3[2],
					Constants.POSITION_Y_3[2] + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM
			);
			yindaoXuxian0.setVisible(false);
			gameStage.addActor(yindaoXuxian0);

			yindaoXuxian1 = new YindaoXuxian();
			yindaoXuxian1.setPoint(
					Constants.POSITION_X_3[0],
					Constants.POSITION_Y_3[0] + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM,
					Constants.POSITION_X_3[1],
					Constants.POSITION_Y_3[1] + KeepAspectRatioViewport.y + KEEPASPECTRATIO_BUTTOM
			);
			gameStage.addActor(yindaoXuxian1);

			yindaoShouImage = new Image(GameplayAssets.yindaoShouRegion);
			yindaoShouImage.setScale(0.75f);
			// Hand fades in over 0.5 s after a 0.3 s pause, then loops between letters[0] and
			// letters[1] with a 45, -28 offset from each letter.
			yindaoShouImage.addAction(sequence(alpha(0), delay(0.3f),
					alpha(1f, 0.5f, Interpolation.pow2Out), run(new Runnable() {
						@Override
						public void run() {
							yindaoShouImage.addAction(forever(
									sequence(moveTo(letters[1].getX() + 45, letters[1].getY() - 28, 1.5f),
											delay(0.5f),
											moveTo(letters[0].getX() + 45, letters[0].getY() - 28))
							));
						}
					})
			));
			// Start position matches the second move of the loop so the first cycle has no jump.
			yindaoShouImage.setPosition(letters[0].getX() + 45, letters[0].getY() - 28);
			gameStage.addActor(yindaoShouImage);
		}
		if (GameData.instance.gameIs == 2 && !GameData.instance.isYindaoed[2]) {
			// Flag is saved before the animation runs, so the level 2 guide is shown once even if
			// the screen is left early.
			GameData.instance.isYindaoed[2] = true;
			Prefs.instance.preferences.putBoolean("isYindaoed2", GameData.instance.isYindaoed[2]);
			Prefs.instance.preferences.flush();

			yindaoShouImage = new Image(GameplayAssets.yindaoShouRegion);
			yindaoShouImage.setVisible(false);
			yindaoShouImage.setScale(0.65f);
			float y0 = KeepAspectRatioViewport.isTooHigh ? 250 : 280;
			float y1 = KeepAspectRatioViewport.isTooHigh ? 250 : 280;
			yindaoShouImage.addAction(
					sequence(
							delay(0.5f),
							moveTo(240, y0),
							visible(true),
							moveTo(40, y1, 0.75f),
							delay(0.2f),
							visible(false),
							run(new Runnable() {
								@Override
								public void run() {
									// Marks the next hint as free before calling hint, so the
									// guided hint does not cost coins.
									isHintFree = true;
									hint();
								}
							})
					)
			);
			uiStage.addActor(yindaoShouImage);
		}
		else if(!GameData.instance.isTimeLimitedInGameScreen && GameData.instance.gameIs == 7 && !GameData.instance.isTimeLimited && RestTimeUtils.isResetTime()){
			// Stored before the panel is shown so the offer appears at most once per reset period.
			GameData.instance.isTimeLimitedInGameScreen = true;
			Prefs.instance.preferences.putBoolean("isTimeLimitedInGameScreen", GameData.instance.isTimeLimitedInGameScreen);
			Prefs.instance.preferences.flush();

			limitTimeOfferPanel = new LimitTimeOfferPanel(uiCenter);
			uiCenter.setLimitTimeOfferPanelInterface(this);
			uiStage.addActor(limitTimeOfferPanel);
			showPanel(limitTimeOfferPanel);
		}
		else if (!GameData.instance.isYindaoed[4] && GameData.instance.gameIs == 21) {
			mask.setVisible(true);
			Group yindao4Group = new Group();

			yindaoDialog = new YindaoDialog();
			yindaoDialog.updateText(5);
			yindaoDialog.setPosition(14, 450);

			yindao4Group.addActor(yindaoDialog);

			GetitGroup getitGroup = new GetitGroup();
			getitGroup.setPosition(240 - getitGroup.getWidth() / 2, 110);
			getitGroup.addListener(new ButtonClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);

					// First click on Get it moves the dialog from text 5 to text 6; the second
					// click saves the flag and hides the guide.
					if (yindaoDialog.getTextIndex() == 5) {
						yindaoDialog.updateText(6);
					}
					else {
						GameData.instance.isYindaoed[4] = true;
						Prefs.instance.preferences.putBoolean("isYindaoed4", GameData.instance.isYindaoed[4]);
						Prefs.instance.preferences.flush();

						extraWordButton.updateAnimation("1");
						mask.setVisible(false);
						yindao4Group.setVisible(false);
					}
				}
			});

			yindao4Group.addActor(getitGroup);
			uiStage.addActor(yindao4Group);
		}
		else if (!GameData.instance.dailyTaskYindaoed && !GameData.instance.isDailyChallenge && GameData.instance.levelSolved > 25) {
			// The daily task feature panel is offered once, only outside daily challenge and after
			// more than 25 solved levels.
			GameData.instance.dailyTaskYindaoed = true;
			Prefs.instance.preferences.putBoolean("dailyTaskYindaoed", GameData.instance.dailyTaskYindaoed);
			Prefs.instance.preferences.flush();

			newFeaturePanel = new NewFeaturePanel(uiCenter);
			uiCenter.setNewFeaturePanelInterface(this);
			uiStage.addActor(newFeaturePanel);
			showPanel(newFeaturePanel);
		}
	}

	void FangyeSpineActorLoad() {
		fangyeSpineActor = new FangyeSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/black/black.skel", SkeletonData.class),
				new MubuSpineActorListener() {
					@Override
					public void onFinished(int trackIndex) {

						// A full screen ad is shown when this closing animation ends while
						// isFangyeAds is true.
						if (isFangyeAds) {
                            PlatformManager.instance.showFullScreenSmall();
                        }
						GameData.instance.isFangye = true;
						// Devices not flagged isPhoneGood always get a fresh GameplayScreen
						// instead of changeScreen.
						if (!GameData.instance.isPhoneGood) {
							toGame = true;
							game.setScreen(new GameplayScreen(game));
						}
						else {
							changeScreen(trackIndex);
						}
					}
				});
		// isFangye is read for visibility and sound, then cleared, so the animation plays only on
		// the first load after it is set.
		fangyeSpineActor.setVisible(GameData.instance.isFangye);
		if (GameData.instance.isFangye) {
            AudioManager.instance.play(AudioAssets.instance.fangyeSound);
        }
		GameData.instance.isFangye = false;

		uiCenter.setFangyeSpineActorInterface(this);
		mubuStage.addActor(fangyeSpineActor);
	}

	void CoinBoxLoad() {
		coinBox = new CoinBox(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				WordData.coinReword[GameData.instance.gameIs], new SpineActorListener() {
					@Override
					public void onFinished() {
						// The coin reward for a level is recorded and saved before the result
						// panel opens, so it is granted once per level.
						GameData.instance.gameoverCoined[GameData.instance.gameIs] = true;
						Prefs.instance.preferences.putBoolean("gameoverCoined" + GameData.instance.gameIs, true);
						Prefs.instance.preferences.flush();

						coinBox.setVisible(false);
						showJiesuanPanel();
					}
				});
		coinBox.setUiCenter(uiCenter);

		uiCenter.setCoinBoxInterface(this);
		uiStage.addActor(coinBox);
	}

	void MubuSpineActorLoad() {
		mubuSpineActor = new MubuSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/mubu/mubu.json", SkeletonData.class),
				new MubuSpineActorListener() {
					@Override
					public void onFinished(int trackIndex) {
						// wordState is saved only when playing the newest level, where levelSolved
						// equals gameIs.
						if(!GameData.instance.isDailyChallenge && GameData.instance.levelSolved == GameData.instance.gameIs) {
							GameData.instance.wordState[GameData.instance.gameIs] = wordState;
							Prefs.instance.preferences.putInteger("wordState" + GameData.instance.gameIs, wordState);
							Prefs.instance.preferences.flush();
						}

						AudioManager.instance.play(AudioAssets.instance.mainBgmMusic);

						if(GameData.instance.isDailyChallenge) {
							// Keeps the remaining countdown so a later daily challenge screen can
							// resume it.
							GameData.instance.newDailycountTime = countDownTime;
						}
						if(GameData.instance.isDailyChallenge) {
							PlatformManager.instance.showFullScreenSmall();
						}
						changeScreen(trackIndex);
					}
				});
		// Curtain animation is hidden whenever the page turn animation is due; daily challenge
		// without ready-go also hides it.
		mubuSpineActor.setVisible(!GameData.instance.isFangye);
		if(GameData.instance.isDailyChallenge && !GameData.instance.useReadyGo) {
			mubuSpineActor.setVisible(false);
		}
		mubuStage.addActor(mubuSpineActor);
	}

	void maskLoad() {
		mask = new Image(GongyongAssets.yingyingRegion);
		mask.setPosition(KeepAspectRatioViewport.x, KeepAspectRatioViewport.y);
		mask.setSize(KeepAspectRatioViewport.width, KeepAspectRatioViewport.height);
		mask.setVisible(false);
		uiStage.addActor(mask);
	}

	void uiButtonLoad() {
		if (!GameData.instance.isDailyChallenge) {
			LevelButtonLoad();
		}

		pauseButtonLoad();
		FreeHintButtonLoad();
		HintButtonLoad();
		ShuffleButtonLoad();
		ExtraWordButtonLoad();
		CoinGroupLoad();

		feedbackButtonLoad();
	}

	void feedbackButtonLoad() {
		if(GameData.instance.isDailyChallenge) {
			return;
		}
		Button0 feedbackButton = new Button0(GameplayAssets.feedbackButtonRegion);
		feedbackButton.setPosition(xianshikuangImage.getRight() - feedbackButton.getWidth() / 2 - 35 + (GameData.instance.themeIs == 3 ? 10 : 0), xianshikuangImage.getY() + 40 - feedbackButton.getHeight() / 2 + (GameData.instance.themeIs == 3 ? -5 : 0));
		// During the first level guide, buttons go on gameStage so they are drawn with the guide
		// mask and board.
		if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
			gameStage.addActor(feedbackButton);
		} else {
			uiStage.addActor(feedbackButton);
		}

		feedbackButton.addListener(new ButtonClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);

				showPanel(feedbackPanel);
			}
		});
	}
	 
	void LevelButtonLoad() {
		levelButton = new LevelButton(uiCenter);
		// Y is relative to the viewport top, so 800 high layouts keep the button at 0.
		levelButton.setY(KeepAspectRatioViewport.top - 800);
		if (GameData.instance.gameIs == 0 && !GameData.instance.isYindaoed[0]) {
			gameStage.addActor(levelButton);
		} else {
			uiStage.addActor(levelButton);
		}
	}

	Image yindaoShouImage;
	Image xianshikuangImage;
	Image pinzhuangkuangImage;
	float countDownTime;
	Group[][] letter;
	Group[] letters;

	ExtraWordButton extraWordButton;

	JinbiSpineActor jinbiSpineActor;

	void JinbiSpineActorLoad() {
		jinbiSpineActor = new JinbiSpineActor(Assets.instances.skeletonRenderer, Assets.instances.polygonSpriteBatch,
				Assets.instances.assetManager.get("ixvoNia/boxCoin/coins.json", SkeletonData.class));
		jinbiSpineActor.setPosition(240, 630);
		uiStage.addActor(jinbiSpineActor);
	}

	void showJinbiSpineActor() {
		jinbiSpineActor.toFront();
		jinbiSpineActor.updateAnimation();
	}

	void starsLoad() {
		if(!GameData.instance.isDailyChallenge) {
			return;
		}
		for (int a=0;a<3;a++) {
			Image startImage = new Image(GongyongAssets.xingxing0Region);
			// Star slots sit 50 apart from X 165, 47 units below the viewport top.
			startImage.setPosition(165+a*50, KeepAspectRatioViewport.top + 753 - 800);
			uiStage.addActor(startImage);
			if (GameData.instance.dailyPassLevel >= AIM_PASS_LEVEL[a]) {
				Image xingxingImage = new Image(GongyongAssets.xingxing1Region);
				// Filled star is drawn over the empty slot, moved 4 left and 5 down to line up.
				xingxingImage.setPosition(startImage.getX() - 4, startImage.getY() - 5);
				uiStage.addActor(xingxingImage);
			}
		}
		// Walks thresholds from highest to lowest so only the best star count is stored; with
		// dailyPassLevel 12 the loop stops at a = 1 and writes 2.
		for (int a=2;a>=0;a--) {
			if (GameData.instance.dailyPassLevel >= AIM_PASS_LEVEL[a]) {
				// The key joins month and day minus one with no separator, so month 1 day 12 and
				// month 11 day 2 both give "111"; day 1 gives a day part of 0.
				Prefs.instance.preferences.putInteger(CalendarUtils.getMonth() + "" + (CalendarUtils.getDay() - 1), a + 1);
				Prefs.instance.preferences.flush();
				break;
			}
		}
		// Overwrites the star count with -1 for this key when the guide state is 2 and no daily
		// level was passed.
		if (GameData.instance.newDailyTaskYindaoState == 2 && GameData.instance.dailyPassLevel <= 0) {
			Prefs.instance.preferences.putInteger(CalendarUtils.getMonth() + "" + (CalendarUtils.getDay() - 1), -1);
			Prefs.instance.preferences.flush();
		}
	}

	BezierCurves bezierCurves;
	Group[][] geziGroup;
	Group bujuGroup;
	Group lettersGroup;
	String[] gameAnswer;

	boolean isFangyeAds = true;

	int wordState;

	boolean toGame;

	boolean isCancountTime = false;
	boolean isTimeout = false;

	boolean isNaozhong = false;

	/**
	 * Restarts the daily timer from now and fades the mask out over 0.2 s, then sets alpha back to
	 * 1 so it is opaque the next time it is shown.
	 */
	void resetDailyTask() {
		isNaozhong = false;
		isTimeout = false;
		isCancountTime = true;
		GameData.instance.dailyTaskBeginTime = System.currentTimeMillis();
		mask.addAction(sequence(alpha(0, 0.2f), visible(false), alpha(1)));
		// Input goes back to the multiplexer in case it was changed while the task was paused.
		Gdx.input.setInputProcessor(inputMultiplexer);
	}
}
