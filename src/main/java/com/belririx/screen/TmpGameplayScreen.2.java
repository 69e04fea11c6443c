package com.belririx.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.esotericsoftware.spine.SkeletonData;
import com.belririx.actors.GetitGroup;
import com.belririx.actors.YindaoDialog;
import com.belririx.assets.Assets;
import com.belririx.assets.GameplayAssets;
import com.belririx.data.Constants;
import com.belririx.data.GameData;
import com.belririx.data.Prefs;
import com.belririx.data.WordData;
import com.belririx.managers.FlurryManager;
import com.belririx.preview.Preview;
import com.belririx.scene2d.actors.DailyTaskCountTimeProgress;
import com.belririx.spineActor.StartxSpineActor;
import com.belririx.spineActor.TimeSpineActor;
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
import com.belririx.ui.panel.MyGroup;
import com.belririx.utils.ButtonClickListener;
import com.belririx.utils.CalendarUtils;
import com.belririx.wordpuzzle.KeepAspectRatioViewport;

public class TmpGameplayScreen extends BaseScreen implements DailyJiesuanPanelInterface,
		PausePanelInterface, ThemesPanelInterface, SettingsPanelInterface, HowtoplayPanelInterface,
		DevelopPanelInterface, LimitTimeOfferPanelInterface, FreeHintsPanelInterface,
		ExtraWordPanelInterface, ShuffleInterface, FangyeSpineActorInterface,
		SwitchThemePanelInterface, HintInterface, HavingfunPanelInterface, RateusPanelInterface,
		NewFeaturePanelInterface, GetTheThemePanelInterface, LoginFacebookPanelInterface,
		CoinBoxInterface, FeedbackPanelInterface, Feedback2PanelInterface, QuanPanelInterface,
		ToastInterface, ChallengePanelInterface {

	static final Color[][] themesColor = new Color[5][4];

	StringBuilder stringBuilder = new StringBuilder();
	
	BezierCurves bezierCurves;
	int letterIndex;
	Preview preview;
	String gameLetter;
	boolean isCancountTime = false;
	float lettersScale;
	int preThemes;
	Stage gameStage, uiStage, mubuStage;
	TimeSpineActor timeSpineActor;
	int letterLength, wordCount;
	Group[] letters;
	boolean[] isLinked;
	int[] letterIndexBuffer;
	Image naozhongImage;
	Label naozhongLabel;
	Group dailyNaozhong, dailyTimeAndBonusGroup;
	MyGroup dailyYindaoJinduGroup;
	DailyTaskCountTimeProgress dailyTaskCountTimeProgress;
	InputMultiplexer inputMultiplexer;
	StartxSpineActor[] startxSpineActors;
	float countDownTime;
	float bonusRatio;
	GetitGroup dailyGetitGroup;
	YindaoDialog yindaoDialog;
    float[] geziMiddleY = new float[]{617.f,580.f,595.f,595.f,580.f};

	void initMubuStage() {
		mubuStage = new Stage(480.f, 800.f, false,
				Assets.instances.batch);
		MubuSpineActorLoad();
		FangyeSpineActorLoad();
	}

	void setReadygo() {
		// With the ready-go intro the clock starts at a full 60 seconds. Otherwise the time
		// already spent since dailyTaskBeginTime is subtracted; a task begun 15 seconds ago leaves
		// 45.
		if (GameData.instance.useReadyGo) {
			countDownTime = 60.f;
		} else {
			countDownTime = 60
					- (System.currentTimeMillis() - GameData.instance.dailyTaskBeginTime) / 1000.f;
		}
		dailyNaozhong.clearActions();
		dailyNaozhong.addAction(Actions.rotateTo(0));
		// The begin time is reset only after the remaining time has been worked out from the old
		// value, so these two steps must stay in this order.
		GameData.instance.dailyTaskBeginTime = System.currentTimeMillis();
		isCancountTime = false;
		// Input is turned off and the mask raised while the time animation plays. Touches on the
		// board are refused until input is given back.
		Gdx.input.setInputProcessor(null);
		mask.toFront();
		mask.setVisible(true);
		timeSpineActor.toFront();
		timeSpineActor.updateAnimation();

	}

	private void dailyTaskYindaoLoad() {
		if (GameData.instance.isDailyChallenge
				&& GameData.instance.newDailyTaskYindaoState != 2) {
			mask.setVisible(true);
			mask.toFront();
			dailyGetitGroup = new GetitGroup();
			dailyGetitGroup.toFront();
			dailyGetitGroup
					.setPosition(
							240 - dailyGetitGroup.getWidth() / 2.f,
							100);
			dailyGetitGroup.setVisible(false);
			uiStage.addActor(dailyGetitGroup);
			dailyGetitGroup.addListener(new ButtonClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// The guide advances one step per click: state -1 at text 7 goes to text 8 and
					// state 0; state 0 shows text 9 and becomes state 1; any other state ends the
					// guide. Only the final value 2 is stored, so an unfinished guide is shown
					// again on the next run.
					if (GameData.instance.newDailyTaskYindaoState == -1) {
						if (yindaoDialog.getTextIndex() == 7) {
							dailyGetitGroup.setVisible(false);
							yindaoDialog.updateText(8);
							// The dialog is parked off screen on the left and slides in after a
							// one-second delay. The Get it button fades in only after the slide
							// ends, so the player cannot skip ahead mid-move.
							yindaoDialog.setPosition(-466, 420);
							yindaoDialog.addAction(Actions.sequence(
									Actions.delay(1),
									Actions.moveTo(12, yindaoDialog.getY(),
											0.5f, Interpolation.pow2Out),
									Actions.run(new Runnable() {
										@Override
										public void run() {
											dailyGetitGroup
													.addAction(Actions
															.sequence(
																	Actions.alpha(
																			0),
																	Actions.visible(true),
																	Actions.alpha(
																			1,
																			2,
																			Interpolation.pow2Out)));
										}
									})));
							GameData.instance.newDailyTaskYindaoState = 0;
						}
					} else if (GameData.instance.newDailyTaskYindaoState == 0) {
						// Dropping the time and bonus group just below the mask keeps it visible
						// beside the guide while the rest of the board stays covered.
						dailyTimeAndBonusGroup.setZIndex(mask.getZIndex() - 1);
						GameData.instance.newDailyTaskYindaoState = 1;
						if (dailyYindaoJinduGroup != null) {
							dailyYindaoJinduGroup.setVisible(false);
						}
						dailyGetitGroup.setVisible(false);
						yindaoDialog.updateText(9);
						yindaoDialog.setPosition(-466, 420);
						yindaoDialog.addAction(Actions.sequence(
								Actions.delay(1),
								Actions.moveTo(14, yindaoDialog.getY(), 0.5f,
										Interpolation.pow2Out),
								Actions.run(new Runnable() {
									@Override
									public void run() {
										dailyGetitGroup
												.addAction(Actions
														.sequence(
																Actions.alpha(0),
																Actions.visible(true),
																Actions.alpha(
																		1,
																		2,
																		Interpolation.pow2Out)));
									}
								})));
					} else {
						mask.setVisible(false);
						setReadygo();
						GameData.instance.newDailyTaskYindaoState = 2;
						// The completed state is written and flushed at once, so the guide is not
						// shown again even if the app is closed right away.
						Prefs.instance.preferences.putInteger(
								"newDailyTaskYindaoState0", 2);
						Prefs.instance.preferences.flush();
						yindaoDialog.setVisible(false);
						dailyGetitGroup.setVisible(false);
					}
				}
			});

			GameData.instance.newDailyTaskYindaoState=-1;
			if (GameData.instance.newDailyTaskYindaoState == -1) {
				yindaoDialog = new YindaoDialog();
				yindaoDialog.updateText(7);
				yindaoDialog.setPosition(-466, 420);
				yindaoDialog.addAction(Actions.sequence(
						Actions.delay(1),
						Actions.moveTo(14, yindaoDialog.getY(), 0.5f,
								Interpolation.pow2Out), Actions.run(new Runnable() {
					@Override
					public void run() {
						dailyGetitGroup.addAction(Actions
								.sequence(Actions.alpha(0), Actions.visible(true),
										Actions.alpha(1, 2, Interpolation.pow2Out)));
					}
				})));
				yindaoDialog.toFront();
				uiStage.addActor(yindaoDialog);
			}
		}

	}

	void initInputMultiplexer() {
		inputMultiplexer = new InputMultiplexer() {
			@Override
			public boolean keyDown(int keycode) {
				// The back key calls onBack and is still passed on to the stages.
				if (keycode == Constants.BACK_KEY_CODE) {
					onBack();
				}
				return super.keyDown(keycode);
			}
		};
		// uiStage is added first, so panels and buttons get touches before the game board behind
		// them.
		inputMultiplexer.addProcessor(uiStage);
		inputMultiplexer.addProcessor(gameStage);

	}

	@Override
	public void hideShopPanel() {
		super.hideShopPanel();

	}

	void initData() {
		preThemes = GameData.instance.themeIs;
		if (GameData.instance.isDailyChallenge) {
			// The daily challenge draws its grid 20 units lower for the current theme. The array
			// belongs to this screen, so the shift is applied once per screen.
			geziMiddleY[GameData.instance.themeIs] -=20;
			// The daily bonus grows by 10% per streak day and is capped at 3. After 10 days it is
			// about 2.59; from 12 days on (1.1^12 is about 3.14) it stays at 3.
			bonusRatio = (float) Math.pow(1.1f,
					GameData.instance.bonusRatioDays);
			if (bonusRatio > 3.f) {
				bonusRatio = 3.f;
			}
			int star = GameData.instance.dailyChallengeStars[2][CalendarUtils
					.getDay() - 1];

		} else {
			if (GameData.instance.isFangye) {
				GameData.instance.gameIs++;
			}
			// gameIs is clamped to the last level so the index into newLevelStart and the word
			// data stays in range after the increment above.
			if (GameData.instance.gameIs >= WordData.N) {
				GameData.instance.gameIs = WordData.N - 1;
			}
			// The first-start event is logged once per level, and the flag is stored so it is not
			// sent again.
			if (GameData.instance.newLevelStart[GameData.instance.gameIs]) {
				GameData.instance.newLevelStart[GameData.instance.gameIs] = false;
				Prefs.instance.preferences.putBoolean("newLevelStart"
						+ GameData.instance.gameIs, false);
				Prefs.instance.preferences.flush();
				FlurryManager.insatance.outPut("newLevel", "firstStart",
						"level" + (GameData.instance.gameIs + 1),
						GameData.instance.gameIs + 1);
			}
			FlurryManager.insatance.outPut("newLevel", "Start",
					"level" + (GameData.instance.gameIs + 1),
					GameData.instance.gameIs + 1);
			// levelSolved only ever rises to the current level and never drops when an earlier
			// level is replayed.
			GameData.instance.levelSolved = GameData.instance.gameIs > GameData.instance.levelSolved ? GameData.instance.gameIs: GameData.instance.levelSolved;
			Prefs.instance.preferences.putInteger("levelSolved",
					GameData.instance.levelSolved);
			Prefs.instance.preferences.flush();

		}

	}

	void initGameStage() {
		gameStage = new Stage(480.f,
				800.f, true, Assets.instances.batch);
		gameStage.getCamera().position.set(240.f,
				400.f, 0);
		gameStage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				// Only the first pointer starts a word. Extra fingers are refused so a second
				// touch cannot reset the word being dragged.
				if (pointer > 0) {
					return false;
				}
				// While the mask is shown, a guide or countdown is in front of the board and
				// letter input is ignored.
				if (mask != null && mask.isVisible()) {
					return false;
				}
				letterIndex = 0;
				preview.reset();
				preview.toFront();
				bezierCurves
						.setColor(themesColor[GameData.instance.themeIs][3]);

				bezierCurves.toFront();
				// The word is rebuilt from empty on every new drag, and touchUp clears every
				// linked flag, so each word starts with no letters selected.
				stringBuilder.delete(0, stringBuilder.length());
				return true;
			}


			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {
				// A letter counts as hit when the pointer is within 90% of its scaled half-width
				// and 75% of its scaled half-height from its centre. For example, a letter 100
				// wide at lettersScale 1 is hit within 45 units horizontally. The smaller vertical
				// margin makes it easier to pass between rows without picking up a letter.
				for (int j = 0; j < letterLength; j++) {
					if (Math.abs(letters[j].getX()
							+ letters[j].getWidth() / 2.f - x) <= letters[j]
							.getWidth() / 2.f * lettersScale * 0.9f
							&& Math.abs(letters[j].getY()
							+ letters[j].getHeight() / 2.f - y) <= letters[j]
							.getHeight() / 2.f * lettersScale * 0.75f) {

						if (!isLinked[j]) {
							letters[j].addAction(Actions.scaleTo(lettersScale
									* 1.05f, lettersScale * 1.05f, 0.2f));
							// Each letter can be linked at most once per drag, so letterIndex
							// never exceeds letterLength and the buffer write stays in range.
							letterIndexBuffer[letterIndex++] = j;
							isLinked[j] = true;
							bezierCurves.addPoint(
									letters[j].getX()
											+ letters[j].getWidth() / 2.f,
									letters[j].getY()
											+ letters[j].getHeight() / 2.f);
							stringBuilder.append(gameLetter.charAt(j));
							preview.setText(stringBuilder.toString());

						} else if (isLinked[j]) {
							// Dragging back onto the second-to-last linked letter undoes the last
							// one. Its scale, linked flag, curve point and preview character are
							// all rolled back together, so these four stay in step.
							if (letterIndex >= 2
									&& letterIndexBuffer[letterIndex - 2] == j) {
								letters[letterIndexBuffer[letterIndex - 1]]
										.clearActions();
								letters[letterIndexBuffer[letterIndex - 1]]
										.addAction(Actions.scaleTo(lettersScale
												* 1.0f, lettersScale * 1.0f));
								letterIndex--;
								isLinked[letterIndexBuffer[letterIndex]] = false;
								bezierCurves.popPoint();
								stringBuilder.deleteCharAt(stringBuilder
										.length() - 1);
								preview.setText(stringBuilder.toString());

							}
						}

					}
				}
				// The curve's free end follows the pointer even when no letter is under it.
				bezierCurves.setLastPoint(x, y);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				for (int j = 0; j < letterLength; j++) {
					isLinked[j] = false;
				}
				checkWord();
			}
		});

		// The colours must be set up before any touch. The board listener reads
		// themesColor[themeIs][3] for the curve on every touchDown.
		diLoad();

		initThemesColor();
		initThemeRegions();
		initLetterAndAnswers();
		initLetters();
		initPreview();
		initBuju();
		initBezierCurves();

	}

	void DailyTimeAndBonusGroupLoad() {
		if (!GameData.instance.isDailyChallenge) {
			return;
		}

		Image now = new Image(GameplayAssets.nowTowRegion);
		now.setPosition(240 - now.getWidth() / 2, 500);
		uiStage.addActor(now);

		dailyTimeAndBonusGroup = new Group();
		dailyTaskCountTimeProgress = new DailyTaskCountTimeProgress();
		dailyTimeAndBonusGroup.addActor(dailyTaskCountTimeProgress);
		dailyNaozhong = new Group();
		dailyNaozhong.setPosition(41, 690);
		naozhongImage = new Image(GameplayAssets.naozhongRegion);
		naozhongImage.setPosition(0, 0);
		dailyNaozhong.addActor(naozhongImage);

		naozhongLabel = new Label("60.0", Assets.instances.labelStyle);
		naozhongLabel.setPosition(
				naozhongImage.getX() + naozhongImage.getWidth() / 2
						- naozhongLabel.getTextBounds().width / 2,
				naozhongImage.getY() + naozhongImage.getHeight() / 2
						- naozhongLabel.getTextBounds().height / 2 - 5);
		naozhongLabel.setColor(0.84705883f, 0, 0.007843138f, 1);
		dailyNaozhong.addActor(naozhongLabel);
		dailyNaozhong
				.setSize(naozhongImage.getWidth(), naozhongImage.getHeight());
		// The origin is set to the centre so the clock turns around its middle; setReadygo rotates
		// it back to 0 there.
		dailyNaozhong.setOrigin(dailyNaozhong.getWidth() / 2,
				dailyNaozhong.getHeight() / 2);

		dailyTimeAndBonusGroup.addActor(dailyNaozhong);

		dailyTimeAndBonusGroup
				.setY(KeepAspectRatioViewport.top + -15 - 800);
		uiStage.addActor(dailyTimeAndBonusGroup);

	}

	void initThemesColor() {
		// 0:子母片颜色 1:引导颜色 2:无效点叉颜色 3:连连看颜色
		// theme 1
		themesColor[0][0] = new Color(0.3764706f, 0.9019608f, 0.39215687f, 1);
		themesColor[0][1] = new Color(1, 0.7019608f, 0.007843138f, 1);
		themesColor[0][2] = new Color(0.99607843f, 0.2784314f, 0.08235294f, 1);
		themesColor[0][3] = new Color(0.9764706f, 0.92156863f, 0.8784314f, 1);
		// theme 2
		themesColor[1][0] = new Color(0.20784314f, 0.7372549f, 0.14117648f, 1);
		themesColor[1][1] = new Color(1, 0.68235296f, 0, 1);
		themesColor[1][2] = new Color(0.8666667f, 0.18431373f, 0.18039216f, 1);
		themesColor[1][3] = new Color(0.4745098f, 0.4117647f, 0.33333334f, 1);
		// theme 3
		themesColor[2][0] = new Color(0.20784314f, 0.7372549f, 0.14117648f, 1);
		themesColor[2][1] = new Color(1, 0.68235296f, 0, 1);
		themesColor[2][2] = new Color(0.8666667f, 0.18431373f, 0.18039216f, 1);
		themesColor[2][3] = new Color(0.4745098f, 0.4117647f, 0.33333334f, 1);
		// theme 4
		themesColor[3][0] = new Color(0.20784314f, 0.7372549f, 0.14117648f, 1);
		themesColor[3][1] = new Color(1, 0.68235296f, 0, 1);
		themesColor[3][2] = new Color(0.8666667f, 0.18431373f, 0.18039216f, 1);
		themesColor[3][3] = new Color(0.4745098f, 0.4117647f, 0.33333334f, 1);
		// theme 5
		themesColor[4][0] = new Color(0.20784314f, 0.7372549f, 0.14117648f, 1);
		themesColor[4][1] = new Color(1, 0.68235296f, 0, 1);
		themesColor[4][2] = new Color(0.8666667f, 0.18431373f, 0.18039216f, 1);
		themesColor[4][3] = new Color(0.4745098f, 0.4117647f, 0.33333334f, 1);

	}

	void StartxSpineActorLoad(){
		// Ten star effects are made up front and scaled to the word count. wordCount must be set
		// before this call, since it indexes deltaScale.
		startxSpineActors = new StartxSpineActor[10];
		for (int i = 0; i < 10; i++) {
			startxSpineActors[i] = new StartxSpineActor(Assets.instances.skeletonRenderer,
					Assets.instances.polygonSpriteBatch, Assets.instances.assetManager.get("ixvoNia/startx/startx.json", SkeletonData.class));
			startxSpineActors[i].setScale(deltaScale[wordCount]);
			uiStage.addActor(startxSpineActors[i]);

		}
	}
}
